/*
 * Offset-based paging source in which keys are item offsets, not page numbers, and subclasses
 * supply fetchItems to read a slice. load turns each request into an offset and a count.
 * getRefreshKey restarts from the page nearest the scroll anchor.
 */
package com.allatia.tviz2x45.domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {
    
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val key = params.key ?: 0
            // Prepend steps back from the key and is clamped at zero: key 10 with loadSize 15
            // gives position 0, and pageSize becomes 10.
            val position = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            val pageSize = if (params is LoadParams.Prepend) key - position else params.loadSize

            val items = fetchItems(position, pageSize)
            
            LoadResult.Page(
                data = items,
                prevKey = if (position == 0) null else position,
                nextKey = if (items.size < pageSize) null else position + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
    
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                val nextKey = closestPage.nextKey
                val prevKey = closestPage.prevKey
                // The start offset of the closest page
                prevKey ?: nextKey?.minus(closestPage.data.size)
            }
        }
    }
    
    abstract suspend fun fetchItems(page: Int, size: Int): List<T>
}
