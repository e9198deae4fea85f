/*
 * Declares the backend endpoints for Retrofit as suspend functions, so each call runs inside a
 * coroutine and a non-success HTTP status comes back as an exception thrown from the call. Paths
 * are relative to the base URL: @Path values fill the braces, and @Query values are appended, with
 * null values left out and list values repeated once per element. Answers use one of three
 * wrappers: ObjectResponse for one item, ListResponse for a list, and EmptyResponse when only
 * success matters. Raw Api DTOs go to the mappers, while several endpoints already return app
 * models.
 */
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
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.MatchEvent
import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.data.model.OlympiadSchedule
import com.allatia.tviz2x45.data.model.SortDirection
import com.allatia.tviz2x45.data.model.SportTournaments
import com.allatia.tviz2x45.data.model.Tournament
import com.allatia.tviz2x45.data.model.TournamentStatisticsTables
import com.allatia.tviz2x45.data.model.TournamentTab
import com.allatia.tviz2x45.data.model.TournamentTableRows
import com.allatia.tviz2x45.data.model.TournamentTours
import com.allatia.tviz2x45.data.remote.model.ApiListPpv
import com.allatia.tviz2x45.data.remote.model.ApiProductOffer
import com.allatia.tviz2x45.data.remote.model.ApiSearchSort
import com.allatia.tviz2x45.data.remote.model.ApiSearchType
import com.allatia.tviz2x45.data.remote.model.ChannelDto
import com.allatia.tviz2x45.data.remote.params.MatchSortParam
import com.allatia.tviz2x45.data.remote.request.LikeRequest
import com.allatia.tviz2x45.data.remote.response.ApiArticle
import com.allatia.tviz2x45.data.remote.response.ApiAuthor
import com.allatia.tviz2x45.data.remote.response.ApiChannelLive
import com.allatia.tviz2x45.data.remote.response.ApiCheckedBroadcast
import com.allatia.tviz2x45.data.remote.response.ApiCheckedVideo
import com.allatia.tviz2x45.data.remote.response.ApiFeed
import com.allatia.tviz2x45.data.remote.response.ApiGoalStatisticsData
import com.allatia.tviz2x45.data.remote.response.ApiLikesData
import com.allatia.tviz2x45.data.remote.response.ApiMatchInfoData
import com.allatia.tviz2x45.data.remote.response.ApiMatchPlayersData
import com.allatia.tviz2x45.data.remote.response.ApiNewsListItem
import com.allatia.tviz2x45.data.remote.response.ApiPpv
import com.allatia.tviz2x45.data.remote.response.ApiScheduleEvent
import com.allatia.tviz2x45.data.remote.response.ApiSearchResponseData
import com.allatia.tviz2x45.data.remote.response.ApiTournamentResults
import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's backend (base URL from the endpoint setting); every answer wraps its data in "result". */
interface ApiService {

    /**
     * No header is declared on these calls, so any authorization comes from the HTTP client this
     * interface is built on.
     */
    @GET("user")
    suspend fun getUser(): ObjectResponse<ApiUser>

    /**
     * The PATCH answers with the whole updated user, so a caller can replace its copy instead of
     * editing it locally.
     */
    @PATCH("user")
    suspend fun editUsername(@Body request: EditUsernameRequest): ObjectResponse<ApiUser>

    /**
     * Like the username edit, this answers with the full user after the change.
     */
    @PATCH("user/avatar")
    suspend fun updateAvatar(@Body request: UpdateAvatarRequest): ObjectResponse<ApiUser>

    /**
     * The terms edit also answers with the full updated user.
     */
    @PATCH("user/terms")
    suspend fun editTerms(@Body request: EditTermsRequest): ObjectResponse<ApiUser>

    /**
     * Returns raw ApiUserDevice items, which UserDeviceMapper.mapFromResponse turns into
     * UserDevice with isCurrent set to false.
     */
    @GET("user/devices")
    suspend fun getUserDevices(): ListResponse<ApiUserDevice>

    /**
     * The three device-changing calls share one path and differ only by HTTP method, and they
     * return no data.
     */
    @PATCH("user/devices")
    suspend fun renameUserDevice(@Body request: RenameUserDeviceRequest): EmptyResponse

    /**
     * The body comes from UserDeviceMapper.mapToRequest, which sends type and os as lowercase
     * names.
     */
    @POST("user/devices")
    suspend fun addUserDevice(@Body request: AddUserDeviceRequest): EmptyResponse

    @HTTP(method = "DELETE", path = "user/devices", hasBody = true)
    suspend fun removeUserDevice(@Body request: RemoveUserDeviceRequest): EmptyResponse

