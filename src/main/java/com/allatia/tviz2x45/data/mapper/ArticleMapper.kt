/*
 * Converts one server article into an Article. Missing numbers, flags and texts get their
 * orDefault values, while nullable fields such as date, category, original id, video and link pass
 * through as they came.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Article
import com.allatia.tviz2x45.data.model.ListAuthor
import com.allatia.tviz2x45.data.model.NewsType
import com.allatia.tviz2x45.data.remote.model.ApiNewsType
import com.allatia.tviz2x45.data.remote.response.ApiArticle
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

/** Articles from the server; a list item is an [Article] whose content may be empty. */
class ArticleMapper @Inject constructor() {

    /**
     * Authors become ListAuthor items; a missing author list stays null, not empty.
     */
    fun map(dto: ApiArticle): Article = Article(
        id = dto.id.orDefault(),
        publishDate = dto.publishDate,
        userLiked = dto.userLiked.orDefault(),
        category = dto.category,
        title = dto.title.orDefault(),
        type = when (dto.type) {
            ApiNewsType.HIGHLIGHT -> NewsType.HIGHLIGHT
            ApiNewsType.VIDEO -> NewsType.VIDEO
            // A missing type maps to TEXT, so no article fails on its type.
            ApiNewsType.TEXT, null -> NewsType.TEXT
        },
        image = dto.image.orDefault(),
        likes = dto.likes.orDefault(),
        comments = dto.comments.orDefault(),
        shares = dto.shares.orDefault(),
        originalId = dto.originalId,
        authors = dto.authors?.map { ListAuthor(it.id.orDefault(), it.name.orDefault(), it.image) },
        video = dto.video,
        content = dto.content.orDefault(),
        link = dto.link,
    )
}
