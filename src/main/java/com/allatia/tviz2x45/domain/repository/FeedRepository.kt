/*
 * Loads feed items, articles, video access checks and article likes from the remote API and maps
 * each response's result into app models. A paged flow of feed items is built by giving each new
 * FeedPagingSource this repository. Feed requests also send the region that AppInfoRepository
 * reports.
 */
package com.allatia.tviz2x45.domain.repository

import androidx.paging.PagingData
import com.allatia.tviz2x45.data.model.Article
import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.LikesData
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.paging.createPager
import com.allatia.tviz2x45.data.mapper.ArticleMapper
import com.allatia.tviz2x45.data.mapper.CheckedVideoMapper
import com.allatia.tviz2x45.data.mapper.FeedMapper
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.paging.FeedPagingSource
import kotlinx.coroutines.flow.Flow
import com.allatia.tviz2x45.data.remote.request.LikeRequest
import com.allatia.tviz2x45.extensions.orDefault

class FeedRepository(
    private val apiService: ApiService,
    private val feedMapper: FeedMapper,
    private val newsMapper: ArticleMapper,
    private val videoMapper: CheckedVideoMapper,
    private val appInfoRepository: AppInfoRepository
) {

    /**
     * Maps the access-check result for the video into CheckedVideo.
     */
    suspend fun checkVideoAccessibility(videoId: Int): CheckedVideo =
        videoMapper.map(apiService.checkVideoAccessibility(videoId).result)

    suspend fun getArticle(articleId: String): Article =
        newsMapper.map(apiService.getArticle(articleId).result)

    /**
     * The API takes page before limit, the reverse of this method's parameter order, so keep the
     * arguments in this order.
     */
    suspend fun getFeed(limit: Int, page: Int): List<Feed> =
        apiService.getFeed(
            page,
            limit,
            appInfoRepository.getRegion()
        ).result.map { feedMapper.map(it) }

    /**
     * Sends the like type in a LikeRequest and builds LikesData only from the likes count in the
     * response, passed through orDefault.
     */
    suspend fun setArticleLike(
        articleId: String,
        type: LikeType
    ): LikesData =
        LikesData(
            likes = apiService.setArticleLike(articleId, LikeRequest(type))
                .result
                .likes.orDefault()
        )

    /**
     * The result is read and then discarded, so the call only performs the share and returns
     * nothing.
     */
    suspend fun shareArticle(articleId: String) {
        apiService.shareArticle(articleId).result
    }

    /**
     * The factory lambda builds a new FeedPagingSource each time the pager asks for one and passes
     * it this repository.
     */
    fun getFeedPagingData(): Flow<PagingData<Feed>> =
        createPager({ FeedPagingSource(this) }).flow

}
