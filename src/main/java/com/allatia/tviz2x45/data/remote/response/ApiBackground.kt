/*
 * Response that carries one background image link, which is null when absent.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

data class ApiBackground(
    @SerializedName("url") val url: String?
)
