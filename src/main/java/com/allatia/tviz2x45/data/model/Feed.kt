/*
 * Models the kinds of row a feed can hold: an article, an interests block, a matches block or an
 * ads banner. Content matches only on full equality, including the mutable Matches flags.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

sealed class Feed : Similarable<Feed> {
    data class Article(val article: NewsListItem) : Feed()
    data class Interests(val interests: FeedInterests) : Feed()
    data class Matches(
        val matchesInfo: List<MatchInfo>,
        var selectedMatchesDate: LocalDateTime? = null,
        var isLoading: Boolean = false,
        var shouldScrollMatches: Boolean = false
    ) : Feed()

    object AdsBanner : Feed()

    override fun hasSameContent(other: Feed) = other == this

    /**
     * Compares the kind only, so any two Article rows match here even when their articles differ.
     */
    override fun isSameItem(other: Feed) = when (this) {
        is Article -> other is Article
        is Interests -> other is Interests
        is Matches -> other is Matches
        is AdsBanner -> other is AdsBanner
    }
}
