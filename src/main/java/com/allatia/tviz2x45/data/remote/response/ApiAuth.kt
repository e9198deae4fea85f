package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.model.Avatar
import com.google.gson.annotations.SerializedName

/** The sign-in answer: the token pair next to the user's id, name, avatar and whether the account is new. */
data class ApiAuth(
    @SerializedName("id") val id: Int?,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("expiresIn") val expiresIn: Long?,
    @SerializedName("username") val username: String?,
    @SerializedName("image") val image: Avatar?,
    @SerializedName("passMediaId") val passMediaId: String?,
    @SerializedName("isNew") val isNew: Boolean?
)
