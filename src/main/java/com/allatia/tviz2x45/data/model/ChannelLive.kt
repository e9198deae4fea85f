/*
 * Groups the data for playing a channel live: playlist URL, demo seconds, expiry time, optional
 * current telecast and the channel itself.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

data class ChannelLive(
    val demoSeconds: DemoSeconds,
    val expiredAt: LocalDateTime,
    val mediaPlaylistId: Int,
    val currentTelecast: ScheduleEventItem?,
    val playlistUrl: String,
    val playerInternalAnalytics: CountersSettings?,
    val channel: Channel,
    val videoPlatform: VideoPlatform
)
