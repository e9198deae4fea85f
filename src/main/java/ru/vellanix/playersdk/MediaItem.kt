package ru.vellanix.playersdk

/** One thing the player can play: its stream url and what the controls and statistics show of it. */
data class MediaItem(
    val url: String,
    val type: MediaType,
    val title: String? = null,
    val imageUrl: String? = null,
    val ageRating: AgeRating? = null,
    val durationMs: Long? = null,
)
