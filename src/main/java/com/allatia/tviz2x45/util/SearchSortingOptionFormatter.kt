package com.allatia.tviz2x45.util

import com.allatia.tviz2x45.data.model.SearchSort

/** The label of a search sort, as the sorting header and the sort choice show it. */
object SearchSortingOptionFormatter {

    fun format(sort: SearchSort): String = when (sort) {
        SearchSort.RELEVANCE -> "by relevance"
        SearchSort.DATE_ASC -> "oldest first"
        SearchSort.DATE_DESC -> "newest first"
        SearchSort.ALPHABET -> "alphabetically"
    }
}
