/*
 * Returns the broadcasts repository's paging flow for one date, optionally narrowed to one
 * product; pages load as the flow is collected.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import androidx.paging.PagingData
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.FlowUseCase
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/** The broadcasts of one day (of one product, if given), page by page. */
class GetBroadcastListUseCase(private val broadcastsRepository: BroadcastsRepository) :
    FlowUseCase<GetBroadcastListUseCase.Params, ListPpv>() {

    override fun execute(params: Params): Flow<PagingData<ListPpv>> =
        broadcastsRepository.getBroadcastPagingFlow(params.date, params.productId)

    /**
     * A null productId, which is the default, is passed through as null.
     */
    data class Params(val date: LocalDate, val productId: Int? = null)
}