    @GET("app/update")
    suspend fun getAppUpdate(): ObjectResponse<ApiAppUpdate>

    /**
     * The purchase flow starts here and returns an ApiPurchaseId.
     */
    @POST("purchases/init")
    suspend fun initPurchase(@Body request: InitPurchaseRequest): ObjectResponse<ApiPurchaseId>

    @GET("purchases/check-ip")
    suspend fun checkIp(): ObjectResponse<ApiCheckIp>

    /**
     * Finishing and cancelling each answer with one ApiTransaction, which TransactionMapper
     * converts.
     */
    @POST("purchases/finish")
    suspend fun finishPurchase(@Body request: FinishPurchaseRequest): ObjectResponse<ApiTransaction>

    @POST("purchases/cancel")
    suspend fun cancelPurchase(@Body request: CancelPurchaseRequest): ObjectResponse<ApiTransaction>

    /**
     * Restoring answers with a list, so several transactions can come back from one call.
     */
    @POST("purchases/restore")
    suspend fun restorePurchase(@Body request: RestorePurchaseRequest): ListResponse<ApiTransaction>

    /**
     * Reporting unfinished purchases also answers with a list of transactions.
     */
    @POST("purchases/unfinished")
    suspend fun sendUnfinishedPurchase(@Body request: SendUnfinishedPurchaseRequest): ListResponse<ApiTransaction>

    /**
     * Returns app models directly; SubscriptionMapper passes them through and can store the list
     * as JSON.
     */
    @GET("subscriptions")
    suspend fun getSubscriptions(): ListResponse<SubscriptionInfo>

    /**
     * The subscription id is an Int path value, and the answer wraps a plain string.
     */
    @GET("subscriptions/{id}/url")
    suspend fun getUserSubscriptionsUrl(@Path("id") id: Int): ObjectResponse<String>

    /**
     * Activating a smart TV expects no data back, only success or an exception.
     */
    @POST("smart-tv/activate")
    suspend fun sendSmartDeviceRequest(@Body request: SendSmartDeviceRequest): EmptyResponse

    /**
     * Returns the raw smart-TV device list.
     */
    @GET("smart-tv/devices")
    suspend fun getSmartDeviceList(): ListResponse<ApiSmartDeviceData>

    /**
     * Returns the smart-TV count as a single wrapped Int.
     */
    @GET("smart-tv/max-count")
    suspend fun getSmartDevicesMaxCount(): ObjectResponse<Int>

    @POST("smart-tv/action")
    suspend fun requestSmartDeviceAction(@Body request: SmartDeviceActionRequest): EmptyResponse

    /**
     * Items may lack a type or label. SocialNetworkMapper.mapToSocialNetwork applies !! to type,
     * so items without a type must be filtered out before mapping.
     */
    @GET("social-networks")
    suspend fun getSocialNetworks(): ListResponse<ApiSocialNetwork>

    /**
     * A GET on auth/init that answers with ApiLoginInit; the auth call itself is the separate POST
     * further down.
     */
    @GET("auth/init")
    suspend fun init(): ObjectResponse<ApiLoginInit>

    /**
     * The list returns StoryPreview models, and each full Story is fetched by its string id.
     */
    @GET("stories")
    suspend fun getStories(): ListResponse<StoryPreview>

    @GET("stories/{id}")
    suspend fun getStory(@Path("id") id: String): ObjectResponse<Story>

    /**
     * Marking a story as viewed is a POST with no body and no data in the answer.
     */
    @POST("stories/{id}/view")
    suspend fun markStoryViewed(@Path("id") id: String): EmptyResponse

    /**
     * Player ids are string path values, while tournament ids are Int.
     */
    @GET("players/{id}")
    suspend fun getPlayerInfo(@Path("id") playerId: String): ObjectResponse<ApiPlayerInfoData>

    /**
     * The player's table comes back as ready TournamentTableRow models.
     */
    @GET("players/{id}/table")
    suspend fun getPlayerTable(@Path("id") playerId: String): ListResponse<TournamentTableRow>

    /**
     * Interest categories come as SettingsCategory models, which SettingsMapper passes through.
     */
    @GET("interests")
    suspend fun getInterests(): ListResponse<SettingsCategory>

    /**
     * Setting interests is a PATCH that answers with the updated user.
     */
    @PATCH("user/interests")
    suspend fun setInterests(@Body request: InterestsRequest): ObjectResponse<ApiUser>

    /**
     * Authorization posts an AuthRequest and returns ApiAuth.
     */
    @POST("auth")
    suspend fun auth(@Body request: AuthRequest): ObjectResponse<ApiAuth>

