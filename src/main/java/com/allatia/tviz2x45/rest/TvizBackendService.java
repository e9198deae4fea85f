/*
 * Declares the Retrofit contract for the main backend: app init, event cards and pages, ratings,
 * card chat with its ad banners, TV channels, streams, schedules and subscription purchases, coin
 * purchases and history, bonuses, badges, best-player polls and smart-TV device linking.
 * Observable methods need an RxJava call adapter on the Retrofit that creates this interface,
 * while Call methods are run with execute or enqueue, and the model types need a converter such as
 * Gson. Signed-in calls carry the user token as a token query or form field, not a header. Most
 * methods send Cache-Control: no-cache, and the smart-TV delete uses a generic HTTP annotation
 * with hasBody so its token and code can travel as a form body.
 */
package com.allatia.tviz2x45.rest;

import com.allatia.tviz2x45.rest.model.AppInfo;
import com.allatia.tviz2x45.rest.model.Bonus;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Channels;
import com.allatia.tviz2x45.rest.model.CoinBundlePostAnswer;
import com.allatia.tviz2x45.rest.model.CoinsHistory;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.FullPage;
import com.allatia.tviz2x45.rest.model.SmartTV;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.rest.model.UserData;
import com.allatia.tviz2x45.rest.model.WidgetProgram;
import com.allatia.tviz2x45.rest.model.chat.ChatAnswer;
import com.allatia.tviz2x45.rest.model.chat.ChatBanner;
import com.allatia.tviz2x45.rest.model.player.PlayerItem;
import com.allatia.tviz2x45.rest.model.player.PlayersAbout;
import com.allatia.tviz2x45.rest.model.player.PlayersVariants;
import com.allatia.tviz2x45.screens.profile.balance.BalanceGroupItem;
import com.allatia.tviz2x45.screens.tv.model.ServerAnswer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path the base URL has. appId and the other path values are filled by placeholder name,
 * not by parameter position.
 */
public interface TvizBackendService {

    ////////////////////// /////
    ///// DEFAULT /////////////
    ///////////////////////////

    @Headers("Cache-Control: no-cache")
    @GET("/auth/api/satellite/init/{appId}")
    Observable<AppInfo> init(@Path("appId") int appId);


    ///////////////////////////
    //////// CARDS ////////////
    ///////////////////////////

    /**
     * Get all cards.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/events")
    Observable<ArrayList<FullCard>> getCards(@Path("appId") int appId);

    /**
     * Get one card.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/auth/api/satellite/card/{cardId}")
    Observable<FullCard> getCardByIdRx(@Path("cardId") int cardId);
    /**
     * Call twin of getCardByIdRx on the same endpoint, for a blocking execute or a callback
     * enqueue. A Retrofit Call runs only once, so a retry needs clone().
     */
    @Headers("Cache-Control: no-cache")
    @GET("/auth/api/satellite/card/{cardId}")
    Call<FullCard> getCardById(@Path("cardId") int cardId);
    /**
     * Unlike the card lookups above, the page read sends the user token as a query parameter. It
     * has no Observable twin, so Rx callers must wrap the Call themselves.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/auth/api/satellite/page/{pageId}")
    Call<FullPage> getPage(@Path("pageId") int pageId, @Query("token") String token);

    /**
     * Get info about user.
     * @param cardId
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/users/me/statuses")
    Observable<UserData> getCardUserInfoRx(@Path("appId") int appId, @Query("card_id") int cardId, @Query("token") String authToken);
    /**
     * Same statuses request as getCardUserInfoRx, with identical path and query values. The two
     * differ only in return type, so either can be used without changing what reaches the server.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/users/me/statuses")
    Call<UserData> getCardUserInfo(@Path("appId") int appId, @Query("card_id") int cardId, @Query("token") String authToken);

    /**
     * Rating for all.
     *
     * @param limit - positions in ranking to catch.
     */
    @GET("/api/v1/apps/{appId}/game/scores/{year}/{month}")
    Call<Api.RatingAnswer> getRating(@Path("appId") int appId, @Path("month") int month, @Path("year") int year, @Query("limit_ratio") int limit);

