/*
 * Groups a game's optional photo, video and background with highlights.
 */
package com.allatia.tviz2x45.data.model

data class GameInfo(
    val photo : String?,
    val highlights: List<String>,
    val video: String?,
    val background: String?
)
