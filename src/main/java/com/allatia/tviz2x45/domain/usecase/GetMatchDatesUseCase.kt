/*
 * Asks the match repository for the days that have matches. When the caller leaves them out, it
 * fills in the reference date at call time and a 30-day look-back.
 */
package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import java.time.LocalDate
import javax.inject.Inject

/** The days that have matches, from daysPast days before the reference date (today when none is given). */
class GetMatchDatesUseCase @Inject constructor(
    private val matchRepository: MatchRepository
) : UseCaseUnary<GetMatchDatesUseCase.Params, List<LocalDate>>() {

    /**
     * A null reference date becomes today in the device's default time zone. That date is read on
     * each call, not when Params is built, so a Params kept past midnight moves with the clock.
     */
    override suspend fun execute(params: Params): List<LocalDate> = matchRepository.getMatchDates(
        referenceDate = params.referenceDate ?: LocalDate.now(),
        daysPast = params.daysPast,
        categoryIds = params.categoryIds
    )

    data class Params(
        val referenceDate: LocalDate?,
        val categoryIds: List<Int>? = null,
        val daysPast: Int = DEFAULT_DAYS_PAST
    )

    private companion object {
        const val DEFAULT_DAYS_PAST = 30
    }
}
