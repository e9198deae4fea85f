package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.TournamentTab
import com.allatia.tviz2x45.domain.repository.TournamentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The tabs a team tournament or olympiad shows. Loading first, then the result or the error. */
class GetTournamentTabsUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository
) {

    fun execute(params: Params): Flow<Resource<List<TournamentTab>>> = flow<Resource<List<TournamentTab>>> {
        emit(Resource.loading())
        emit(Resource.success(tournamentRepository.getTabs(params.id)))
    }.catch { emit(Resource.error(it)) }

    data class Params(val id: Int)
}
