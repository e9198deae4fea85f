/*
 * Playback data for a ListPpv event; only demo can be reassigned after construction.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

data class CheckedBroadcast(
    var demo: DemoSeconds,
    val expiredAt: LocalDateTime?,
    val mediaId: Int,
    val url: String,
    val event: ListPpv,
    val videoPlatform: VideoPlatform
)
