/*
 * Serves paged news, article lists and Olympiad schedules by calling the API and mapping each
 * result item into app models. Both direct API calls pass the language code read from
 * AppInfoRepository at call time. The news pager gets a NewsPagingSource built with this
 * repository and the category ids.
 */
package com.allatia.tviz2x45.domain.repository

import androidx.paging.PagingData
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.model.OlympiadSchedule
import com.allatia.tviz2x45.domain.paging.createPager
import com.allatia.tviz2x45.data.paging.NewsPagingSource
import com.allatia.tviz2x45.data.mapper.ArticleMapper
import com.allatia.tviz2x45.data.mapper.OlympiadMapper
import javax.inject.Inject
import com.allatia.tviz2x45.data.remote.ApiService
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class OlympiadRepository @Inject constructor(
    private val apiService: ApiService,
    private val appInfoRepository: AppInfoRepository,
    private val newsMapper: ArticleMapper,
    private val olympiadMapper: OlympiadMapper
) {
    /**
     * Each call builds a new pager, and the lambda creates a fresh NewsPagingSource each time it
     * is invoked.
     */
    fun getNewsPaging(categories: List<Int>): Flow<PagingData<NewsListItem>> = createPager({
        NewsPagingSource(this, categories)
    }).flow

    suspend fun getArticlesList(page: Int, perPage: Int, ids: List<Int>): List<NewsListItem> {
        val response = apiService.getNewsList(
            page = page,
            perPage = perPage,
            languageCode = appInfoRepository.getLanguageCode(),
            ids = ids
        )
        // Each item is unwrapped with getItem before mapping, and the list keeps the API's order
        // and size.
        return response.result.map { newsMapper.map(it.getItem()) }
    }

    suspend fun getOlympiadSchedule(
        sportId: Int,
        date: LocalDate
    ): List<OlympiadSchedule> = apiService.getOlympiadSchedule(
        sportId = sportId,
        date = date,
        languageCode = appInfoRepository.getLanguageCode()
    ).result.map { olympiadMapper.map(it) }
}
