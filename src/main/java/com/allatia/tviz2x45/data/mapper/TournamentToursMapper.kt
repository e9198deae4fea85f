package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.TournamentTours
import javax.inject.Inject

/** TournamentTours as the server sends it (already in the app's shape). */
class TournamentToursMapper @Inject constructor() {

    fun map(item: TournamentTours): TournamentTours = item
}
