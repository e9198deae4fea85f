/*
 * Describes a video platform, with Gson mapping the JSON keys id and name onto its fields.
 */
package com.allatia.tviz2x45.data.model

import com.google.gson.annotations.SerializedName

data class VideoPlatform(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: VideoPlatformName,
)
