/*
 * Gson writes and reads each reaction as its lowercase annotated string.
 */
package com.allatia.tviz2x45.data.remote.params

import com.google.gson.annotations.SerializedName

enum class LikeType {
    @SerializedName("like")
    LIKE,
    @SerializedName("dislike")
    DISLIKE
}