    /*
     * Rating for all.
     *
     * @param limit - positions in ranking to catch.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/cards/{cardId}/limitScores")
    Call<Api.RawRatingData> getRating(@Path("appId") int appId, @Path("cardId") int cardId, @Query("limit_ratio") int limit);

    /**
     * Rating for one.
     * @param month
     * @param year
     * @param authToken
     */
    @GET("/api/v1/apps/{appId}/users/me/scoresMonth")
    Call<UserData> getRatingMonthUser(@Path("appId") int appId, @Query("token") String authToken, @Query("month") int month, @Query("year") int year);

    /**
     * Rating for one and nearest.
     *
     * @param cardId
     * @param authToken
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/users/me/scores")
    Call<UserData> getTableUserData(@Path("appId") int appId, @Query("card_id") int cardId, @Query("token") String authToken);


    //////////////////////////////
    //////// CHAT & CHAT BANNERS ////
    //////////////////////////////

    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/cards/{cardId}/comments")
    Call<ChatAnswer> getChatStart(@Path("appId") int appId, @Path("cardId") int cardId);

    /**
     * Same comments endpoint as getChatStart with since_id added, while getChatBeforeComment sends
     * until_id instead. The parameter is an int and Retrofit always sends it, so to request
     * neither bound, call getChatStart.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/cards/{cardId}/comments")
    Call<ChatAnswer> getChatAfterComment(@Path("appId") int appId, @Path("cardId") int cardId,
                                         @Query("since_id") int commentId);

    /**
     * Counterpart of getChatAfterComment: the given comment id goes in until_id, and the path and
     * the token-free request are otherwise identical.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/cards/{cardId}/comments")
    Call<ChatAnswer> getChatBeforeComment(@Path("appId") int appId, @Path("cardId") int cardId,
                                          @Query("until_id") int commentId);

    /**
     * Ad banners for a card's chat come back as an Observable, unlike the Call-based comment reads
     * above. device_type is an int, as in BannerBackendService, and no user token is sent.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/cards/{cardId}/ad/comments")
    Observable<ArrayList<ChatBanner>> getChatBanners(@Path("appId") int appId, @Path("cardId") int cardId, @Query("device_type") int deviceType);

    /**
     * Form-encoded post: body and token travel as form fields, not query parameters. The overload
     * below adds reply_to_comment_ids as one String field, so the caller must combine several
     * parent ids into that single value.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/apps/{appId}/cards/{cardId}/comments")
    Call<ChatAnswer.ChatMessage> postChatMessage(@Path("appId") int appId, @Path("cardId") int cardId,
                                      @Field("body") String message, @Field("token") String token);

    /**
     * Post message as reply to comments with certain id
     *
     * @param appId
     * @param cardId
     * @param comment
     * @param token
     * @param parentCommentIds
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/apps/{appId}/cards/{cardId}/comments")
    Call<ChatAnswer.ChatMessage> postChatMessage(@Path("appId") int appId, @Path("cardId") int cardId,
                                      @Field("body") String comment, @Field("token") String token,
                                      @Field("reply_to_comment_ids") String parentCommentIds);

    //////////////////////////////
    //// TV CHANNELS & SCHEDULE ///
    //////////////////////////////

    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/tv/channels")
    Observable<ArrayList<Channel>> getChannels();

    /**
     * session_id takes whatever int the caller passes; nothing here generates it.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/tv/stream/{channelId}")
    Observable<ServerAnswer> getChannelStream(@Path("channelId") int channelId, @Query("token") String token, @Query("platform") String platform, @Query("session_id") int sessionId);

    /**
     * The full schedule comes wrapped in a Channels object rather than a bare list, and the
     * request takes no channel filter or token.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/tv/schedules")
    Call<Channels> getTvProgramFull();

    /**
     * Filtered form of the bundles request. channel_id is a primitive int, so Retrofit always
     * sends it, and the unfiltered list needs getAvailableSubscribes below instead.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/tv/bundles")
    Observable<ArrayList<SubscribeItem>> getAvailableSubscribesForChannel(@Query("channel_id") int channelId);

    /**
     * Same bundles endpoint without channel_id, and both variants parse into SubscribeItem lists.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/tv/bundles")
    Observable<ArrayList<SubscribeItem>> getAvailableSubscribes();

    /**
     * Proceed actual subscription purchase.
     *
     * @param sku
     * @param token
     * @param receipt
     * @param store
     * @return list of available channels
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/tv/purchase")
    Call<ArrayList<Channel>> postSubscription(@Field("sku") String sku,
                                              @Field("token") String token,
                                              @Field("check") String receipt,
                                              @Field("store") String store);

    /////////////
    /// WIDGETS //
    /////////////

    /**
     * Get list for program-widget.
     *
     * @return ArrayList of {@link WidgetProgram} .
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/tv/schedules/matchtv")
    Call<ArrayList<WidgetProgram>> getMatchProgram();

    /**
     * In-App purchase of COINS!
     *
     * @param sku
     * @param token
     * @param receipt
     * @param store
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/purchase/coins")
    Call<CoinBundlePostAnswer> postCoinBundle(@Field("sku") String sku,
                                              @Field("token") String token,
                                              @Field("check") String receipt,
                                              @Field("store") String store);

    /**
     * Coins history
     *
     * @param token
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/users/me/coins")
    Observable<CoinsHistory> getCoinsHistory(@Path("appId") int appId, @Query("token") String token);

    /**
     * Coin bundles reuse the SubscribeItem model of the TV bundle lists, so a change to that class
     * affects parsing of both endpoints.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/coins/bundles")
    Observable<ArrayList<SubscribeItem>> getCoinBundles();


    /////////////
    /// USER   //
    /////////////

    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/apps/{appId}/users/me/bonuses")
    Observable<ArrayList<Bonus>> getBonus(@Path("appId") int appId, @Field("token") String authToken);

    /**
     * Same bonuses path as getBonus above, but read with GET and the token as a query parameter,
     * whereas getBonus POSTs the token as a form field. Both emit Bonus lists.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/users/me/bonuses")
    Observable<ArrayList<Bonus>> getBonusesSigned(@Path("appId") int appId, @Query("token") String token);

    /**
     * Global bonus list that needs neither an app id nor a user token.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/bonuses")
    Observable<ArrayList<Bonus>> getBonuses();

    /**
     * Get list of new user badges.
     * @param authToken
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/users/me/badges/new")
    Call<ArrayList<Integer>> getNewUserBages(@Path("appId") int appId, @Query("token") String authToken);

    /**
     * Show that you have seen the badge.
     * @param authToken
     * @param badgeId
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/apps/{appId}/users/me/badges/show")
    Call<String> postShowBadge(@Path("appId") int appId, @Field("badge_id") int badgeId, @Query("token") String authToken);

    /**
     * group-point.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/apps/{appId}/users/me/points")
    Call<ArrayList<BalanceGroupItem>> getGroupPoint(@Path("appId") int appId, @Query("token") String authToken);

    /**
     * Catch Best Players List
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/pollsums/rfpl")
    Call<PlayersAbout> getBestPlayersList();

    /**
     * Catch Best Players List in Match
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/polls/{pollId}")
    Call<PlayersVariants> getBestPlayersListInMatch(@Path("pollId") int pollId);

    /**
     * post current user choice.
     *
     * @param userChoice
     * @param authToken
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/votes")
    Call<String> postBestPlayerUserChoice(@Field("vote") int userChoice, @Query("token") String authToken);

    /**
     * Get current user choice.
     *
     * @param pollId
     * @param authToken
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/votes/{pollId}")
    Call<PlayerItem> getBestPlayerUserChoice(@Path("pollId") int pollId, @Query("token") String authToken);

    /**
     * Get smart TV devices
     *
     * @param token
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/v1/smart/users/devices")
    Observable<ArrayList<SmartTV>> getSmartDevices(@Query("token") String token);

    /**
     * Add smart TV device
     *
     * @param token
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/smart/users/devices")
    Observable<SmartTV> addSmartDevice(@Field("token") String token,
                                       @Field("code") String code);

    /**
     * Delete smart TV device
     *
     * @param token
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @HTTP(method = "DELETE", path = "/api/v1/smart/users/devices", hasBody = true)
    Observable<ArrayList<SmartTV>> deleteSmartDevice(@Field("token") String token,
                                                     @Field("code") String code);


}
