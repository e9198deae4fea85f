package com.allatia.tviz2x45.data.model

/**
 * Its id is what Leadership entries compare in isSameItem.
 */
data class ResultChampionshipInfo(
        val id: String,
        val logoUrl: String,
        val name: String,
        val number: String,
        val result: String,
        val subtitle: String?
)
