package com.allatia.tviz2x45.data.model

import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode

/** Who watches what, for the player's statistics collectors. */
data class StatisticData(
    val userId: String?,
    val sessionId: String?,
    val contentId: String?,
    val platform: VideoPlatform,
    val params: MediaStateCode,
)
