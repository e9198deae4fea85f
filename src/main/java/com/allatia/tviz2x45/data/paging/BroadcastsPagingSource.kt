/*
 * Supplies one day's broadcasts to BasePagingSource, optionally narrowed to a product.
 */
package com.allatia.tviz2x45.data.paging

import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.domain.paging.BasePagingSource
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import java.time.LocalDate

/** The broadcasts of one day, page by page. */
class BroadcastsPagingSource(
    private val broadcastsRepository: BroadcastsRepository,
    private val date: LocalDate,
    private val productId: Int?
) : BasePagingSource<ListPpv>() {

    /**
     * The date and productId are fixed for each instance, so changing the day or product means
     * creating a new source. A null productId is passed on as it is.
     */
    override suspend fun fetchItems(page: Int, size: Int): List<ListPpv> =
        broadcastsRepository.getBroadcastList(date = date, page = page, pageSize = size, productId = productId)
}
