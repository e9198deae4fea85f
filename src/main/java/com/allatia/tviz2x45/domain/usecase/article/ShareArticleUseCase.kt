/*
 * Passes a share action for one article id to the feed repository, returning Unit and letting any
 * thrown failure reach the caller.
 */
package com.allatia.tviz2x45.domain.usecase.article

import com.allatia.tviz2x45.domain.repository.FeedRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class ShareArticleUseCase(
    private val feedRepository: FeedRepository
) : UseCaseUnary<ShareArticleUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        feedRepository.shareArticle(params.articleId)
    }

    data class Params(val articleId: String)
}
