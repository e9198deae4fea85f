package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.TournamentTableRows
import javax.inject.Inject

/** TournamentTableRows as the server sends it (already in the app's shape). */
class TournamentTableRowsMapper @Inject constructor() {

    fun map(item: TournamentTableRows): TournamentTableRows = item
}
