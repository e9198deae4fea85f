package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.SortDirection
import com.allatia.tviz2x45.data.model.TournamentTours
import com.allatia.tviz2x45.domain.repository.TournamentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The tours and disciplines of an individual or leadership tournament, earliest first. Loading first, then the result or the error. */
class GetTournamentToursUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository
) {

    fun execute(params: Params): Flow<Resource<TournamentTours>> =
        Resource.loadFlow { tournamentRepository.getTournamentTours(params.id, SortDirection.ASCENDING) }

    fun executeFlow(params: Params): Flow<Resource<TournamentTours>> = execute(params)

    data class Params(val id: Int)
}
