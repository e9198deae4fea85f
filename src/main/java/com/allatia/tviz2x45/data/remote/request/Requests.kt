/*
 * JSON bodies for the auth, profile, device and purchase calls; each class maps one request, and
 * its SerializedName keys fix the wire names.
 */
package com.allatia.tviz2x45.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Body of TokenApiService.refreshToken.
 */
data class TokenRequest(@SerializedName("refreshToken") val refreshToken: String)

/**
 * The username goes out under the key name and may be null.
 */
data class EditUsernameRequest(@SerializedName("name") val username: String?)

data class EditTermsRequest(
    @SerializedName("open") val open: Boolean,
    @SerializedName("closed") val closed: Boolean?
)

/**
 * An image with a crop rectangle given as x and y, then width and height.
 */
data class UpdateAvatarRequest(
    @SerializedName("image") val image: String,
    @SerializedName("x") val x: Int,
    @SerializedName("y") val y: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)

data class RenameUserDeviceRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("name") val name: String
)

data class RemoveUserDeviceRequest(@SerializedName("deviceId") val deviceId: String)

/**
 * Registers this device under an app id; type, model, os and version may be null.
 */
data class AddUserDeviceRequest(
    @SerializedName("appId") val appId: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("os") val os: String?,
    @SerializedName("version") val version: String?
)

data class InitPurchaseRequest(@SerializedName("offerId") val offerId: Int)

/**
 * Finish and cancel carry the same three nullable ids: a browser purchase id, or a Google purchase
 * id and token.
 */
data class FinishPurchaseRequest(
    @SerializedName("browserPurchaseId") val browserPurchaseId: String?,
    @SerializedName("googlePurchaseId") val googlePurchaseId: String?,
    @SerializedName("googlePurchaseToken") val googlePurchaseToken: String?
)

data class CancelPurchaseRequest(
    @SerializedName("browserPurchaseId") val browserPurchaseId: String?,
    @SerializedName("googlePurchaseId") val googlePurchaseId: String?,
    @SerializedName("googlePurchaseToken") val googlePurchaseToken: String?
)

/**
 * Tokens of earlier purchases to restore, sent together in one list.
 */
data class RestorePurchaseRequest(@SerializedName("purchaseTokens") val purchaseTokens: List<String>)

data class SendUnfinishedPurchaseRequest(@SerializedName("purchaseToken") val purchaseToken: String)

/**
 * Sign-in body: the login together with this device's id and type.
 */
data class AuthRequest(
    @SerializedName("login") val login: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceType") val deviceType: String
)
