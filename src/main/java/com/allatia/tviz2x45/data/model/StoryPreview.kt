/*
 * A subset of a story's fields, without subtitle, video or match details.
 */
package com.allatia.tviz2x45.data.model

data class StoryPreview(val id: String, val title: String, val imageUrl: String, val isViewed: Boolean)
