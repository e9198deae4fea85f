package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.remote.model.ApiNewsType
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/** An article as the feed, the author's list and the article screen get it (content only on the article screen). */
data class ApiArticle(
    @SerializedName("id") val id: String?,
    @SerializedName("publish_date") val publishDate: LocalDateTime?,
    @SerializedName("userLiked") val userLiked: Int?,
    @SerializedName("category") val category: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: ApiNewsType?,
    @SerializedName("image") val image: String?,
    @SerializedName("likes") val likes: Int?,
    @SerializedName("comments") val comments: Int?,
    @SerializedName("shares") val shares: Int?,
    @SerializedName("original_id") val originalId: String?,
    @SerializedName("authors") val authors: List<ApiAuthor>?,
    @SerializedName("video") val video: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("link") val link: String?,
)
