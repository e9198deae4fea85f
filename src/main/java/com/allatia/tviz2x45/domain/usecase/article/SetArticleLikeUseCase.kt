/*
 * Sends a like or unlike for an article through the feed repository and turns the outcome into a
 * parcelable ArticleLikes value. On success it carries the repository's like count; on failure it
 * carries a message from ErrorMapper.
 */
package com.allatia.tviz2x45.domain.usecase.article

import android.os.Parcelable
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.repository.FeedRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import kotlinx.parcelize.Parcelize
import com.allatia.tviz2x45.data.errors.ErrorMapper

class SetArticleLikeUseCase(
    private val feedRepository: FeedRepository
) : UseCaseUnary<SetArticleLikeUseCase.Params, SetArticleLikeUseCase.ArticleLikes>() {

    /**
     * Never throws: any Throwable from the request becomes a result with likes null and an error
     * message, so a failed LIKE yields userLiked false.
     */
    override suspend fun execute(params: Params): ArticleLikes {
        return try {
            // The repository response is the receiver inside with, so likes below reads its count.
            with(feedRepository.setArticleLike(params.articleId, params.likeType)) {
                ArticleLikes(
                    articleId = params.articleId,
                    userLiked = params.likeType == LikeType.LIKE,
                    likes = this.likes
                )
            }
        } catch (t: Throwable) {
            // On failure the like state is reported as it was before the request
            ArticleLikes(
                articleId = params.articleId,
                userLiked = params.likeType != LikeType.LIKE,
                likes = null,
                errorMessage = ErrorMapper.map(t).message
            )
        }
    }

    data class Params(
        val articleId: String,
        val likeType: LikeType
    )

    @Parcelize
    data class ArticleLikes(
        val articleId: String,
        val userLiked: Boolean = false,
        val likes: Int?,
        val errorMessage: String? = null
    ) : Parcelable
}
