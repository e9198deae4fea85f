/*
 * Turns a tournament tour's matches into one flat list for display. Matches are fetched in
 * ascending order and grouped by date. Each group becomes a formatted date header followed by that
 * date's matches.
 */
package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.model.SortDirection
import com.allatia.tviz2x45.data.model.TournamentMatchDate
import com.allatia.tviz2x45.data.model.TournamentMatchItem
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.util.DateFormatter
import javax.inject.Inject

class GetTournamentGamesWithDatesMatchUseCase @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val matchRepository: MatchRepository
) : UseCaseUnary<GetTournamentGamesWithDatesMatchUseCase.Params, List<TournamentMatchItem>>() {

    override suspend fun execute(params: Params): List<TournamentMatchItem> {

        val matches = matchRepository.getMatches(
            orderBy = SortDirection.ASCENDING,
            tournamentId = params.tournamentId,
            tourId = params.tourId
        )

        // groupBy keeps the order in which each key first appears, so the ascending fetch order
        // also gives ascending date groups.
        val matchesGroup = matches.groupBy { it.date }

        val result = mutableListOf<TournamentMatchItem>()

        matchesGroup.forEach {
            val dateItem = TournamentMatchDate(
                name = dateFormatter.format(it.key)
            )

            // The header is skipped when an equal item is already in the list. In that case this
            // group's matches are placed after the header added earlier.
            if(!result.contains(dateItem))
                result.add(dateItem)
            result.addAll(it.value)

        }

        return result
    }

    data class Params(val tournamentId: Int, val tourId: String)

}
