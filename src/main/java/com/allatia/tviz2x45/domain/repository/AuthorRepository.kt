/*
 * Reads author profiles and their articles from the API and maps the responses into app models.
 * getArticlesPagingFlow builds a Pager at the default page size. Each time the Pager calls its
 * factory, the factory creates a new AuthorArticlesPagingSource from this repository and the
 * author id, and the paged list is exposed as a Flow.
 */
package com.allatia.tviz2x45.domain.repository

import androidx.paging.PagingData
import com.allatia.tviz2x45.data.model.Author
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.mapper.ArticleMapper
import com.allatia.tviz2x45.data.mapper.AuthorMapper
import com.allatia.tviz2x45.data.paging.AuthorArticlesPagingSource
import com.allatia.tviz2x45.domain.paging.createPager
import kotlinx.coroutines.flow.Flow

class AuthorRepository(
    private val apiService: ApiService,
    private val authorMapper: AuthorMapper,
    private val newsMapper: ArticleMapper
) {
    
    suspend fun getAuthor(id: String): Author {
        val apiAuthorResponse = apiService.getAuthor(id)
        return authorMapper.map(apiAuthorResponse.result)
    }
    
    suspend fun getAuthorArticles(id: String, offset: Int, limit: Int): List<NewsListItem> {
        val apiArticlesResponse = apiService.getAuthorArticles(id, offset, limit)
        // Each item in the result list is mapped separately, so an empty result gives an empty
        // list.
        return apiArticlesResponse.result.map { newsMapper.map(it) }
    }
    
    fun getArticlesPagingFlow(authorId: String): Flow<PagingData<NewsListItem>> {
        return createPager(
            pagingSource = { AuthorArticlesPagingSource(this, authorId) }
        ).flow
    }
}
