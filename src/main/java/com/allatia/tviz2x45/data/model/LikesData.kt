/*
 * Wraps a single like count held as an integer.
 */
package com.allatia.tviz2x45.data.model

data class LikesData(val likes: Int)
