/*
 * One column of a table row, with an optional title, subtitle, image and tooltip.
 */
package com.allatia.tviz2x45.data.model

data class TournamentTableColumn (
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val tooltip: String?,
    val isMain: Boolean
)
