/*
 * Returns the tournament repository's per-sport tournament lists exactly as the repository gives
 * them.
 */
package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.data.model.SportTournaments
import com.allatia.tviz2x45.domain.repository.TournamentRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The tournaments of each sport, for the sport screen's chips. */
class GetTournamentsBySportUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository
) : UseCaseUnary<EmptyParams, List<SportTournaments>>() {

    /**
     * EmptyParams carries nothing, and this method neither filters nor reorders the sports or
     * their tournaments.
     */
    override suspend fun execute(params: EmptyParams): List<SportTournaments> = tournamentRepository.getTournamentsBySports()
}
