/*
 * Answer of a video check: stream url, media id, age rating and the platform that plays it.
 */
package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.model.VideoPlatform
import com.google.gson.annotations.SerializedName

data class ApiCheckedVideo(
    @SerializedName("url") val url: String?,
    @SerializedName("media_id") val mediaId: Int?,
    @SerializedName("pg") val pgRating: String?,
    @SerializedName("video_platform") val videoPlatform: VideoPlatform?,
)
