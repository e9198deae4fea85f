/*
 * A group heading that is also TournamentTableRowsData, so it can share a list with
 * TournamentTableRow.
 */
package com.allatia.tviz2x45.data.model

data class TournamentTableGroupTitle (
    val groupTitle: String
) : TournamentTableRowsData
