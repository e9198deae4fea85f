/*
 * Supplies pages of articles, filtered by category ids, to BasePagingSource through
 * OlympiadRepository.
 */
package com.allatia.tviz2x45.data.paging

import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.domain.paging.BasePagingSource
import com.allatia.tviz2x45.domain.repository.OlympiadRepository

/** Pages of the articles of the given categories. */
class NewsPagingSource(
    private val olympiadRepository: OlympiadRepository,
    private val categories: List<Int>
) : BasePagingSource<NewsListItem>() {

    /**
     * The category list is fixed for each source and is passed unchanged with every page request.
     */
    override suspend fun fetchItems(page: Int, size: Int): List<NewsListItem> =
        olympiadRepository.getArticlesList(page, size, categories)
}
