/*
 * Runs searches by turning the domain SearchType and SearchSort into their API values, calling the
 * search endpoint and mapping the result into a SearchResult. getAvailableTypes reuses the same
 * call only to find out which result types exist for a query.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.SearchResult
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.data.mapper.SearchResultMapper
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.mapper.toApiSearchSort
import com.allatia.tviz2x45.data.mapper.toApiSearchType
import com.allatia.tviz2x45.extensions.orDefault

class SearchRepository(
    private val api: ApiService,
    private val searchResultMapper: SearchResultMapper
) {

    suspend fun search(
        query: String,
        type: SearchType,
        sort: SearchSort,
        pageIndex: Int,
        pageSize: Int
    ): SearchResult = api.search(
        query = query,
        type = toApiSearchType(type),
        sort = toApiSearchSort(sort),
        offset = pageIndex,
        limit = pageSize
    ).result.run(searchResultMapper::map)

    /**
     * Searches across all types sorted by relevance, with page 1 and a page size of 0. This asks
     * for no items and reads only availableTypes from the result.
     */
    suspend fun getAvailableTypes(query: String): List<SearchType> {
        return search(
            query = query,
            type = SearchType.ALL,
            sort = SearchSort.RELEVANCE,
            pageIndex = 1,
            pageSize = 0
        ).availableTypes.orDefault()
    }
}
