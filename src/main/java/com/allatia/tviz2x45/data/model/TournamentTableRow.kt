/*
 * A table row made of columns, also typed as TournamentTableRowsData; withTooltip defaults to
 * false.
 */
package com.allatia.tviz2x45.data.model

data class TournamentTableRow (
    val id: String?,
    val columns: List<TournamentTableColumn>,
    val withTooltip: Boolean = false
) : TournamentTableRowsData
