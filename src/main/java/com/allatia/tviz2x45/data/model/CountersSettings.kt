/*
 * Wraps the PlayerEventItem list that ChannelLive holds as playerInternalAnalytics.
 */
package com.allatia.tviz2x45.data.model

data class CountersSettings(
    val playerEvents: List<PlayerEventItem>
)
