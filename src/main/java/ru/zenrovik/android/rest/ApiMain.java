/*
 * Declares the app's HTTP endpoints as a Retrofit interface. They cover login and tokens, profile,
 * devices, channels and chat, purchases, tickets, news, shops, tournaments, games and matches.
 * Retrofit builds the client at runtime. Each method's verb and path come from its annotation, and
 * @Path, @Query and @Body fill the URL and body. Every method except refreshCall returns an RxJava
 * 2 Observable of retrofit2.Response, so callers read the status code and the body themselves.
 * Static Cache-Control request headers set how old a cached answer each call may accept.
 */
package ru.zenrovik.android.rest;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.CategoriesResponse;
import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ClubsResponse;
import ru.zenrovik.android.models.V2.CoinsOfferResponse;
import ru.zenrovik.android.models.V2.CoinsResult;
import ru.zenrovik.android.models.V2.DailyBonusResponse;
import ru.zenrovik.android.models.V2.DeviceResponse;
import ru.zenrovik.android.models.V2.EditAvatarRequest;
import ru.zenrovik.android.models.V2.EditTermsRequest;
import ru.zenrovik.android.models.V2.EditTermsResponse;
import ru.zenrovik.android.models.V2.EventReadRequest;
import ru.zenrovik.android.models.V2.EventSettingsRequest;
import ru.zenrovik.android.models.V2.EventsResponse;
import ru.zenrovik.android.models.V2.EventsSettingsResponse;
import ru.zenrovik.android.models.V2.LikeRequest;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.NewsDetailResponse;
import ru.zenrovik.android.models.V2.OnAirResponse;
import ru.zenrovik.android.models.V2.OnAirScheduleResponse;
import ru.zenrovik.android.models.V2.PrizeResponse;
import ru.zenrovik.android.models.V2.ProductOfferResponse;
import ru.zenrovik.android.models.V2.ProductSubscribeResponse;
import ru.zenrovik.android.models.V2.ProductsOfferResponse;
import ru.zenrovik.android.models.V2.ProfileExportRequest;
import ru.zenrovik.android.models.V2.ProfileRequest;
import ru.zenrovik.android.models.V2.PurchaseCoinsResponse;
import ru.zenrovik.android.models.V2.PurchaseRequest;
import ru.zenrovik.android.models.V2.PurchaseVipRequest;
import ru.zenrovik.android.models.V2.PurchaseVipResponse;
import ru.zenrovik.android.models.V2.SmartTVActivateRequest;
import ru.zenrovik.android.models.V2.SmartTVDeleteRequest;
import ru.zenrovik.android.models.V2.SmartTVResponse;
import ru.zenrovik.android.models.V2.SportsResponse;
import ru.zenrovik.android.models.V2.SubscribeProfileResponse;
import ru.zenrovik.android.models.V2.UpdateDeviceRequest;
import ru.zenrovik.android.models.V2.UpdatePushTokenRequest;
import ru.zenrovik.android.models.V2.UpdateUserNameRequest;
import ru.zenrovik.android.models.V2.UpdateUserNameResponse;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.models.V2.UserStatResponse;
import ru.zenrovik.android.models.V2.VersionResponse;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaRequest;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse;
import ru.zenrovik.android.models.auth.LoginRequest;
import ru.zenrovik.android.models.auth.LoginResponse;
import ru.zenrovik.android.models.auth.RefreshTokenRequest;
import ru.zenrovik.android.models.auth.RefreshTokenResponse;
import ru.zenrovik.android.models.auth.RegisterRequest;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.models.auth.UpdatePassMediaRequest;
import ru.zenrovik.android.models.billing.TransactionCancelRequest;
import ru.zenrovik.android.models.billing.TransactionCancelResponse;
import ru.zenrovik.android.models.billing.TransactionFinishRequest;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.models.billing.TransactionInitRequest;
import ru.zenrovik.android.models.billing.TransactionInitResponse;
import ru.zenrovik.android.models.billing.TransactionUnfinishRequest;
import ru.zenrovik.android.models.billing.TransactionUnfinishResponse;
import ru.zenrovik.android.models.chat.ChatItemsResponse;
import ru.zenrovik.android.models.chat.ChatMessageExRequest;
import ru.zenrovik.android.models.chat.ChatMessageRequest;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.models.device.RemoveDeviceRequest;
import ru.zenrovik.android.models.fwc.ClubInfoResponse;
import ru.zenrovik.android.models.fwc.GroupResponse;
import ru.zenrovik.android.models.fwc.MatchInfoResponse;
import ru.zenrovik.android.models.fwc.MatchPlayersResponse;
import ru.zenrovik.android.models.fwc.MediaResponse;
import ru.zenrovik.android.models.fwc.PlayersClubResponse;
import ru.zenrovik.android.models.fwc.ScheduleResponse;
import ru.zenrovik.android.models.fwc.StatResponse;
import ru.zenrovik.android.models.game.AnswerResponse;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.models.game.GameResponse;
import ru.zenrovik.android.models.game.GameResultsResponse;
import ru.zenrovik.android.models.game.GameStatEventsResponse;
import ru.zenrovik.android.models.game.MonthsResponse;
import ru.zenrovik.android.models.game.RequestAnswer;
import ru.zenrovik.android.models.game.RequestCustomAnswer;
import ru.zenrovik.android.models.game.VoteTeamRequest;
import ru.zenrovik.android.models.game.WinnersResponse;
import ru.zenrovik.android.models.game_points.GamePointsDetailResponse;
import ru.zenrovik.android.models.game_points.GamePointsResponse;
import ru.zenrovik.android.models.mbonus.MbCompleteResponse;
import ru.zenrovik.android.models.mbonus.MbGetCashBack;
import ru.zenrovik.android.models.mbonus.MbOperationResponse;
import ru.zenrovik.android.models.mbonus.MbShopInfoResponse;
import ru.zenrovik.android.models.mbonus.MbShopResponse;
import ru.zenrovik.android.models.mbonus.MbUrlResponse;
import ru.zenrovik.android.models.mediapass.MediaPassInfoResponse;
import ru.zenrovik.android.models.news.NewsItemsResponse;
import ru.zenrovik.android.models.ppv.PromoPPVResponse;
import ru.zenrovik.android.models.ppv.PurchasePPVRequest;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.models.ppv.TodayPPVResponse;
import ru.zenrovik.android.models.shop.AddToCartResponse;
import ru.zenrovik.android.models.shop.CartCount;
import ru.zenrovik.android.models.shop.CreateOrderResponse;
import ru.zenrovik.android.models.shop.Order;
import ru.zenrovik.android.models.shop.OrderItems;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.models.shop.v1.BasketCountResponse;
import ru.zenrovik.android.models.shop.v1.CartAdd;
import ru.zenrovik.android.models.shop.v1.CartChange;
import ru.zenrovik.android.models.shop.v1.CartDelete;
import ru.zenrovik.android.models.shop.v1.CartViewResponse;
import ru.zenrovik.android.models.shop.v1.CategoryResponse;
import ru.zenrovik.android.models.shop.v1.OrderResponse;
import ru.zenrovik.android.models.shop.v1.OrderShopCreateResponse;
import ru.zenrovik.android.models.shop.v1.OrderViewResponse;
import ru.zenrovik.android.models.shop.v1.ProductDetailResponse;
import ru.zenrovik.android.models.shop.v1.ProductResponse;
import ru.zenrovik.android.models.shop.v1.ShopListResponse;
import ru.zenrovik.android.models.tickets.InReserveResponse;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.OrderInfoResponse;
import ru.zenrovik.android.models.tickets.OrderRejectRequest;
import ru.zenrovik.android.models.tickets.OrdersInfoResponse;
import ru.zenrovik.android.models.tickets.PaymentRequest;
import ru.zenrovik.android.models.tickets.PaymentResponse;
import ru.zenrovik.android.models.tickets.RequestSeatReserve;
import ru.zenrovik.android.models.tickets.ReserveRequest;
import ru.zenrovik.android.models.tickets.ReserveResponse;
import ru.zenrovik.android.models.tickets.SeatsResponse;
import ru.zenrovik.android.models.tickets.TicketEventResponse;
import ru.zenrovik.android.models.tickets.TicketStadiumResponse;
import ru.zenrovik.android.models.tournament.ClubPlayersResponse;
import ru.zenrovik.android.models.tournament.FormResponse;
import ru.zenrovik.android.models.tournament.MatchInfoResponseV1;
import ru.zenrovik.android.models.tournament.PlayerResponse;
import ru.zenrovik.android.models.tournament.TableResponse;
import ru.zenrovik.android.models.tournament.TeamInfoResponse;
import ru.zenrovik.android.models.tournament.TournamentInfoResponse;
import ru.zenrovik.android.models.tournament.TournamentListResponse;
import ru.zenrovik.android.models.tournament.TournamentResponse;
import ru.zenrovik.android.models.tournament.TournamentsDatesResponse;
import ru.zenrovik.android.models.tournament.ToursResponse;

