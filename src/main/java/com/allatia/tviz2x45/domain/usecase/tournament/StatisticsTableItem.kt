package com.allatia.tviz2x45.domain.usecase.tournament

/**
 * One cell of the statistics table: its text, its kind, its width in pixels and, for a row's first cell, the
 * team logo or the sportsman's photo. The cell holders read it through the functions.
 */
data class StatisticsTableItem(
    val title: String,
    val itemType: StatisticsTableItemType,
    val width: Int,
    val teamLogo: String? = null,
    val photo: String? = null
) {
    fun title(): String = title

    fun itemType(): StatisticsTableItemType = itemType

    fun logoUrl(): String? = teamLogo

    fun photoUrl(): String? = photo
}
