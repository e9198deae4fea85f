/*
 * Wraps the repository's paged feed and inserts an ad banner item before selected entries. flatMap
 * turns each feed into one or two items.
 */
package com.allatia.tviz2x45.domain.usecase.feed

import androidx.paging.PagingData
import androidx.paging.flatMap
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.domain.repository.FeedRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFeedUseCase(
    private val feedRepository: FeedRepository,
) : FlowUseCase<EmptyParams, Feed>() {
    override fun execute(params: EmptyParams): Flow<PagingData<Feed>> =
        feedRepository.getFeedPagingData().map { feeds ->
            var bannerCounter = 0
            // The counter lives inside the map lambda, so it restarts at 0 for each new
            // PagingData.
            feeds.flatMap { feed ->
                val canAddAds = when {
                    bannerCounter == 5 -> true
                    // A banner goes before the feed at counter 5 and then every 15 feeds after it,
                    // at 20, 35 and so on.
                    bannerCounter != 5 && ((bannerCounter - 5).mod(15)) == 0 -> true
                    else -> false
                }
                val feedsList = buildFeedItems(feed, canAddAds)
                bannerCounter++
                feedsList
            }
        }

    private fun buildFeedItems(feed: Feed, addAds: Boolean): List<Feed> {
        // The banner comes first, so it takes the feed's slot and the feed follows it.
        return listOfNotNull(if (addAds) Feed.AdsBanner else null, feed)
    }
}