/**
 * Retrofit resolves a path that begins with "/" against the host root of the base URL, dropping
 * any path the base URL has. A path without it, such as "v2/epn/shop/list", is appended to the
 * base URL's path. The two forms reach the same address only when the base URL has no path, so
 * keep the form the neighbouring calls use. With Retrofit's RxJava adapter, each Observable runs
 * its request on subscribe, so every new subscription sends a new request.
 */
public interface ApiMain {

    /**
     * On a request, max-age=60 lets an HTTP cache, if the client has one, answer with a stored
     * copy up to 60 seconds old instead of going to the network.
     */
    @GET("/v2/directory/sports")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<SportsResponse>> getSports();

    /**
     * no-cache makes any HTTP cache check with the server before a stored copy is used, so the
     * version answer is never taken from an old copy without that check.
     */
    @GET("/v2/version/android")
    @Headers("Cache-Control: no-cache")
    Observable<Response<VersionResponse>> getVersion();

    //region v2 Авторизация
    @POST("/v2/security/registration")
    Observable<Response<RegisterResponse>> register(@Body RegisterRequest request);

    /**
     * The converter the Retrofit instance was built with writes LoginRequest into the request
     * body. There is no Cache-Control header, and standard HTTP caches do not store POST responses
     * anyway.
     */
    @POST("/v2/security/login")
    Observable<Response<LoginResponse>> login(@Body LoginRequest request);

    /**
     * This is the same endpoint as refresh below, but it returns a plain Call. A Call can run
     * synchronously with execute() on the current thread or asynchronously with enqueue(), with no
     * subscriber needed. Both take RefreshTokenRequest, so a change to this endpoint must be made
     * in both declarations.
     */
    @POST("/v2/security/refresh")
    Call<RefreshTokenResponse> refreshCall(@Body RefreshTokenRequest request);

    /**
     * With Retrofit's RxJava adapter, wrapping the body in Response means a non-2xx status arrives
     * as a normal item that carries its code and error body. onError is then left for network and
     * conversion failures.
     */
    @POST("/v2/security/refresh")
    Observable<Response<RefreshTokenResponse>> refresh(@Body RefreshTokenRequest request);
    // endregion

    //region v2 Профиль
    @GET("/v2/user/info")
    @Headers("Cache-Control: no-cache")
    Observable<Response<UserInfoResponse>> getUserInfoWC();

    /**
     * This uses the same path as getUserInfoWC just above, which sends no-cache. This variant
     * accepts a cached profile up to 60 seconds old, so a change made seconds ago may not show
     * through it.
     */
    @GET("/v2/user/info")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<UserInfoResponse>> getUserInfo();

    /**
     * The reply is the full UserInfoResponse, the same type getUserInfo returns. no-cache on a
     * POST only affects how caches treat the request.
     */
    @POST("/v2/user/avatar")
    @Headers("Cache-Control: no-cache")
    Observable<Response<UserInfoResponse>> editAvatar(@Body EditAvatarRequest request);

    /**
     * Java method names such as edit_terms and update_nickname have no effect on the request; only
     * the annotations decide the verb, path and body.
     */
    @POST("/v2/user/edit-terms")
    Observable<Response<EditTermsResponse>> edit_terms(@Body EditTermsRequest request);

    /**
     * This returns its own UpdateUserNameResponse, while editAvatar and editProfile both answer
     * with the full UserInfoResponse.
     */
    @POST("/v2/user/edit-username")
    Observable<Response<UpdateUserNameResponse>> update_nickname(@Body UpdateUserNameRequest request);

    /**
     * ProfileRequest is serialized as the body and the whole updated profile comes back. The
     * no-cache header here matches editAvatar's.
     */
    @POST("/v2/user/edit-profile")
    @Headers("Cache-Control: no-cache")
    Observable<Response<UserInfoResponse>> editProfile(@Body ProfileRequest request);
    //endregion

    //region v2 Аккаунт
    @POST("/v2/epn/action/get")
    @Headers("Cache-Control: no-cache")
    Observable<Response<BaseResponse>> getCashBack(@Body MbGetCashBack requests);

