/*
 * Records whether the source with this sourceId is liked.
 */
package com.allatia.tviz2x45.data.model

data class LikeData(val sourceId: String, val isLiked: Boolean)
