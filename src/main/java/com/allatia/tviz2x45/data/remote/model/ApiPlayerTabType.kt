package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the player tab strings history, video and articles to these constants.
 */
enum class ApiPlayerTabType {
    @SerializedName("history") HISTORY,
    @SerializedName("video") VIDEO,
    @SerializedName("articles") ARTICLES,
}
