/*
 * Supplies feed pages to BasePagingSource through FeedRepository.
 */
package com.allatia.tviz2x45.data.paging

import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.domain.paging.BasePagingSource
import com.allatia.tviz2x45.domain.repository.FeedRepository

/** The feed's pages, loaded through the repository. */
class FeedPagingSource(private val feedRepository: FeedRepository) : BasePagingSource<Feed>() {

    /**
     * getFeed takes size before page, the reverse of this method's parameter order.
     */
    override suspend fun fetchItems(page: Int, size: Int): List<Feed> = feedRepository.getFeed(size, page)
}
