package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.TournamentTab
import com.allatia.tviz2x45.domain.repository.TournamentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The tabs a team tournament or olympiad shows. Loading first, then the result or the error. */
class GetTournamentTabsUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository
) {

    fun execute(params: Params): Flow<Resource<List<TournamentTab>>> =
        Resource.loadFlow { tournamentRepository.getTabs(params.id) }

    data class Params(val id: Int)
}
