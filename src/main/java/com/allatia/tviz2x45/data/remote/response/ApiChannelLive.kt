package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.model.CountersSettings
import com.allatia.tviz2x45.data.model.VideoPlatform
import com.allatia.tviz2x45.data.remote.model.ChannelDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/** A telecast of a channel's schedule. */
data class ApiScheduleEvent(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("pg") val pgRating: String?,
    @SerializedName("channel") val channel: ChannelDto?,
    @SerializedName("dt_start") val dateStart: LocalDateTime?,
    @SerializedName("dt_finish") val dateFinish: LocalDateTime?,
    @SerializedName("ppv_media_id") val ppvMediaId: Int?,
)

/** Whether a channel can be watched live: its stream, trial seconds (-1 with a subscription) and current telecast. */
data class ApiChannelLive(
    @SerializedName("demo_seconds") val demoSeconds: Int?,
    @SerializedName("expired_at") val expiredAt: LocalDateTime?,
    @SerializedName("media_playlist_id") val mediaPlaylistId: Int?,
    @SerializedName("current_telecast") val currentTelecast: ApiScheduleEvent?,
    @SerializedName("playlist_url") val playlistUrl: String?,
    @SerializedName("player_internal_analytics") val playerInternalAnalytics: CountersSettings?,
    @SerializedName("channel") val channel: ChannelDto?,
    @SerializedName("video_platform") val videoPlatform: VideoPlatform?,
)