    /**
     * The path is relative, so it is appended to the base URL's path, unlike the
     * "/v2/epn/action/..." calls. Retrofit leaves a null sortField or direction out of the query
     * string.
     */
    @GET("v2/epn/shop/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MbShopResponse>> epnList(@Query("sortField") String sortField, @Query("sortDirection") String direction);

    /**
     * This paged overload shares the path above. limit and offset are primitive ints, so they are
     * always sent, even when 0, while a null name, sortField or direction is omitted. For example,
     * limit 20 and offset 40 send limit=20&offset=40.
     */
    @GET("v2/epn/shop/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MbShopResponse>> epnList(@Query("limit") int limit,
                                                 @Query("offset") int offset, @Query("name") String name,
                                                 @Query("sortField") String sortField,
                                                 @Query("sortDirection") String direction);

    /**
     * The int id fills the {id} segment; id 15 gives v2/epn/shop/15/view, resolved relative to the
     * base URL's path.
     */
    @GET("v2/epn/shop/{id}/view")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MbShopInfoResponse>> epnShop(@Path("id") int id);

    /**
     * Unlike epnShop just above, this path starts with "/", so the two shop calls can resolve to
     * different prefixes when the base URL has a path.
     */
    @GET("/v2/epn/shop/{id}/url")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MbUrlResponse>> getEpnUrl(@Path("id") int id);

    /**
     * No query parameters are sent, so paging is left entirely to the server's defaults.
     */
    @GET("/v2/epn/action/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MbOperationResponse>> epnOperations();

    /**
     * This overload shares the Java name and path of the call above. Retrofit tells them apart by
     * their Method objects, so each overload keeps its own annotations. Both numbers are always
     * sent, e.g. limit=10&offset=30.
     */
    @GET("/v2/epn/action/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MbOperationResponse>> epnOperations(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * no-cache makes the subscription list go to the server before any stored copy is reused.
     */
    @GET("/v2/user/subscriptions")
    @Headers("Cache-Control: no-cache")
    Observable<Response<SubscribeProfileResponse>> getProfileSubs();

    /**
     * The path is relative, like epnList and epnShop, so it depends on the base URL's path.
     */
    @GET("v2/epn/action/completed")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MbCompleteResponse>> epnCompleted();
    // endregion

    //region v2 Устройства
    @GET("/v2/mobile-device/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<DeviceResponse>> getDevices();

    /**
     * Removal is a POST to a "/remove" path with a RemoveDeviceRequest body, not an HTTP DELETE.
     */
    @POST("/v2/mobile-device/remove")
    @Headers("Cache-Control: no-cache")
    Observable<Response<BaseResponse>> removeDevice(@Body RemoveDeviceRequest request);

    /**
     * There is no Cache-Control header, unlike removeDevice; the reply is parsed into
     * BaseResponse.
     */
    @POST("/v2/mobile-device/update")
    Observable<Response<BaseResponse>> updateDevice(@Body UpdateDeviceRequest request);

    /**
     * ResponseBody is returned without conversion. Retrofit buffers it fully by default before
     * emitting it, and the caller parses any content itself.
     */
    @POST("/v2/mobile-device/update-push-token")
    Observable<Response<ResponseBody>> updatePushToken(@Body UpdatePushTokenRequest request);
    // endregion

    //region v2 Smart TV
    @GET("/v2/smart-device/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<SmartTVResponse>> getSmartTVList();

    @Headers("Cache-Control: no-cache")
    @POST("/v2/smart-device/activate")
    Observable<Response<BaseResponse>> activateSmartTV(@Body SmartTVActivateRequest request);

    /**
     * Deletion is a POST with a SmartTVDeleteRequest body to "/delete", and it shares BaseResponse
     * with activateSmartTV.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/smart-device/delete")
    Observable<Response<BaseResponse>> removeSmartTV(@Body SmartTVDeleteRequest request);
    // endregion

    //region v2 Каналы
    @GET("/v2/channel/{channel_id}/info")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ChannelInfoResponse>> getChannelInfo(@Path("channel_id") int channel);

    /**
     * The int fills {channel_id}, so 7 gives /v2/proxy/channel/7/check. no-cache makes every check
     * ask the server first.
     */
    @GET("/v2/proxy/channel/{channel_id}/check")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CheckResponse>> check(@Path("channel_id") int channnelId);

    /**
     * Retrofit URL-encodes the String into the path segment, so a "/" inside mediaId becomes %2F
     * and stays inside one segment. A null mediaId makes Retrofit throw when it builds the
     * request.
     */
    @GET("v2/proxy/media/{media_id}/check")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CheckResponse>> checkNewsVideo(@Path("media_id") String mediaId);

    /**
     * This is one of three ppv checks that all return CheckResponse: /v2/user/ppv/{id}/proxy/check
     * here, relative v2/proxy/ppv/{id}/check in checkPPVVideoEx, and
     * /v2/user/ppv/{id}/proxy/checkppv in checkPPVVideoV2. The caller picks one by choosing the
     * method.
     */
    @GET("/v2/user/ppv/{ppv_id}/proxy/check")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CheckResponse>> checkPPVVideo(@Path("ppv_id") String ppvId);

    /**
     * This path is relative and has no "/user" segment, so it differs from checkPPVVideo both in
     * path and in how it resolves against the base URL.
     */
    @GET("v2/proxy/ppv/{ppv_id}/check")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CheckResponse>> checkPPVVideoEx(@Path("ppv_id") String ppvId);

    /**
     * This differs from checkPPVVideo only in its last segment, "checkppv" instead of "check"; the
     * path and response type are otherwise the same.
     */
    @GET("/v2/user/ppv/{ppv_id}/proxy/checkppv")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CheckResponse>> checkPPVVideoV2(@Path("ppv_id") String ppvId);

    /**
     * Without limit or offset, the server decides how many chat items come back.
     */
    @GET("v2/channel-chat/{channel_id}/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ChatItemsResponse>> channelChat(@Path("channel_id") int channel);

    /**
     * This is the paged form of channelChat on the same path; limit and offset are ints and so are
     * always sent.
     */
    @GET("v2/channel-chat/{channel_id}/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ChatItemsResponse>> channelChatP(@Path("channel_id") int channel,
                                                         @Query("limit") int limit,
                                                         @Query("offset") int offset);

    /**
     * This overload posts ChatMessageRequest. Java chooses between the two postMessage overloads
     * at compile time from the argument's static type, and that choice decides which body type
     * gets serialized.
     */
    @POST("v2/channel-chat/{channel_id}/message")
    Observable<Response<ChatMessageResponse>> postMessage(@Path("channel_id") int channel, @Body ChatMessageRequest msg);

    /**
     * This overload posts ChatMessageExRequest to the same channel-chat path.
     * postMessageSecondScreen sends the same body type to the game chat.
     */
    @POST("v2/channel-chat/{channel_id}/message")
    Observable<Response<ChatMessageResponse>> postMessage(@Path("channel_id") int channel, @Body ChatMessageExRequest request);

    /**
     * The {game_id} int picks the game chat. The response type is the same ChatMessageResponse as
     * postMessage.
     */
    @POST("v2/game-chat/{game_id}/message")
    Observable<Response<ChatMessageResponse>> postMessageSecondScreen(@Path("game_id") int gameId, @Body ChatMessageExRequest request);

    /**
     * This unfiltered product list always asks the server first.
     */
    @GET("/v2/product/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ProductSubscribeResponse>> products();

    /**
     * This overload adds channel as an int, so it is always sent, and it accepts a cached list up
     * to 120 seconds old, unlike the no-cache form above.
     */
    @GET("/v2/product/list")
    @Headers("Cache-Control: max-age=120")
    Observable<Response<ProductSubscribeResponse>> products(@Query("channel") int channel);

    /**
     * This is a different path, "/v2/product/offers". Each Integer in productIds becomes its own
     * productIds[] parameter, in list order, so [3, 5] yields two parameters. An empty list adds
     * none, and a null list or store is omitted.
     */
    @GET("/v2/product/offers")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ProductsOfferResponse>> products(@Query("productIds[]") ArrayList<Integer> productIds, @Query("store") String store);

    /**
     * This path sits under /auth/api rather than /v2 and keeps its trailing slash. The reply is
     * CoinsResult, not a Response-suffixed model.
     */
    @GET("/auth/api/coins/")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CoinsResult>> getCoins();

    /**
     * The int fills {product_id}, and store goes in the query; a null store is left out.
     */
    @GET("/v2/product/{product_id}/offers")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ProductOfferResponse>> product(@Path("product_id") int productId,
                                                       @Query("store") String store);

    /**
     * The Strings from sortField to channel are each omitted when null, while limit and offset are
     * always sent. For example, limit 20, offset 0, store set and kind null sends limit, offset
     * and store only.
     */
    @GET("/v2/offer/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ProductOfferResponse>> offerList(@Query("limit") int limit,
                                                         @Query("offset") int offset,
                                                         @Query("sortField") String sortField,
                                                         @Query("sortDirection") String sortDirection,
                                                         @Query("store") String store,
                                                         @Query("kind") String kind,
                                                         @Query("product") String product,
                                                         @Query("channel") String channel);

    /**
     * This is the same /v2/offer/list path as the paged overload, but it is parsed as
     * CoinsOfferResponse. The declared return type, not the server, decides how the body is read,
     * and here no limit or offset is sent.
     */
    @GET("/v2/offer/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CoinsOfferResponse>> offerList(@Query("store") String store, @Query("kind") String kind,
                                                       @Query("sortField") String sortField);

    /**
     * Both purchase overloads post to /v2/transaction/new. The argument's static type picks the
     * overload, and with it whether the reply comes back raw, as here, or parsed as
     * PurchaseCoinsResponse.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/transaction/new")
    Observable<Response<ResponseBody>> purchase(@Body PurchasePPVRequest request);

    /**
     * This overload takes PurchaseRequest and parses the reply into PurchaseCoinsResponse; the
     * path and headers match the PPV form above.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/transaction/new")
    Observable<Response<PurchaseCoinsResponse>> purchase(@Body PurchaseRequest request);

    /**
     * This is a separate /vip path with no Cache-Control header, unlike both purchase overloads.
     */
    @POST("/v2/transaction/vip")
    Observable<Response<PurchaseVipResponse>> purchaseVip(@Body PurchaseVipRequest product);

    // endregion

    //region v2 Оплата Google
    @Headers("Cache-Control: no-cache")
    @POST("/v2/purchase/google/cancel")
    Observable<Response<TransactionCancelResponse>> transactionCancel(@Body TransactionCancelRequest request);

    /**
     * The Google purchase calls share the /v2/purchase/google/ prefix. Each one posts its own
     * request type and receives its own response type, so changing that prefix means editing all
     * four.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/purchase/google/finish")
    Observable<Response<TransactionFinishResponse>> transactionFinish(@Body TransactionFinishRequest request);

    /**
     * init uses the same no-cache header and body-in, typed-body-out pattern as cancel and finish.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/purchase/google/init")
    Observable<Response<TransactionInitResponse>> transactionInit(@Body TransactionInitRequest request);

    /**
     * This posts TransactionUnfinishRequest to "/unfinished" and parses
     * TransactionUnfinishResponse.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/purchase/google/unfinished")
    Observable<Response<TransactionUnfinishResponse>> transactionUnfinishedComplete(@Body TransactionUnfinishRequest request);
    // endregion

    // region v2 Билеты
    @Headers("Cache-Control: max-age=10")
    @GET("/v2/tickets/event/list")
    Observable<Response<TicketEventResponse>> getTicketEvents();

    /**
     * max-age=10 lets a cache serve event details up to 10 seconds old, which is the same limit as
     * the event list.
     */
    @Headers("Cache-Control: max-age=10")
    @GET("/v2/tickets/event/{id}")
    Observable<Response<TicketStadiumResponse>> getTicketEvent(@Path("id") int id);

    /**
     * This takes two path values: eventId as an int and sectorId as a String, which is
     * URL-encoded. eventId 12 with sectorId "A3" gives /v2/tickets/event/12/seats/A3.
     */
    @Headers("Cache-Control: max-age=10")
    @GET("/v2/tickets/event/{eventId}/seats/{sectorId}")
    Observable<Response<SeatsResponse>> getPlaces(@Path("eventId") int eventId, @Path("sectorId") String sectorId);

    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/order/create")
    Observable<Response<OrderCreateResponse>> ticketsOrderCreate();

    /**
     * reserveSeat has two overloads on this same path. This one posts RequestSeatReserve and
     * returns the raw body, and the one below posts ReserveRequest and parses ReserveResponse. The
     * argument type picks between them.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/seat/reserve")
    Observable<Response<ResponseBody>> reserveSeat(@Body RequestSeatReserve request);

    /**
     * This takes the same RequestSeatReserve type as the first reserveSeat, so one request object
     * can be used for both reserve and unreserve.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/seat/unreserve")
    Observable<Response<ResponseBody>> unreserveSeat(@Body RequestSeatReserve request);

    /**
     * orderReject and cancelOrder post the same OrderRejectRequest type to different paths,
     * "/reject" and "/cancel", and both return the raw body.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/order/reject")
    Observable<Response<ResponseBody>> orderReject(@Body OrderRejectRequest request);

    /**
     * This differs from orderReject only by its path; both the body and the response handling are
     * the same.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/order/cancel")
    Observable<Response<ResponseBody>> cancelOrder(@Body OrderRejectRequest request);

    /**
     * This is the typed reserveSeat overload; a ReserveRequest argument routes here and the reply
     * is parsed into ReserveResponse.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/seat/reserve")
    Observable<Response<ReserveResponse>> reserveSeat(@Body ReserveRequest request);

    /**
     * This posts PaymentRequest to "/order/payment-url" and parses PaymentResponse.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/order/payment-url")
    Observable<Response<PaymentResponse>> ticketsPayment(@Body PaymentRequest request);

    /**
     * The int fills {order_id}; 42 gives /v2/tickets/order/42/info.
     */
    @GET("/v2/tickets/order/{order_id}/info")
    @Headers("Cache-Control: no-cache")
    Observable<Response<OrderInfoResponse>> getOrderInfo(@Path("order_id") int orderId);

    /**
     * This GET has no parameters, and no-cache keeps the reserve state from being taken from an
     * old copy without a check.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/v2/tickets/seat/in-reserve")
    Observable<Response<InReserveResponse>> inReserve();

    /**
     * This POST has no body. Its raw reply is buffered but not parsed.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/tickets/reserve/clear-all")
    Observable<Response<ResponseBody>> clearAll();

    /**
     * getOrdersList and getOrderInfoExt request the same /v2/tickets/order/list. This one parses
     * OrdersInfoResponse, while the other returns the unparsed body.
     */
    @GET("/v2/tickets/order/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<OrdersInfoResponse>> getOrdersList();

    /**
     * This is the same path and header as getOrdersList, but the reply is left as a raw
     * ResponseBody for the caller to read.
     */
    @GET("/v2/tickets/order/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> getOrderInfoExt();
    // endregion

    // region v2 Лента
    @GET("/v2/news/categories")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<CategoriesResponse>> getCategories();

    /**
     * limit, offset and favorites are ints and always sent. A null String is dropped, and each
     * element of tournaments or teams becomes its own tournaments[] or teams[] parameter. For
     * example, teams [4, 9] with q null sends two teams[] entries and no q.
     */
    @GET("/v2/news/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<NewsItemsResponse>> getNewsListP(@Query("limit") int limit,
                                                         @Query("offset") int offset,
                                                         @Query("type") String type,
                                                         @Query("textType") String textType,
                                                         @Query("favorites") int favorites,
                                                         @Query("sortField") String sortField,
                                                         @Query("sortDirection") String sortDirection,
                                                         @Query("category") String category,
                                                         @Query("tournaments[]") ArrayList<Integer> tournaments,
                                                         @Query("teams[]") ArrayList<Integer> teams,
                                                         @Query("q") String q);

    /**
     * This uses the same path as getNewsListP but with no parameters, a raw body and a 60-second
     * cache allowance.
     */
    @GET("/v2/news/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<ResponseBody>> getNewsList();

    /**
     * The String id is URL-encoded into {id}, and highlights may be served from a cache up to 30
     * seconds old.
     */
    @GET("/v2/match/{id}/highlights")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<NewsItemsResponse>> getMatchHighlights(@Path("id") String id);

    /**
     * This is the game counterpart of getMatchHighlights, with an int {game_id} and a raw body
     * instead of NewsItemsResponse.
     */
    @GET("/v2/game/{game_id}/highlights")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<ResponseBody>> gameHighlights(@Path("game_id") int game_id);

    /**
     * This matches getNewsListP minus textType and the list filters; favorites is an int and so is
     * always sent. The reply is a raw body.
     */
    @GET("/v2/wc/news/list")
    @Headers("Cache-Control: no-cache")
     Observable<Response<ResponseBody>> getFwcNewsListP(@Query("limit") int limit,
                                                         @Query("offset") int offset,
                                                         @Query("type") String type,
                                                         @Query("favorites") int favorites,
                                                         @Query("sortField") String sortField,
                                                         @Query("sortDirection") String sortDirection,
                                                         @Query("category") String category,
                                                         @Query("q") String q);

    /**
     * The String id is URL-encoded into the path; a null id makes Retrofit throw before any
     * request is sent.
     */
    @GET("/v2/news/{id}")
    @Headers("Cache-Control: no-cache")
    Observable<Response<NewsDetailResponse>> getNewsItem(@Path("id") String id);

    /**
     * The int {id} picks the tournament; limit and offset are always sent, and a null q is left
     * out.
     */
    @GET("/v2/tournament/{id}/highlights")
    @Headers("Cache-Control: max-age=10")
    Observable<Response<NewsItemsResponse>> getTourHighlights(@Path("id") int id,
                                                              @Query("limit") int limit,
                                                              @Query("offset") int offset,
                                                              @Query("q") String q);

    /**
     * The String newsId fills the path and the LikeRequest body is serialized. The reply is parsed
     * into LikesResponse.
     */
    @POST("/v2/news/{newsId}/set")
    Observable<Response<LikesResponse>> setLike(@Path("newsId") String newsId, @Body LikeRequest request);

    /**
     * The path is relative, and match is an int, so it is always sent.
     */
    @GET("v2/wc/cams/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> getCams(@Query("match") int match);
    // endregion

    // region v2 Сайт
    @POST("/v2/user/merge")
    Observable<Response<ResponseBody>> userMerge(@Body ProfileExportRequest request);

    //endregion

    // region v2 Отправить данные о клике
    @GET()
    @Headers("Cache-Control: no-cache")
    Observable<Response<BannerResponse>> bannerClick(@Url String url);
    //endregion

    //region v2 Баннер
    @GET("/v2/adv/place/{place_id}/banner")
    @Headers("Cache-Control: no-cache")
    Observable<Response<BannerResponse>> getBanner(@Path("place_id") String place);
    //endregion

    //region v2 Бонусы
    @GET("/v1/bonuses/my")
    Observable<Response<DailyBonusResponse>> dailyMyBonus();

    @POST("/v1/bonuses/recv")
    Observable<Response<BaseResponse>> activateDailyBonus();
    // endregion

    //region v1 Магазин
    @GET("/v1/market/orders")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ArrayList<Order>>> getOrders();

    /**
     * The String id is URL-encoded into /v1/market/orders/{id}, the single-order form of
     * getOrders.
     */
    @GET("/v1/market/orders/{id}")
    @Headers("Cache-Control: no-cache")
    Observable<Response<OrderItems>> getOrderItems(@Path("id") String id);

    /**
     * Although it sits among the v1 calls, this path is /v2/market/order/list and parses
     * OrderResponse.
     */
    @GET("/v2/market/order/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<OrderResponse>> getOrderList();

    /**
     * The String order fills {id}; it is the v2 detail counterpart of getOrderItems.
     */
    @GET("/v2/market/order/{id}/view")
    @Headers("Cache-Control: no-cache")
    Observable<Response<OrderViewResponse>> getOrder(@Path("id") String order);

    /**
     * A null token is left out of the query, so the request then carries no token at all.
     */
    @GET("/v1/market/orders/prototype")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CreateOrderResponse>> getOrderData(@Query("token") String token);

    /**
     * This uses the same GET /v1/market/orders path as getOrders; only the token query and the raw
     * return type set it apart.
     */
    @GET("/v1/market/orders")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> createOrder(@Query("token") String token);

    /**
     * The body is a bare JSON array read straight into ArrayList<ShopsFeed>, with no wrapper
     * object, and may come from a cache up to 60 seconds old.
     */
    @GET("/v1/market/feed/shops")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<ArrayList<ShopsFeed>>> getShopsFeed();

    /**
     * The path is relative and shopName is URL-encoded into {shop}.
     */
    @GET("v1/market/feed/{shop}")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> getShop(@Path("shop") String shopName);

    /**
     * This is the String-path v1 getProducts. The int-path v2 overload further down shares the
     * name, and Java picks between them by argument types.
     */
    @GET("v1/market/feed/{shop}/{catalog}")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> getProducts(@Path("shop") String shopName, @Path("catalog") String category);

    /**
     * Both path values and the page number are always sent; page 2 gives
     * .../{catalog}/products?page=2. The reply is a bare array of ProductItem.
     */
    @GET("v1/market/feed/{shop}/{catalog}/products")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ArrayList<ProductItem>>> getNextProducts(@Path("shop") String shopName, @Path("catalog") String category, @Query("page") int page);

    /**
     * This takes three URL-encoded String segments. The int-path v2 getProduct below is a separate
     * overload.
     */
    @GET("v1/market/feed/{shop}/{catalog}/{product}")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> getProduct(@Path("shop") String shopName, @Path("catalog") String category, @Path("product") String product);

    /**
     * This v1 getCount has no parameters; getCount(int shopId) further down hits the v2 basket
     * count instead.
     */
    @GET("v1/market/cart/total")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CartCount>> getCount();

    /**
     * Retrofit sends a RequestBody as-is, without the converter, so the caller builds the content
     * and its media type.
     */
    @Headers("Cache-Control: no-cache")
    @POST("v1/market/cart/products/{shop}/{product}")
    Observable<Response<AddToCartResponse>> addToCart(@Path("shop") String shopName,
                                                      @Path("product") String product,
                                                      @Body RequestBody params);

    /**
     * This is a PUT with three path segments, and like addToCart it sends the RequestBody as
     * given.
     */
    @Headers("Cache-Control: no-cache")
    @PUT("v1/market/cart/products/{shop}/{product}/{sku}")
    Observable<Response<AddToCartResponse>> updateCart(@Path("shop") String shopName,
                                                       @Path("product") String product, @Path("sku") String sku,
                                                       @Body RequestBody request);

    /**
     * This GET is relative with no parameters, and its raw body is buffered for the caller.
     */
    @GET("v1/market/cart/feed")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> getCart();

    // endregion

    //region v2 Магазин
    @GET("/v2/market/shop/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<ShopListResponse>> getShopList();

    /**
     * parent is a boxed Integer, so passing null drops it from the query, while any number,
     * including 0, is sent.
     */
    @GET("/v2/market/{shopId}/category/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<CategoryResponse>> getCategoryList(@Path("shopId") int shopId,
                                                           @Query("parent") Integer parent);

    /**
     * This is the v2 overload of getProducts with int paths. For example, shopId 3, categoryID 8,
     * limit 20, offset 40 gives /v2/market/3/category/8/product/list?limit=20&offset=40.
     */
    @GET("/v2/market/{shopId}/category/{categoryID}/product/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<ProductResponse>> getProducts(@Path("shopId") int shopId,
                                                      @Path("categoryID") int categoryID,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset);

    /**
     * The ints fill {shopId} and {productId}, and the reply may be up to 60 seconds old from a
     * cache.
     */
    @GET("/v2/market/{shopId}/product/{productId}/view")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<ProductDetailResponse>> getProduct(@Path("shopId") int shopId,
                                                           @Path("productId") int productId);

    /**
     * The basket is per shop, so shopId picks which basket is returned. no-cache keeps the basket
     * from being taken from an old copy without a check.
     */
    @GET("/v2/market/{shopId}/basket/view")
    @Headers("Cache-Control: no-cache")
    Observable<Response<CartViewResponse>> getCartList(@Path("shopId") int shopId);

    /**
     * This path is relative, while getCartList and getCount use "/v2/market/...". The CartAdd body
     * is serialized and the reply is left raw.
     */
    @Headers("Cache-Control: no-cache")
    @POST("v2/market/{shopId}/basket/add")
    Observable<Response<ResponseBody>> cartAdd(@Path("shopId") int shopId,
                                               @Body CartAdd request);

    /**
     * This is relative like cartAdd; it posts CartDelete to the same shop basket.
     */
    @Headers("Cache-Control: no-cache")
    @POST("v2/market/{shopId}/basket/delete")
    Observable<Response<ResponseBody>> cartDelete(@Path("shopId") int shopId,
                                               @Body CartDelete request);

    /**
     * This is relative like cartAdd; it posts CartChange, and the reply is raw.
     */
    @Headers("Cache-Control: no-cache")
    @POST("v2/market/{shopId}/basket/change")
    Observable<Response<ResponseBody>> cartChange(@Path("shopId") int shopId,
                                               @Body CartChange request);

    /**
     * This overload of v1 getCount takes shopId and reads the v2 basket count as
     * BasketCountResponse.
     */
    @GET("/v2/market/{shopId}/basket/count")
    @Headers("Cache-Control: no-cache")
    Observable<Response<BasketCountResponse>> getCount(@Path("shopId") int shopId);

    /**
     * This POST has no body and no shopId, so its path does not name a shop.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/v2/market/order/create")
    Observable<Response<OrderShopCreateResponse>> orderCreate();

    //endregion

    // region v2 Тв
    @GET("/v2/tv/on-air")
    @Headers("Cache-Control: max-age=20")
    Observable<Response<OnAirResponse>> getOnAIR();

    /**
     * This path is relative and both values are URL-encoded into it; the date String is used
     * exactly as given.
     */
    @GET("v2/channel/{channel_id}/schedule/{date}")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<OnAirScheduleResponse>> getSchedule(@Path("channel_id") int channelId, @Path("date") String date);
    // endregion

    //region v2 Турниры
    @GET("/v2/tournament/sports")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<SportsResponse>> getTournamentSports();

    /**
     * All five parameters are boxed, so each is left out when null. Query names come from the
     * annotations, not the Java names: sports is sent as alias, id as sport and tournament as id.
     */
    @GET("/v2/tournament/list")
    @Headers("Cache-Control: max-age=10")
    Observable<Response<TournamentListResponse>> getTournamentList(@Query("limit") Integer limit, @Query("offset") Integer offset,
                                                                   @Query("alias") String sports, @Query("sport") Integer id,
                                                                   @Query("id") Integer tournament);

    /**
     * The int fills {id}, and tournament info may be up to 60 seconds old from a cache.
     */
    @GET("/v2/tournament/{id}/info")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<TournamentInfoResponse>> getTournamentInfo(@Path("id") int id);

    /**
     * limit and offset are always sent; the table may come from a cache up to 30 seconds old.
     */
    @GET("/v2/tournament/{id}/table")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<TableResponse>> getTablePromo(@Path("id") int id, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * This is an int path with no query, and the reply is ClubsResponse, the same type getClubs
     * returns.
     */
    @GET("/v2/tournament/{id}/teams")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<ClubsResponse>> getTeamsPromo(@Path("id") int id);

    /**
     * limit and offset are always sent, and a null q is omitted.
     */
    @GET("/v2/directory/sport-teams")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<ClubsResponse>> getClubs(@Query("q") String q, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * A null tournament drops the filter from the query.
     */
    @GET("/v2/match/promo")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<TournamentResponse>> getTourPromo(@Query("tournament") Integer tournament);

    /**
     * A null tournament is omitted, but team, limit and offset are ints and are always sent.
     */
    @GET("/v2/match/list")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<TournamentResponse>> getTeamMatches(@Query("tournament") Integer tournament, @Query("team") int team,
                                                      @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The int fills {id}, and the team may be up to 30 seconds old from a cache.
     */
    @GET("/v2/team/{id}")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<TeamInfoResponse>> getTeam(@Path("id") int id);

    /**
     * tournament is boxed, so null drops it from the query.
     */
    @GET("/v2/team/{id}/players")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<ClubPlayersResponse>> getTeamPlayers(@Path("id") int id, @Query("tournament") Integer tournament);

    /**
     * The int fills {id}; the reply is PromoPPVResponse.
     */
    @GET("/v2/tournament/{id}/ppv/promo")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<PromoPPVResponse>> getPPVPromo(@Path("id") int id);

    /**
     * A null channel drops the filter, and no-cache makes the user's own list ask the server
     * first.
     */
    @GET("/v2/user/ppv/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<PurchasePPVResponse>> getMyPPVList(@Query("channel") Integer channel);

    /**
     * sortField and channel are left out when null, and limit and offset are always sent.
     */
    @GET("/v2/ppv/list")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<TodayPPVResponse>> listPPV(@Query("sortField") String sortField, @Query("limit") int limit, @Query("offset") int offset, @Query("channel") Integer channel);

    /**
     * channel is optional: null leaves it out.
     */
    @GET("/v2/ppv/today")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<TodayPPVResponse>> todayPPV(@Query("channel") Integer channel);

    /**
     * max-age=3 lets a cached copy up to 3 seconds old be used. The date String is URL-encoded
     * into the path.
     */
    @GET("/v2/user/ppv/filter/{channel_id}/{date}")
    @Headers("Cache-Control: max-age=3")
    Observable<Response<PurchasePPVResponse>> getMyPPV(@Path("channel_id") int channelId, @Path("date") String date);
    //endregion

    // region v2 Мероприятия
    @GET("/v2/notification/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<EventsResponse>> notifications(@Query("type") String type);

    /**
     * This relative POST serializes EventReadRequest and parses BaseResponse.
     */
    @POST("v2/notification/read")
    Observable<Response<BaseResponse>> notificationsRead(@Body EventReadRequest request);

    /**
     * This is relative; notificationsSettings below parses into the same EventsSettingsResponse.
     */
    @GET("v2/notification-type/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<EventsSettingsResponse>> notificationsType();

    /**
     * This shares EventsSettingsResponse with notificationsType, but it may be served from a cache
     * up to 60 seconds old.
     */
    @GET("v2/notification-settings/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<EventsSettingsResponse>> notificationsSettings();


    /**
     * The EventSettingsRequest body is serialized and the raw reply is left for the caller to
     * read.
     */
    @POST("v2/notification-settings/toggle")
    Observable<Response<ResponseBody>> notificationsToggle(@Body EventSettingsRequest request);
    // endregion

    // region v2 Призы
    @GET("/v2/prize/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<PrizeResponse>> getPrizes();
    //endregion

    // region v2 Игра
    @GET("v2/game/{game_id}/items")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> getGame(@Path("game_id") int game_id, @Query("status") String status);

    /**
     * This uses the same path and parameters as getGame, but it parses GameResponse instead of
     * returning a raw body. A null status is omitted.
     */
    @GET("v2/game/{game_id}/items")
    @Headers("Cache-Control: no-cache")
    Observable<Response<GameResponse>> getGameEx(@Path("game_id") int game_id, @Query("status") String status);

    /**
     * The int fills {game_id} and RequestAnswer is the body; the reply is AnswerResponse.
     */
    @Headers("Cache-Control: no-cache")
    @POST("v2/game/{game_id}/set-answer")
    Observable<Response<AnswerResponse>> gameAnswer(@Path("game_id") int game_id, @Body RequestAnswer request);

    /**
     * This posts RequestCustomAnswer to "/set-custom-answer" and returns the same AnswerResponse
     * as gameAnswer.
     */
    @Headers("Cache-Control: no-cache")
    @POST("v2/game/{game_id}/set-custom-answer")
    Observable<Response<AnswerResponse>> gameCustomAnswer(@Path("game_id") int game_id, @Body RequestCustomAnswer request);

    /**
     * max-age=2 lets a cache answer with game info up to 2 seconds old.
     */
    @GET("v2/game/{game_id}/info")
    @Headers("Cache-Control: max-age=2")
    Observable<Response<GameInfoResponse>> getGameInfo(@Path("game_id") int game_id);

    /**
     * This GET has no parameters, and no-cache makes it ask the server each time.
     */
    @GET("/v2/game/rating/months")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MonthsResponse>> getRatingMonths();

    /**
     * The date String is URL-encoded into {date}, and limit and offset are always sent.
     */
    @GET("/v2/game/rating/month/{date}/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<UserStatResponse>> getRatingMonthList(@Path("date") String date, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * This overload has the same path and sends no paging parameters, leaving page size to the
     * server.
     */
    @GET("/v2/game/rating/month/{date}/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<UserStatResponse>> getRatingMonthList(@Path("date") String date);

    /**
     * This takes the same date segment as getRatingMonthList and parses MyRateResponse.
     */
    @GET("/v2/game/rating/month/{date}/my")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MyRateResponse>> getRatingMonthMy(@Path("date") String date);

    /**
     * The paged form accepts a cached rating list up to 60 seconds old.
     */
    @GET("/v2/game/{game_id}/rating/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<UserStatResponse>> getGamePlayerRate(@Path("game_id")int game, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * This is the unpaged overload on the same path and with the same cache allowance.
     */
    @GET("/v2/game/{game_id}/rating/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<UserStatResponse>> getGamePlayerRate(@Path("game_id")int game);

    /**
     * This is the user's own rating for one game, and it may be up to 30 seconds old from a cache.
     */
    @GET("/v2/game/{game_id}/rating/my")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<MyRateResponse>> getMyRate(@Path("game_id")int gameId);

    /**
     * A null period is dropped, and limit and offset are always sent. The raw body is returned for
     * the caller to parse.
     */
    @GET("/v2/game/list")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<ResponseBody>> getGameList(@Query("limit") int limit, @Query("offset") int offset, @Query("period") String period);

    /**
     * This is an int path with no-cache, and the reply is left raw.
     */
    @GET("/v2/game/{game_id}/view")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ResponseBody>> gameView(@Path("game_id")int gameId);

    /**
     * The int fills {game_id}, and the reply may be up to 60 seconds old from a cache.
     */
    @GET("/v2/game/{game_id}/winners")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<WinnersResponse>> gameWinners(@Path("game_id")int gameId);

    /**
     * no-cache keeps the game event list from being taken from an old copy without a check.
     */
    @GET("/v2/game/{game_id}/events")
    @Headers("Cache-Control: no-cache")
    Observable<Response<GameStatEventsResponse>> gameEvents(@Path("game_id")int gameId);

    /**
     * The reply is parsed as StatResponse, the same type getMatchStatistic returns.
     */
    @GET("/v2/game/{game_id}/statistics")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<StatResponse>> gameStatistic(@Path("game_id")int gameId);

    /**
     * max-age=180 allows a player list up to three minutes old.
     */
    @GET("/v2/game/{game_id}/players")
    @Headers("Cache-Control: max-age=180")
    Observable<Response<MatchPlayersResponse>> gamePlayers(@Path("game_id")int gameId);

    /**
     * This is relative and shares the game-chat prefix used by postMessageSecondScreen.
     */
    @GET("v2/game-chat/{game_id}/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ChatItemsResponse>> gameChat(@Path("game_id") int gameId);

    /**
     * This is the paged form of gameChat; limit and offset are always sent.
     */
    @GET("v2/game-chat/{game_id}/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ChatItemsResponse>> gameChatP(@Path("game_id") int gameId, @Query("limit") int limit,
                                                      @Query("offset") int offset);
    /**
     * max-age=180 allows a results copy up to three minutes old.
     */
    @GET("/v2/game/{game_id}/results")
    @Headers("Cache-Control: max-age=180")
    Observable<Response<GameResultsResponse>> gameResults(@Path("game_id") int game_id);

    /**
     * The VoteTeamRequest body carries the vote, since the path has no game id.
     */
    @POST("/v2/game/team-vote")
    Observable<Response<ResponseBody>> voteTeam(@Body VoteTeamRequest req);

    /**
     * Both values are boxed, so either one can be left out by passing null.
     */
    @GET("/v2/game-points/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<GamePointsResponse>> gamePointsList(@Query("limit") Integer limit, @Query("offset") Integer offset);


    /**
     * The int fills {gameId}, and a null limit or offset is omitted.
     */
    @GET("/v2/game-points/{gameId}")
    @Headers("Cache-Control: no-cache")
    Observable<Response<GamePointsDetailResponse>> gamePointsDetailList(@Path("gameId") int id, @Query("limit") Integer limit, @Query("offset") Integer offset);

    // endregion

    // region v2 Медиапасс
    @GET("v2/init/index")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MediaPassInfoResponse>> passMediaInfo();

    /**
     * This POST has no Cache-Control header; it parses AuthorizationPassMediaResponse.
     */
    @POST("/v2/pass-media/authorization")
    Observable<Response<AuthorizationPassMediaResponse>> passMediaAuthorization(@Body AuthorizationPassMediaRequest request);

    /**
     * This returns the same AuthorizationPassMediaResponse as passMediaAuthorization, from the
     * "/update" path.
     */
    @POST("/v2/pass-media/update")
    Observable<Response<AuthorizationPassMediaResponse>> passMediaUpdate(@Body UpdatePassMediaRequest request);
    // endregion

    // region v2 Матчи
    @GET(" /v2/wc/match/players")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MatchPlayersResponse>> getPlayersMatch(@Query("match") int match);

    /**
     * The path is relative, and club is an int, so it is always sent.
     */
    @GET("v2/wc/club/players")
    @Headers("Cache-Control: no-cache")
    Observable<Response<PlayersClubResponse>> getPlayersClub(@Query("club") int club);

    /**
     * club is always sent, and no-cache makes the request ask the server first.
     */
    @GET("/v2/wc/club/view")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ClubInfoResponse>> getClubInfo(@Query("club") int club);

    /**
     * match is always sent, and a null type is omitted.
     */
    @GET("/v2/wc/match/media")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MediaResponse>> getMedia(@Query("match") int match, @Query("type") String type);

    /**
     * This shares StatResponse with gameStatistic, here selected by the match query.
     */
    @GET("/v2/wc/statistics/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<StatResponse>> getStatistic(@Query("match") int match);

    /**
     * This path is relative. type, group and stage are dropped when null, and clubId is boxed, so
     * null drops it too.
     */
    @GET("v2/wc/match/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ScheduleResponse>> getScheduleMatches(@Query("type") String type, @Query("group") String group,
                                                              @Query("stage") String stage, @Query("club") Integer clubId);

    /**
     * This match-view call is a separate overload of getMatchInfo: an int argument routes here,
     * and a String argument routes to the v2 form further down.
     */
    @GET("/v2/wc/match/view")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MatchInfoResponse>> getMatchInfo(@Query("match") int matchId);

    /**
     * Every argument is boxed or a list, so any null is omitted. Each list element becomes a
     * repeated tournamentIds[] or excludeTournaments[] parameter. For example, tour [1, 2] and the
     * rest null sends only two tournamentIds[] entries.
     */
    @GET("/v2/match/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<TournamentResponse>> getMatchList(@Query("tournamentIds[]") ArrayList<Integer> tour,
                                                          @Query("tournament") Integer tournament,
                                                          @Query("tour") String tourId,
                                                          @Query("date") String datestring,
                                                          @Query("limit") Integer limit,
                                                          @Query("offset") Integer offset,
                                                          @Query("excludeTournaments[]") ArrayList<Integer> exlude);

    /**
     * Each tournament id becomes its own tournaments[] parameter, and an empty list sends none.
     */
    @GET("/v2/match/calendar")
    @Headers("Cache-Control: max-age=60")
    Observable<Response<TournamentsDatesResponse>> getTournamentDates(@Query("tournaments[]") ArrayList<Integer> tour);

    /**
     * A String match id routes here. virtualppv is boxed, so null omits it, while true or false is
     * sent as text.
     */
    @GET("/v2/match/{match_id}/info")
    @Headers("Cache-Control: no-cache")
    Observable<Response<MatchInfoResponseV1>> getMatchInfo(@Path("match_id") String match, @Query("virtualppv") Boolean virtualppv);

    /**
     * This is relative; it parses GameStatEventsResponse, the same type gameEvents returns.
     */
    @GET("v2/match/{match_id}/events")
    @Headers("Cache-Control: no-cache")
    Observable<Response<GameStatEventsResponse>> getMatchEvents(@Path("match_id") String match);


    /**
     * match_id is URL-encoded into the path, and the reply may be up to 30 seconds old from a
     * cache.
     */
    @GET("/v2/match/{match_id}/players")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<MatchPlayersResponse>> getMatchPlayers(@Path("match_id")String match_id);

    /**
     * This is the match-id counterpart of gameStatistic, with a shorter 30-second cache allowance.
     */
    @GET("/v2/match/{match_id}/statistics")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<StatResponse>> getMatchStatistic(@Path("match_id")String match_id);

    /**
     * The String id is URL-encoded into {id}; the reply is FormResponse.
     */
    @GET("/v2/match/{id}/current-state")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<FormResponse>> getForms(@Path("id") String match);

    /**
     * The String id is URL-encoded into /v2/player/{id}.
     */
    @GET("/v2/player/{id}")
    @Headers("Cache-Control: max-age=30")
    Observable<Response<PlayerResponse>> gePlayer(@Path("id") String id);

    /**
     * This GET has no parameters and uses no-cache.
     */
    @GET("/v2/wc/group-stat/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<GroupResponse>> getGroups();

    /**
     * Each team id becomes its own teams[] parameter, and a null list omits the filter.
     */
    @GET("/v2/tournament/{tournament_id}/table")
    @Headers("Cache-Control: no-cache")
    Observable<Response<TableResponse>> getTable(@Path("tournament_id")int tournament, @Query("teams[]") ArrayList<Integer> teams);

    /**
     * The int fills {tournament_id}, and no-cache makes it ask the server first.
     */
    @GET("/v2/tournament/{tournament_id}/tour/list")
    @Headers("Cache-Control: no-cache")
    Observable<Response<ToursResponse>> getTours(@Path("tournament_id")int tournament_id);
    //endregion

}
