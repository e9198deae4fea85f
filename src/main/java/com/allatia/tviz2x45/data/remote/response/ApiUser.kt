/*
 * The signed-in user's profile; interests arrive already in the settings shape, and the avatar
 * comes as two image links.
 */
package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.model.SettingsCategory
import com.google.gson.annotations.SerializedName

/** The signed-in user as the server sends it. */
data class ApiUser(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("terms") val terms: Boolean?,
    @SerializedName("subscribeNews") val subscribeNews: Boolean?,
    @SerializedName("image") val image: ApiAvatar?,
    @SerializedName("interests") val interests: List<SettingsCategory>?,
    @SerializedName("isNew") val isNew: Boolean?,
    @SerializedName("passMediaId") val passMediaId: String?
)

/**
 * Avatar links for a thumbnail and for the original image; either may be null.
 */
data class ApiAvatar(
    @SerializedName("thumbUrl") val thumbUrl: String?,
    @SerializedName("originalUrl") val originalUrl: String?
)
