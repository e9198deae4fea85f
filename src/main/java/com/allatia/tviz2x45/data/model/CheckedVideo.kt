/*
 * Playable video URL with its media id, optional pgRating and video platform.
 */
package com.allatia.tviz2x45.data.model

data class CheckedVideo(
    val url: String,
    val mediaId: Int,
    val pgRating: String?,
    val videoPlatform: VideoPlatform
)
