/*
 * Wraps four kinds of result entries in one sealed type so any two entries can be compared both by
 * identity and by content through Similarable.
 */
package com.allatia.tviz2x45.data.model

sealed class ResultCompilation : Similarable<ResultCompilation> {
    data class Team(val match: Match) : ResultCompilation()
    data class Individual(val match: Match) : ResultCompilation()
    data class Leadership(val result: ResultChampionshipInfo) : ResultCompilation()
    data class LeadershipTable(val table: TournamentTableRows) : ResultCompilation()

    /**
     * Uses the data-class equals, so any change in the wrapped value counts as changed content.
     */
    override fun hasSameContent(other: ResultCompilation) = this == other
    /**
     * The subtypes must match first; Team and Individual then match on match.id, Leadership on
     * result.id, and any two LeadershipTable entries count as the same item.
     */
    override fun isSameItem(other: ResultCompilation) = when (this) {
        is Team -> {
            other is Team && match.id == other.match.id
        }
        is Individual -> {
            other is Individual && match.id == other.match.id
        }
        is Leadership -> {
            other is Leadership && result.id == other.result.id
        }
        is LeadershipTable -> {
            other is LeadershipTable
        }
    }
}
