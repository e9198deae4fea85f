package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.Tournament
import com.allatia.tviz2x45.domain.repository.TournamentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The card of a tournament. Loading first, then the result or the error. */
class GetTournamentUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository
) {

    fun execute(params: Params): Flow<Resource<Tournament>> =
        Resource.loadFlow { tournamentRepository.getTournament(params.id) }

    data class Params(val id: Int)
}
