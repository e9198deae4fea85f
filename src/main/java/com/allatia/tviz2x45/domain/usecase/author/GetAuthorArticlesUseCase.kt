/*
 * Exposes the author repository's paging flow of news items for one author id. Pages are fetched
 * as the returned flow is collected, not when execute is called.
 */
package com.allatia.tviz2x45.domain.usecase.author

import androidx.paging.PagingData
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.domain.repository.AuthorRepository
import com.allatia.tviz2x45.domain.usecase.base.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The author's articles, page by page. */
class GetAuthorArticlesUseCase @Inject constructor(
    private val authorRepository: AuthorRepository
) : FlowUseCase<GetAuthorArticlesUseCase.Params, NewsListItem>() {

    override fun execute(params: Params): Flow<PagingData<NewsListItem>> =
        authorRepository.getArticlesPagingFlow(params.authorId)

    data class Params(val authorId: String)
}
