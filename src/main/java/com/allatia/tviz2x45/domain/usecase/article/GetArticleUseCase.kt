/*
 * Fetches one article by its string id from the feed repository and returns it unchanged; nothing
 * here catches a failing call.
 */
package com.allatia.tviz2x45.domain.usecase.article

import com.allatia.tviz2x45.data.model.Article
import com.allatia.tviz2x45.domain.repository.FeedRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class GetArticleUseCase(private val feedRepository: FeedRepository) : UseCaseUnary<GetArticleUseCase.Params, Article>() {

    override suspend fun execute(params: Params): Article = feedRepository.getArticle(params.articleId)

    data class Params(val articleId: String)
}
