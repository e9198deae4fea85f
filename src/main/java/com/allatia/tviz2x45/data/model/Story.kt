/*
 * Immutable value holding one story's display fields, with optional subtitle, video and match
 * details.
 */
package com.allatia.tviz2x45.data.model

data class Story(
    val id: String,
    val title: String,
    val imageUrl: String,
    val isViewed: Boolean,
    val subtitle: String?,
    val video: String?,
    val info: StoryInfo?
)
