/*
 * Supplies one author's articles to BasePagingSource, using the page and size it is given.
 */
package com.allatia.tviz2x45.data.paging

import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.domain.paging.BasePagingSource
import com.allatia.tviz2x45.domain.repository.AuthorRepository

class AuthorArticlesPagingSource(
    private val authorRepository: AuthorRepository,
    private val authorId: String
) : BasePagingSource<NewsListItem>() {

    /**
     * The author id is fixed for each source, so showing another author needs a new source.
     */
    override suspend fun fetchItems(page: Int, size: Int): List<NewsListItem> =
        authorRepository.getAuthorArticles(authorId, page, size)
}