    // Matches and tournaments
    @GET("matches/dates")
    suspend fun getMatchDates(
        @Query("date") referenceDate: LocalDate,
        @Query("days_past") daysPast: Int,
        @Query("category_ids[]") categoryIds: List<Int>?,
    ): ListResponse<LocalDate>

    /**
     * Every parameter is nullable, so any subset of filters can be sent, and Retrofit leaves the
     * null ones out of the URL.
     */
    @GET("matches")
    suspend fun getMatches(
        @Query("category_id") categoryId: Int?,
        @Query("tournament_id") tournamentId: Int?,
        @Query("sort_by") sortBy: MatchSortParam?,
        @Query("order_by") orderBy: SortDirection?,
        @Query("limit") limit: Int?,
        @Query("start_date") startDate: LocalDate?,
        @Query("query") query: String?,
        @Query("tour_id") tourId: String?,
        @Query("lang") lang: String?,
    ): ListResponse<Match>

    /**
     * Each per-match call takes the match id as a string path value and fetches one part of the
     * match: info, events, players, statistics or goal statistics.
     */
    @GET("matches/{id}")
    suspend fun getMatchInfo(@Path("id") matchId: String): ObjectResponse<ApiMatchInfoData>

    @GET("matches/{id}/events")
    suspend fun getMatchEvents(@Path("id") matchId: String): ListResponse<MatchEvent>

    @GET("matches/{id}/players")
    suspend fun getMatchPlayers(@Path("id") matchId: String): ObjectResponse<ApiMatchPlayersData>

    @GET("matches/{id}/statistics")
    suspend fun getMatchStatistics(@Path("id") matchId: String): ListResponse<MatchStatistic>

    @GET("matches/{id}/goal-statistics")
    suspend fun getMatchGoalStatistics(@Path("id") matchId: String): ObjectResponse<ApiGoalStatisticsData>

    /**
     * Returns ready SportTournaments models, which TournamentMapper passes through.
     */
    @GET("tournaments/by-sports")
    suspend fun getTournamentsBySports(): ListResponse<SportTournaments>

    /**
     * Tournament ids are Int path values in this and the following tournament calls.
     */
    @GET("tournaments/{id}")
    suspend fun getTournament(@Path("id") tournamentId: Int): ObjectResponse<Tournament>

    @GET("tournaments/{id}/tabs")
    suspend fun getTournamentTabs(@Path("id") tournamentId: Int): ListResponse<TournamentTab>

    /**
     * The order parameter is required here, unlike the optional order_by in getMatches.
     */
    @GET("tournaments/{id}/tours")
    suspend fun getTournamentTours(
        @Path("id") tournamentId: Int,
        @Query("order") direction: SortDirection,
    ): ObjectResponse<TournamentTours>

    /**
     * The table can be narrowed by tour and discipline; when both are null, neither filter is
     * sent.
     */
    @GET("tournaments/{id}/table")
    suspend fun getTournamentTable(
        @Path("id") tournamentId: Int,
        @Query("tour_id") tourId: String?,
        @Query("discipline_id") disciplineId: String?,
    ): ListResponse<TournamentTableRows>

    /**
     * The statistics come back as ready TournamentStatisticsTables models.
     */
    @GET("tournaments/{id}/statistics")
    suspend fun getTournamentStatistics(@Path("id") tournamentId: Int): ListResponse<TournamentStatisticsTables>

    // Feed, articles, authors, search
    @GET("feed")
    suspend fun getFeed(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("region") region: String
    ): ListResponse<ApiFeed>

    /**
     * Video ids are Int, while article ids below are strings.
     */
    @GET("videos/{id}/check")
    suspend fun checkVideoAccessibility(@Path("id") videoId: Int): ObjectResponse<ApiCheckedVideo>

    @GET("articles/{id}")
    suspend fun getArticle(@Path("id") articleId: String): ObjectResponse<ApiArticle>

    /**
     * The body carries a LikeRequest, and the answer is an ApiLikesData.
     */
    @POST("articles/{id}/like")
    suspend fun setArticleLike(
        @Path("id") articleId: String,
        @Body request: LikeRequest
    ): ObjectResponse<ApiLikesData>

    /**
     * Sharing an article sends only the id and returns no data.
     */
    @POST("articles/{id}/share")
    suspend fun shareArticle(@Path("id") articleId: String): EmptyResponse

    @GET("authors/{id}")
    suspend fun getAuthor(@Path("id") authorId: String): ObjectResponse<ApiAuthor>

