/*
 * Turns each feed item into the Feed case named by its type.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.FeedInterests
import com.allatia.tviz2x45.data.remote.model.ApiFeedType
import com.allatia.tviz2x45.data.remote.response.ApiFeed
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

/** A feed item by its type; an item whose type or article is missing fails the page. */
class FeedMapper @Inject constructor(private val articleMapper: ArticleMapper) {

    fun map(dto: ApiFeed): Feed = when (dto.type) {
        ApiFeedType.ARTICLE -> Feed.Article(articleMapper.map(requireNotNull(dto.article) { "article item without article" }))
        // A missing interests block still yields an Interests item, with both texts from
        // orDefault.
        ApiFeedType.INTERESTS -> Feed.Interests(
            FeedInterests(dto.interests?.title.orDefault(), dto.interests?.description.orDefault())
        )
        // A missing match list becomes empty.
        ApiFeedType.MATCH -> Feed.Matches(dto.matches.orEmpty())
        // There is no else branch: the when lists every ApiFeedType value plus null, so a new
        // value must be mapped here before the code compiles.
        null -> throw IllegalArgumentException("unsupported feed item ${dto.type}")
    }
}
