/*
 * Loads pages of search results from the repository for a fixed query, search type and sort. Each
 * compilation on a page is wrapped together with the response's total count. This lets a consumer
 * read the total from any loaded item. The page number and page size come from BasePagingSource.
 */
package com.allatia.tviz2x45.presentation.search.result

import com.allatia.tviz2x45.data.model.SearchResultCompilation
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.domain.paging.BasePagingSource
import com.allatia.tviz2x45.domain.repository.SearchRepository

class SearchResultPagingSource(
    private val searchRepository: SearchRepository,
    private val query: String,
    private val searchType: SearchType,
    private val searchSort: SearchSort
) : BasePagingSource<SearchResultPagingSource.SearchResultPagingItem>() {
    override suspend fun fetchItems(page: Int, pageSize: Int): List<SearchResultPagingItem> {
        val response = searchRepository.search(query, searchType, searchSort, page, pageSize)
        // Every item on a page carries the same total. An empty compilations list gives an empty
        // page.
        return response.compilations.map { SearchResultPagingItem(it, response.totalCompilations) }
    }

    /**
     * Pairs one compilation with the total reported by the response that returned it.
     */
    data class SearchResultPagingItem(
        val compilation: SearchResultCompilation,
        val totalCompilations: Int
    )
}
