package com.allatia.tviz2x45.presentation.feed.results

import com.allatia.tviz2x45.data.model.Similarable
import com.allatia.tviz2x45.data.model.TournamentResults

/** A row of the results list: a tournament with its results, or the ad after the first one. */
sealed class ResultItem(val viewType: Int) : Similarable<ResultItem> {
    data class Tournament(val results: TournamentResults) : ResultItem(0)
    object AdBanner : ResultItem(1)

    override fun isSameItem(other: ResultItem) =
        this == AdBanner && other == AdBanner || this is Tournament && other is Tournament && results.id == other.results.id

    override fun hasSameContent(other: ResultItem) = this == other
}
