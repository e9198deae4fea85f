/*
 * Holds the search compilations, their total count and the available search types.
 */
package com.allatia.tviz2x45.data.model

data class SearchResult(
        val compilations: List<SearchResultCompilation>,
        val totalCompilations: Int,
        val availableTypes: List<SearchType>
)
