/*
 * Gson writes and reads each platform constant as the numeric string in its annotation.
 */
package com.allatia.tviz2x45.data.remote.params

import com.google.gson.annotations.SerializedName

enum class AppIdParam {
    @SerializedName("1")
    IOS,
    @SerializedName("2")
    ANDROID,
    @SerializedName("3")
    SMART
}
