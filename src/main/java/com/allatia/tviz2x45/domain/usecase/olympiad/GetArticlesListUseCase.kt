/*
 * Turns a list of category ids into the olympiad repository's paging flow of news items. It has no
 * base class and is called through executeFlow directly.
 */
package com.allatia.tviz2x45.domain.usecase.olympiad

import androidx.paging.PagingData
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.domain.repository.OlympiadRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The olympiad's articles of the given categories, page by page. */
class GetArticlesListUseCase @Inject constructor(
    private val olympiadRepository: OlympiadRepository
) {

    fun executeFlow(params: Params): Flow<PagingData<NewsListItem>> = olympiadRepository.getNewsPaging(params.ids)

    data class Params(val ids: List<Int>)
}
