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

    // Matches and tournaments (ktour)
    @GET("matches/dates")
    suspend fun getMatchDates(
        @retrofit2.http.Query("date") referenceDate: java.time.LocalDate,
        @retrofit2.http.Query("days_past") daysPast: Int,
        @retrofit2.http.Query("category_ids[]") categoryIds: List<Int>?,
    ): ListResponse<java.time.LocalDate>

    @GET("matches")
    suspend fun getMatches(
        @retrofit2.http.Query("category_id") categoryId: Int?,
        @retrofit2.http.Query("tournament_id") tournamentId: Int?,
        @retrofit2.http.Query("sort_by") sortBy: com.allatia.tviz2x45.data.remote.params.MatchSortParam?,
        @retrofit2.http.Query("order_by") orderBy: com.allatia.tviz2x45.data.model.SortDirection?,
        @retrofit2.http.Query("limit") limit: Int?,
        @retrofit2.http.Query("start_date") startDate: java.time.LocalDate?,
        @retrofit2.http.Query("query") query: String?,
        @retrofit2.http.Query("tour_id") tourId: String?,
        @retrofit2.http.Query("lang") lang: String?,
    ): ListResponse<com.allatia.tviz2x45.data.model.Match>

    @GET("matches/{id}")
    suspend fun getMatchInfo(@Path("id") matchId: String): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiMatchInfoData>

    @GET("matches/{id}/events")
    suspend fun getMatchEvents(@Path("id") matchId: String): ListResponse<com.allatia.tviz2x45.data.model.MatchEvent>

    @GET("matches/{id}/players")
    suspend fun getMatchPlayers(@Path("id") matchId: String): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiMatchPlayersData>

    @GET("matches/{id}/statistics")
    suspend fun getMatchStatistics(@Path("id") matchId: String): ListResponse<com.allatia.tviz2x45.data.model.MatchStatistic>

    @GET("matches/{id}/goal-statistics")
    suspend fun getMatchGoalStatistics(@Path("id") matchId: String): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiGoalStatisticsData>

    @GET("tournaments/by-sports")
    suspend fun getTournamentsBySports(): ListResponse<com.allatia.tviz2x45.data.model.SportTournaments>

    @GET("tournaments/{id}")
    suspend fun getTournament(@Path("id") tournamentId: Int): ObjectResponse<com.allatia.tviz2x45.data.model.Tournament>

    @GET("tournaments/{id}/tabs")
    suspend fun getTournamentTabs(@Path("id") tournamentId: Int): ListResponse<com.allatia.tviz2x45.data.model.TournamentTab>

    @GET("tournaments/{id}/tours")
    suspend fun getTournamentTours(
        @Path("id") tournamentId: Int,
        @retrofit2.http.Query("order") direction: com.allatia.tviz2x45.data.model.SortDirection,
    ): ObjectResponse<com.allatia.tviz2x45.data.model.TournamentTours>

    @GET("tournaments/{id}/table")
    suspend fun getTournamentTable(
        @Path("id") tournamentId: Int,
        @retrofit2.http.Query("tour_id") tourId: String?,
        @retrofit2.http.Query("discipline_id") disciplineId: String?,
    ): ListResponse<com.allatia.tviz2x45.data.model.TournamentTableRows>

    @GET("tournaments/{id}/statistics")
    suspend fun getTournamentStatistics(@Path("id") tournamentId: Int): ListResponse<com.allatia.tviz2x45.data.model.TournamentStatisticsTables>

    // kfeed: feed, articles, authors, search
    @GET("feed")
    suspend fun getFeed(
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("limit") limit: Int,
        @retrofit2.http.Query("region") region: String
    ): ListResponse<com.allatia.tviz2x45.data.remote.response.ApiFeed>

    @GET("videos/{id}/check")
    suspend fun checkVideoAccessibility(@Path("id") videoId: Int): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiCheckedVideo>

    @GET("articles/{id}")
    suspend fun getArticle(@Path("id") articleId: String): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiArticle>

    @POST("articles/{id}/like")
    suspend fun setArticleLike(
        @Path("id") articleId: String,
        @Body request: com.allatia.tviz2x45.data.remote.request.LikeRequest
    ): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiLikesData>

    @POST("articles/{id}/share")
    suspend fun shareArticle(@Path("id") articleId: String): EmptyResponse

    @GET("authors/{id}")
    suspend fun getAuthor(@Path("id") authorId: String): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiAuthor>

    @GET("authors/{id}/articles")
    suspend fun getAuthorArticles(
        @Path("id") authorId: String,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("limit") limit: Int
    ): ListResponse<com.allatia.tviz2x45.data.remote.response.ApiArticle>

    @GET("search")
    suspend fun search(
        @retrofit2.http.Query("query") query: String,
        @retrofit2.http.Query("type") type: com.allatia.tviz2x45.data.remote.model.ApiSearchType?,
        @retrofit2.http.Query("sort") sort: com.allatia.tviz2x45.data.remote.model.ApiSearchSort,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("limit") limit: Int
    ): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiSearchResponseData>
    // kfeed end
    // kfeed: broadcasts
    @GET("broadcasts/{id}/access")
    suspend fun getBroadcastAccessibility(@Path("id") id: Int): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiCheckedBroadcast>

    @GET("broadcasts/{id}")
    suspend fun getBroadcast(@Path("id") id: Int): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiPpv>

    @GET("broadcasts/dates")
    suspend fun getBroadcastDates(
        @retrofit2.http.Query("date") date: java.time.LocalDate,
        @retrofit2.http.Query("id") id: Int,
        @retrofit2.http.Query("product_ids[]") productIds: List<Int>
    ): ListResponse<java.time.LocalDate>

    @GET("broadcasts")
    suspend fun getBroadcastList(
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("limit") pageSize: Int,
        @retrofit2.http.Query("date") date: java.time.LocalDate,
        @retrofit2.http.Query("lang") languageCode: String,
        @retrofit2.http.Query("sort") sortDirection: com.allatia.tviz2x45.data.model.SortDirection,
        @retrofit2.http.Query("product_id") productId: Int?
    ): ListResponse<com.allatia.tviz2x45.data.remote.model.ApiListPpv>

    @GET("products/{id}/broadcasts")
    suspend fun getBroadcastListByProductId(@Path("id") id: Int): ListResponse<com.allatia.tviz2x45.data.remote.model.ApiListPpv>

    @POST("broadcasts/{id}/view")
    suspend fun reportBroadcastView(@Path("id") id: Int): EmptyResponse

    @POST("broadcasts/{id}/like")
    suspend fun setBroadcastLike(
        @Path("id") mediaId: String,
        @Body request: com.allatia.tviz2x45.data.remote.request.LikeRequest
    ): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiLikesData>

    @POST("broadcasts/share")
    suspend fun shareBroadcast(@retrofit2.http.Query("url") url: String): EmptyResponse
    // kfeed broadcasts end
    // kfeed: channels
    @GET("channels/{id}/live")
    suspend fun checkChannelAccess(@Path("id") channelId: Int): ObjectResponse<com.allatia.tviz2x45.data.remote.response.ApiChannelLive>

    @GET("channels")
    suspend fun getAllChannels(): ListResponse<com.allatia.tviz2x45.data.remote.model.ChannelDto>

    @GET("products/{id}/channels")
    suspend fun getChannelsByProductId(@Path("id") productId: Int): ListResponse<com.allatia.tviz2x45.data.remote.model.ChannelDto>

    @GET("channels/{id}/schedule")
    suspend fun getSchedule(
        @Path("id") channelId: Int,
        @retrofit2.http.Query("date") date: java.time.LocalDate,
        @retrofit2.http.Query("region") region: String,
        @retrofit2.http.Query("limit") limit: Int
    ): ListResponse<com.allatia.tviz2x45.data.remote.response.ApiScheduleEvent>

    @retrofit2.http.DELETE("channels/{id}/favorite")
    suspend fun deleteChannelFavorite(@Path("id") channelId: Int): EmptyResponse
    // kfeed: results
    @GET("results")
    suspend fun getResults(
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("limit") limit: Int,
        @retrofit2.http.Query("tournament_id") tournamentId: Int?,
        @retrofit2.http.Query("tour_id") tourId: String?,
        @retrofit2.http.Query("discipline_id") disciplineId: String?,
        @retrofit2.http.Query("user") user: String?,
        @retrofit2.http.Query("sort_skill") sortSkill: String?
    ): ListResponse<com.allatia.tviz2x45.data.remote.response.ApiTournamentResults>

    // Olympiad (ktour)
    @GET("news")
    suspend fun getNewsList(
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("per_page") perPage: Int,
        @retrofit2.http.Query("lang") languageCode: String,
        @retrofit2.http.Query("category_ids[]") ids: List<Int>,
    ): ListResponse<com.allatia.tviz2x45.data.remote.response.ApiNewsListItem>

    @GET("olympiad/schedule")
    suspend fun getOlympiadSchedule(
        @retrofit2.http.Query("sport_id") sportId: Int,
        @retrofit2.http.Query("date") date: java.time.LocalDate,
        @retrofit2.http.Query("lang") languageCode: String,
    ): ListResponse<com.allatia.tviz2x45.data.model.OlympiadSchedule>

    // kprofile: offers of a subscription product
    @GET("products/{id}/offers")
    suspend fun getOffers(@Path("id") productId: Int): ObjectResponse<com.allatia.tviz2x45.data.remote.model.ApiProductOffer>
}
