package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.TournamentTab
import javax.inject.Inject

/** TournamentTab as the server sends it (already in the app's shape). */
class TournamentTabsMapper @Inject constructor() {

    fun map(item: TournamentTab): TournamentTab = item
}
