/*
 * Converts a live channel response into ChannelLive. It reuses ChannelMapper for the channel and
 * ScheduleEventItemMapper for the current telecast.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.ChannelLive
import com.allatia.tviz2x45.data.model.DemoSeconds
import com.allatia.tviz2x45.data.remote.response.ApiChannelLive
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

class ChannelLiveMapper @Inject constructor(
    private val channelMapper: ChannelMapper,
    private val scheduleEventItemMapper: ScheduleEventItemMapper
) {

    /**
     * Expiry, channel and video platform are required and throw IllegalArgumentException when
     * missing. A missing current telecast stays null, and demo seconds, playlist id and url take
     * orDefault values.
     */
    fun map(dto: ApiChannelLive): ChannelLive = ChannelLive(
        demoSeconds = DemoSeconds(dto.demoSeconds.orDefault()),
        expiredAt = requireNotNull(dto.expiredAt) { "no expiry" },
        mediaPlaylistId = dto.mediaPlaylistId.orDefault(),
        currentTelecast = dto.currentTelecast?.let(scheduleEventItemMapper::map),
        playlistUrl = dto.playlistUrl.orDefault(),
        playerInternalAnalytics = dto.playerInternalAnalytics,
        channel = channelMapper.map(requireNotNull(dto.channel) { "no channel" }),
        videoPlatform = requireNotNull(dto.videoPlatform) { "no video platform" },
    )
}
