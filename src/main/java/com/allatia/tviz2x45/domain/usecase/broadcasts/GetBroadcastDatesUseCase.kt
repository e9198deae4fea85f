/*
 * Asks the broadcasts repository for the days with broadcasts of the given products. When the
 * caller leaves them out, it supplies today and a 30-day look-back.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import java.time.LocalDate
import javax.inject.Inject

/** The days that have broadcasts of the given products, around the reference date (today when none is given). */
class GetBroadcastDatesUseCase @Inject constructor(
    private val broadcastsRepository: BroadcastsRepository
) : UseCaseUnary<GetBroadcastDatesUseCase.Params, List<LocalDate>>() {

    /**
     * referenceDate goes into the repository's date argument. A null value means the current date
     * in the device's default zone, read at call time.
     */
    override suspend fun execute(params: Params): List<LocalDate> = broadcastsRepository.getBroadcastDates(
        date = params.referenceDate ?: LocalDate.now(),
        daysPast = params.daysPast,
        productIds = params.productIds
    )

    /**
     * productIds has no default and is passed through as given, even when it is empty.
     */
    data class Params(
        val referenceDate: LocalDate?,
        val productIds: List<Int>,
        val daysPast: Int = DEFAULT_DAYS_PAST
    )

    private companion object {
        const val DEFAULT_DAYS_PAST = 30
    }
}
