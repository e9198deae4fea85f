/*
 * Groups a list of TournamentTableRow under an optional group title.
 */
package com.allatia.tviz2x45.data.model

data class TournamentTableRows(
    val groupTitle: String?,
    val rows: List<TournamentTableRow>
)
