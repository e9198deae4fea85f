package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps lowercase social network strings such as "vk" or "youtube" to these constants; a
 * string outside the list reads as null.
 */
enum class ApiSocialNetworkType {
    @SerializedName("vk") VK,
    @SerializedName("tiktok") TIKTOK,
    @SerializedName("instagram") INSTAGRAM,
    @SerializedName("twitter") TWITTER,
    @SerializedName("facebook") FACEBOOK,
    @SerializedName("telegram") TELEGRAM,
    @SerializedName("youtube") YOUTUBE,
}
