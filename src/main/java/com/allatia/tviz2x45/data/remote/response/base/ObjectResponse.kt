/*
 * Envelope for the result key; result stays null when the JSON lacks it.
 */
package com.allatia.tviz2x45.data.remote.response.base

import com.google.gson.annotations.SerializedName

open class ObjectResponse<T> {
    @SerializedName("result")
    @Suppress("UNCHECKED_CAST")
    val result: T = null as T
}
