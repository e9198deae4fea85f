package com.allatia.tviz2x45.data.remote

import com.allatia.tviz2x45.data.model.Story
import com.allatia.tviz2x45.data.model.StoryPreview
import com.allatia.tviz2x45.data.model.SettingsCategory
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.remote.request.InterestsRequest
import com.allatia.tviz2x45.data.model.TournamentTableRow
import com.allatia.tviz2x45.data.remote.response.ApiPlayerInfoData
import com.allatia.tviz2x45.data.remote.request.AddUserDeviceRequest
import com.allatia.tviz2x45.data.remote.request.AuthRequest
import com.allatia.tviz2x45.data.remote.response.ApiAuth
import com.allatia.tviz2x45.data.remote.request.CancelPurchaseRequest
import com.allatia.tviz2x45.data.remote.request.EditTermsRequest
import com.allatia.tviz2x45.data.remote.request.EditUsernameRequest
import com.allatia.tviz2x45.data.remote.request.FinishPurchaseRequest
import com.allatia.tviz2x45.data.remote.request.InitPurchaseRequest
import com.allatia.tviz2x45.data.remote.request.RemoveUserDeviceRequest
import com.allatia.tviz2x45.data.remote.request.RenameUserDeviceRequest
import com.allatia.tviz2x45.data.remote.request.RestorePurchaseRequest
import com.allatia.tviz2x45.data.remote.request.SendSmartDeviceRequest
import com.allatia.tviz2x45.data.remote.request.SmartDeviceActionRequest
import com.allatia.tviz2x45.data.remote.request.SendUnfinishedPurchaseRequest
import com.allatia.tviz2x45.data.remote.request.UpdateAvatarRequest
import com.allatia.tviz2x45.data.remote.response.ApiAppUpdate
import com.allatia.tviz2x45.data.remote.response.ApiCheckIp
import com.allatia.tviz2x45.data.remote.response.ApiLoginInit
import com.allatia.tviz2x45.data.remote.response.ApiPurchaseId
import com.allatia.tviz2x45.data.remote.response.ApiSmartDeviceData
import com.allatia.tviz2x45.data.remote.response.ApiSocialNetwork
import com.allatia.tviz2x45.data.remote.response.ApiTransaction
import com.allatia.tviz2x45.data.remote.response.ApiUser
import com.allatia.tviz2x45.data.remote.response.ApiUserDevice
import com.allatia.tviz2x45.data.remote.response.base.EmptyResponse
import com.allatia.tviz2x45.data.remote.response.base.ListResponse
import com.allatia.tviz2x45.data.remote.response.base.ObjectResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The app's backend (base URL from the endpoint setting); every answer wraps its data in "result". */
interface ApiService {

    @GET("user")
    suspend fun getUser(): ObjectResponse<ApiUser>

    @PATCH("user")
    suspend fun editUsername(@Body request: EditUsernameRequest): ObjectResponse<ApiUser>

    @PATCH("user/avatar")
    suspend fun updateAvatar(@Body request: UpdateAvatarRequest): ObjectResponse<ApiUser>

    @PATCH("user/terms")
    suspend fun editTerms(@Body request: EditTermsRequest): ObjectResponse<ApiUser>

    @GET("user/devices")
    suspend fun getUserDevices(): ListResponse<ApiUserDevice>

    @PATCH("user/devices")
    suspend fun renameUserDevice(@Body request: RenameUserDeviceRequest): EmptyResponse

    @POST("user/devices")
    suspend fun addUserDevice(@Body request: AddUserDeviceRequest): EmptyResponse

    @HTTP(method = "DELETE", path = "user/devices", hasBody = true)
    suspend fun removeUserDevice(@Body request: RemoveUserDeviceRequest): EmptyResponse

    @GET("app/update")
    suspend fun getAppUpdate(): ObjectResponse<ApiAppUpdate>

    @POST("purchases/init")
    suspend fun initPurchase(@Body request: InitPurchaseRequest): ObjectResponse<ApiPurchaseId>

    @GET("purchases/check-ip")
    suspend fun checkIp(): ObjectResponse<ApiCheckIp>

    @POST("purchases/finish")
    suspend fun finishPurchase(@Body request: FinishPurchaseRequest): ObjectResponse<ApiTransaction>

    @POST("purchases/cancel")
    suspend fun cancelPurchase(@Body request: CancelPurchaseRequest): ObjectResponse<ApiTransaction>

    @POST("purchases/restore")
    suspend fun restorePurchase(@Body request: RestorePurchaseRequest): ListResponse<ApiTransaction>

    @POST("purchases/unfinished")
    suspend fun sendUnfinishedPurchase(@Body request: SendUnfinishedPurchaseRequest): ListResponse<ApiTransaction>

    @GET("subscriptions")
    suspend fun getSubscriptions(): ListResponse<SubscriptionInfo>

    @GET("subscriptions/{id}/url")
    suspend fun getUserSubscriptionsUrl(@Path("id") id: Int): ObjectResponse<String>

    @POST("smart-tv/activate")
    suspend fun sendSmartDeviceRequest(@Body request: SendSmartDeviceRequest): EmptyResponse

    @GET("smart-tv/devices")
    suspend fun getSmartDeviceList(): ListResponse<ApiSmartDeviceData>

    @GET("smart-tv/max-count")
    suspend fun getSmartDevicesMaxCount(): ObjectResponse<Int>

    @POST("smart-tv/action")
    suspend fun requestSmartDeviceAction(@Body request: SmartDeviceActionRequest): EmptyResponse

    @GET("social-networks")
    suspend fun getSocialNetworks(): ListResponse<ApiSocialNetwork>

    @GET("auth/init")
    suspend fun init(): ObjectResponse<ApiLoginInit>

    @GET("stories")
    suspend fun getStories(): ListResponse<StoryPreview>

    @GET("stories/{id}")
    suspend fun getStory(@Path("id") id: String): ObjectResponse<Story>

    @POST("stories/{id}/view")
    suspend fun markStoryViewed(@Path("id") id: String): EmptyResponse

    @GET("players/{id}")
    suspend fun getPlayerInfo(@Path("id") playerId: String): ObjectResponse<ApiPlayerInfoData>

    @GET("players/{id}/table")
    suspend fun getPlayerTable(@Path("id") playerId: String): ListResponse<TournamentTableRow>

    @GET("interests")
    suspend fun getInterests(): ListResponse<SettingsCategory>

    @PATCH("user/interests")
    suspend fun setInterests(@Body request: InterestsRequest): ObjectResponse<ApiUser>

    @POST("auth")
    suspend fun auth(@Body request: AuthRequest): ObjectResponse<ApiAuth>
}
