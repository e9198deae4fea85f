/*
 * Gson target for a like count, which is null when the field is missing.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

data class ApiLikesData(
    @SerializedName("likes")
    val likes: Int?
)