    /**
     * Pages by offset and limit rather than page number, unlike getFeed and getBroadcastList.
     */
    @GET("authors/{id}/articles")
    suspend fun getAuthorArticles(
        @Path("id") authorId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ListResponse<ApiArticle>

    /**
     * type is null for SearchType.ALL through toApiSearchType, and is then left out of the URL;
     * sort is always sent.
     */
    @GET("search")
    suspend fun search(
        @Query("query") query: String,
        @Query("type") type: ApiSearchType?,
        @Query("sort") sort: ApiSearchSort,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ObjectResponse<ApiSearchResponseData>

    // Broadcasts
    @GET("broadcasts/{id}/access")
    suspend fun getBroadcastAccessibility(@Path("id") id: Int): ObjectResponse<ApiCheckedBroadcast>

    /**
     * Returns the full ApiPpv for one broadcast.
     */
    @GET("broadcasts/{id}")
    suspend fun getBroadcast(@Path("id") id: Int): ObjectResponse<ApiPpv>

    /**
     * product_ids[] is sent once for each id, so an empty list adds no parameter.
     */
    @GET("broadcasts/dates")
    suspend fun getBroadcastDates(
        @Query("date") date: LocalDate,
        @Query("id") id: Int,
        @Query("product_ids[]") productIds: List<Int>
    ): ListResponse<LocalDate>

    /**
     * Pages by page and limit, requires the language and sort direction, and sends product_id only
     * when it is not null.
     */
    @GET("broadcasts")
    suspend fun getBroadcastList(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("date") date: LocalDate,
        @Query("lang") languageCode: String,
        @Query("sort") sortDirection: SortDirection,
        @Query("product_id") productId: Int?
    ): ListResponse<ApiListPpv>

    /**
     * Returns every broadcast of a product, without paging parameters.
     */
    @GET("products/{id}/broadcasts")
    suspend fun getBroadcastListByProductId(@Path("id") id: Int): ListResponse<ApiListPpv>

    /**
     * Reporting a view is a POST with no body.
     */
    @POST("broadcasts/{id}/view")
    suspend fun reportBroadcastView(@Path("id") id: Int): EmptyResponse

    /**
     * Takes the media id as a String, while the other broadcast calls fill the same path slot with
     * an Int.
     */
    @POST("broadcasts/{id}/like")
    suspend fun setBroadcastLike(
        @Path("id") mediaId: String,
        @Body request: LikeRequest
    ): ObjectResponse<ApiLikesData>

    /**
     * Unlike shareArticle, the shared URL is sent as a query parameter, with no id in the path.
     */
    @POST("broadcasts/share")
    suspend fun shareBroadcast(@Query("url") url: String): EmptyResponse

    // Channels
    @GET("channels/{id}/live")
    suspend fun checkChannelAccess(@Path("id") channelId: Int): ObjectResponse<ApiChannelLive>

    /**
     * Returns raw ChannelDto items for all channels.
     */
    @GET("channels")
    suspend fun getAllChannels(): ListResponse<ChannelDto>

    /**
     * Returns raw ChannelDto items for one product's channels.
     */
    @GET("products/{id}/channels")
    suspend fun getChannelsByProductId(@Path("id") productId: Int): ListResponse<ChannelDto>

    /**
     * Returns raw events for ScheduleEventItemMapper, which throws on any event without a start or
     * finish.
     */
    @GET("channels/{id}/schedule")
    suspend fun getSchedule(
        @Path("id") channelId: Int,
        @Query("date") date: LocalDate,
        @Query("region") region: String,
        @Query("limit") limit: Int
    ): ListResponse<ApiScheduleEvent>

    @DELETE("channels/{id}/favorite")
    suspend fun deleteChannelFavorite(@Path("id") channelId: Int): EmptyResponse

    // Results
    @GET("results")
    suspend fun getResults(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("tournament_id") tournamentId: Int?,
        @Query("tour_id") tourId: String?,
        @Query("discipline_id") disciplineId: String?,
        @Query("user") user: String?,
        @Query("sort_skill") sortSkill: String?
    ): ListResponse<ApiTournamentResults>

    // Olympiad
    @GET("news")
    suspend fun getNewsList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("lang") languageCode: String,
        @Query("category_ids[]") ids: List<Int>,
    ): ListResponse<ApiNewsListItem>

    /**
     * Returns OlympiadSchedule app models directly, filtered by sport and date, with the language
     * required.
     */
    @GET("olympiad/schedule")
    suspend fun getOlympiadSchedule(
        @Query("sport_id") sportId: Int,
        @Query("date") date: LocalDate,
        @Query("lang") languageCode: String,
    ): ListResponse<OlympiadSchedule>

    // Offers of a subscription product
    @GET("products/{id}/offers")
    suspend fun getOffers(@Path("id") productId: Int): ObjectResponse<ApiProductOffer>
}
