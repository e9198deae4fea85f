package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

/** One entry of the news list: the article it carries. */
class ApiNewsListItem(
    @SerializedName("item") private val article: ApiArticle
) {
    fun getItem(): ApiArticle = article
}
