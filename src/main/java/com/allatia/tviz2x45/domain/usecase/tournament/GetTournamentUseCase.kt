package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.Tournament
import com.allatia.tviz2x45.domain.repository.TournamentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The card of a tournament. Loading first, then the result or the error. */
class GetTournamentUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository
) {

    fun execute(params: Params): Flow<Resource<Tournament>> = flow<Resource<Tournament>> {
        emit(Resource.loading())
        emit(Resource.success(tournamentRepository.getTournament(params.id)))
    }.catch { emit(Resource.error(it)) }

    data class Params(val id: Int)
}
