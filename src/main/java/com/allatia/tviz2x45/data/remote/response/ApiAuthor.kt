/*
 * Gson shape of an article author, as listed in ApiArticle.authors, with the count of their
 * articles.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

data class ApiAuthor(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("articles_count") val articlesCount: Int?,
)
