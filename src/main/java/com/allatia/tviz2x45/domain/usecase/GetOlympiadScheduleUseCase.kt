/*
 * Forwards a tournament id and a day to the olympiad repository and returns that day's schedule
 * groups unchanged.
 */
package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.data.model.OlympiadSchedule
import com.allatia.tviz2x45.domain.repository.OlympiadRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import java.time.LocalDate
import javax.inject.Inject

/** An olympiad's events of one day, grouped by discipline. */
class GetOlympiadScheduleUseCase @Inject constructor(
    private val olympiadRepository: OlympiadRepository
) : UseCaseUnary<GetOlympiadScheduleUseCase.Params, List<OlympiadSchedule>>() {

    /**
     * The tournament id is passed as the repository's sportId argument; no other mapping happens
     * here.
     */
    override suspend fun execute(params: Params): List<OlympiadSchedule> =
        olympiadRepository.getOlympiadSchedule(sportId = params.tournamentId, date = params.date)

    data class Params(val tournamentId: Int, val date: LocalDate)
}
