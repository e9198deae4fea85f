package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.model.VideoPlatform
import com.allatia.tviz2x45.data.remote.model.ApiListPpv
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/** A broadcast's card: the list fields and its likes and sharing. */
class ApiPpv : ApiListPpv() {
    @SerializedName("likes") val likes: Int? = null
    @SerializedName("userLiked") val userLiked: Int? = null
    @SerializedName("shares") val shares: Int? = null
    @SerializedName("share_url") val shareUrl: String? = null
    @SerializedName("preview") val preview: Boolean? = null
    @SerializedName("title_prefix") val titlePrefix: String? = null
}

/** Whether a broadcast can be watched: its stream, and the trial seconds left (-1 with a subscription). */
data class ApiCheckedBroadcast(
    @SerializedName("demo_seconds") val demoSeconds: Int?,
    @SerializedName("expired_at") val expiredAt: LocalDateTime?,
    @SerializedName("media_id") val mediaId: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("event") val event: ApiListPpv?,
    @SerializedName("video_platform") val videoPlatform: VideoPlatform?,
)
