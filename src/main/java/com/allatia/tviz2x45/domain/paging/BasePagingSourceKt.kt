/*
 * Builds Pager instances for the Int-keyed paging sources with one shared configuration: no
 * placeholders, a first load of exactly one page, and prefetching that starts half a page before
 * the end.
 */
@file:JvmName("BasePagingSourceKt")

package com.allatia.tviz2x45.domain.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

fun <T : Any> createPager(
    pagingSource: () -> PagingSource<Int, T>,
    pageSize: Int = 15
): Pager<Int, T> {
    return createPagerFromFactory(pagingSourceFactory = pagingSource, pageSize = pageSize)
}

fun <T : Any> createPagerFromFactory(
    pagingSourceFactory: () -> PagingSource<Int, T>,
    pageSize: Int
): Pager<Int, T> {
    // With the default of 15, prefetchDistance is 7 because of integer division.
    val config = PagingConfig(
        pageSize = pageSize,
        prefetchDistance = pageSize / 2,
        enablePlaceholders = false,
        initialLoadSize = pageSize
    )
    
    return Pager(
        config = config,
        pagingSourceFactory = pagingSourceFactory
    )
}
