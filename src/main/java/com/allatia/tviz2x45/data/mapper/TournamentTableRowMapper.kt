package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.TournamentTableRow
import javax.inject.Inject

/** Table rows as the server sends them (already in the app's shape). */
class TournamentTableRowMapper @Inject constructor() {

    fun map(row: TournamentTableRow): TournamentTableRow? = row
}
