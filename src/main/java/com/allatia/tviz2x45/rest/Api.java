/*
 * Builds one shared Retrofit implementation of TvizBackendService on an OkHttp client. The client
 * caches answers on disk and stamps every request with device and app-version headers. Rx methods
 * pass through orNull and callback methods through enqueue. getPage and sendChatMessage keep their
 * own callbacks so they can pass the server's error text on. Cards, pages and chat banners are
 * also stored in Model as they arrive.
 */
package com.allatia.tviz2x45.rest;

import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.AppInfo;
import com.allatia.tviz2x45.rest.model.Bonus;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Channels;
import com.allatia.tviz2x45.rest.model.CoinBundlePostAnswer;
import com.allatia.tviz2x45.rest.model.CoinsHistory;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.FullPage;
import com.allatia.tviz2x45.rest.model.ServerError;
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
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Enum singleton over TvizBackendService, like BannerApi: the client is built on first access, so
 * TvizApplication.getAppContext() must already return a context. Each call adds the app id and,
 * where the backend wants it, the signed-in user's token. A failed request gives null: the
 * Observables emit null instead of an error and the callbacks receive null.
 */
public enum Api {

    /**
     * The single instance; the constructor below runs on the first use of Api.get.
     */
    get;

    static final int APP_ID = 1;
    /** The store of the program's purchases. */
    static final String STORE = "google";

    private final TvizBackendService service;

    Api() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug builds.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Answers are cached in the "api" folder of the app's cache directory, capped at 10 * 1024
        // * 1024 = 10,485,760 bytes.
        File cacheDirectory = new File(TvizApplication.getAppContext().getCacheDir(), "api");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(new Cache(cacheDirectory, 10 * 1024 * 1024))
                .addInterceptor(chain -> {
                    // This interceptor was added before the logging one, so the logged requests
                    // already carry these headers.
                    Request request = chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("X-Device-Id", String.valueOf(UtilsMethods.getDeviceId()))
                            .addHeader("X-Device-Type", "Android")
                            .addHeader("X-App-Version", BuildConfig.VERSION_NAME)
                            .build();
                    return chain.proceed(request);
                })
                .addInterceptor(logging)
                .build();

        // The RxJava adapter lets service methods return Observables, and Gson converts the JSON
        // bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(TvizBackendService.class);
    }

    /**
     * Answer of a page request; onFailure gets the server's message.
     */
    public interface ApiResponse<T> {
        void onSuccess(T object);

        /**
         * Receives either the text from errorMessage or a transport exception's message, which may
         * be null.
         */
        void onFailure(String message);
    }

    /**
     * One month's rating: the rows and the time it was computed.
     */
    public static class RatingAnswer {
        /**
         * Gson fills these fields from the JSON keys items and time.
         */
        public ArrayList<UserData> items;
        public String time;
    }

    /**
     * A card's rating table: the rows and the time it was computed.
     */
    public static class RawRatingData {
        public ArrayList<UserData> items;
        public String time;
    }

    /**
     * Replaces any error with one null item, so onError never fires for request failures and every
     * onNext must accept null. The exception itself is only printed.
     */
    private static <T> Observable<T> orNull(Observable<T> observable) {
        return observable.onErrorResumeNext(throwable -> {
            throwable.printStackTrace();
            return Observable.just(null);
        });
    }

    /**
     * Hands the body of a successful answer to the callback, and null for any failure.
     */
    private static <T> void enqueue(Call<T> call, final OnDataGet<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A non-2xx answer also gives null, so a failure looks the same as an empty body.
                if (callback != null) callback.onDataGet(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                t.printStackTrace();
                // A null callback is allowed; postShowBadge relies on it.
                if (callback != null) callback.onDataGet(null);
            }
        });
    }

    /**
     * The token is read on each call, so signing in or out takes effect on the next request.
     */
    private static String token() {
        return UtilsMethods.getUserToken();
    }

    //////////////
    //  START  ///
    //////////////

    public Observable<AppInfo> init() {
        return orNull(service.init(APP_ID));
    }

    public Observable<ArrayList<Channel>> getChannels() {
        return orNull(service.getChannels());
    }

    public Observable<ArrayList<SubscribeItem>> getAvailableSubscribes() {
        return orNull(service.getAvailableSubscribes());
    }

    public Observable<ArrayList<SubscribeItem>> getCoinBundles() {
        return orNull(service.getCoinBundles());
    }

    //////////////
    //  CARDS  ///
    //////////////

    /**
     * The cards are also kept in Model.
     */
    public Observable<ArrayList<FullCard>> getCards() {
        // Cards are stored in Model before subscribers see the list; a null list is skipped. The
        // doOnNext sits before orNull, so a failure stores nothing.
        return orNull(service.getCards(APP_ID).doOnNext(cards -> {
            if (cards != null) for (FullCard card : cards) Model.get.addCard(card);
        }));
    }

    public Observable<FullCard> getCardById(int cardId) {
        // The card reaches Model before subscribers get it; on failure nothing is stored and null
        // is emitted.
        return orNull(service.getCardByIdRx(cardId).doOnNext(Model.get::addCard));
    }

    /**
     * Reloads the card into Model; the callback (may be null) gets it.
     */
    public void getCardById(int cardId, OnDataGet<FullCard> callback) {
        enqueue(service.getCardById(cardId), card -> {
            // On failure enqueue passes null, and that null reaches both Model.get.addCard and the
            // callback.
            Model.get.addCard(card);
            if (callback != null) callback.onDataGet(card);
        });
    }

    public Observable<UserData> getCardUserInfo(int cardId) {
        return orNull(service.getCardUserInfoRx(APP_ID, cardId, token()));
    }

    /**
     * Uses the token passed in rather than token(), and the callback must not be null.
     */
    public void getPage(int pageId, String token, final ApiResponse<FullPage> callback) {
        service.getPage(pageId, token).enqueue(new Callback<FullPage>() {
            @Override
            public void onResponse(Call<FullPage> call, Response<FullPage> response) {
                if (response.isSuccessful()) {
                    // The page is stored only when the body is present, but onSuccess runs even
                    // when the body is null.
                    if (response.body() != null) Model.get.addPage(response.body());
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<FullPage> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    /////////////
    //  CHAT  ///
    /////////////

    /**
     * The chat from its start, or the messages after sinceId, or those before untilId (-1 for
     * none).
     */
    public void getChatList(int cardId, int sinceId, int untilId, OnDataGet<ChatAnswer> callback) {
        // sinceId takes precedence when both ids are set: sinceId 10 with untilId 5 loads the
        // messages after 10.
        if (sinceId != -1) {
            enqueue(service.getChatAfterComment(APP_ID, cardId, sinceId), callback);
        } else if (untilId != -1) {
            enqueue(service.getChatBeforeComment(APP_ID, cardId, untilId), callback);
        } else {
            enqueue(service.getChatStart(APP_ID, cardId), callback);
        }
    }

    /**
     * The banners are kept in Model, which tells whether new ones came.
     */
    public Observable<ArrayList<ChatBanner>> getChatBanners(int cardId) {
        // Also sends the device type, so the backend can pick banners for it. The list is stored
        // in Model before subscribers receive it.
        return orNull(service.getChatBanners(APP_ID, cardId, Constants.getDeviceType())
                .doOnNext(banners -> Model.get.addChatBanners(cardId, banners)));
    }

    /**
     * Posts a message, as a reply when replyIds (comma-separated) is not empty. A message the
     * server refuses comes back with id -1 and the reason as its text.
     */
    public void sendChatMessage(int cardId, String message, String replyIds, final OnDataGet<ChatAnswer.ChatMessage> callback) {
        // A null or empty replyIds selects the overload that sends no reply ids.
        Call<ChatAnswer.ChatMessage> call = replyIds == null || replyIds.isEmpty()
                ? service.postChatMessage(APP_ID, cardId, message, token())
                : service.postChatMessage(APP_ID, cardId, message, token(), replyIds);
        call.enqueue(new Callback<ChatAnswer.ChatMessage>() {
            @Override
            public void onResponse(Call<ChatAnswer.ChatMessage> call, Response<ChatAnswer.ChatMessage> response) {
                // A 2xx answer without a body is reported as refused as well.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onDataGet(response.body());
                } else {
                    callback.onDataGet(refused(errorMessage(response)));
                }
            }

            @Override
            public void onFailure(Call<ChatAnswer.ChatMessage> call, Throwable t) {
                // Any transport failure is reported with a fixed connection-error text instead of
                // the exception.
                callback.onDataGet(refused("Нет соединения с сервером"));
            }
        });
    }

    private static ChatAnswer.ChatMessage refused(String reason) {
        // Id -1 is how callers recognise a refused message; its text holds the reason.
        ChatAnswer.ChatMessage message = new ChatAnswer.ChatMessage(-1);
        message.message = reason;
        return message;
    }

    private static String errorMessage(Response<?> response) {
        try {
            // Reads the error body as a JSON ServerError. Any exception here, such as a missing
            // body or malformed JSON, falls through to the generic text.
            ServerError error = new Gson().fromJson(response.errorBody().string(), ServerError.class);
            if (error != null && error.error != null) return error.error.getMessage();
        } catch (Exception ignored) {
        }
        // Fallback that carries the status code; for example, an unreadable 502 answer gives the
        // server-error text ending in "(502)".
        return "Ошибка сервера (" + response.code() + ")";
    }

    ////////////
    //  TV  ///
    ////////////

    public void getTvProgramFull(OnDataGet<Channels> callback) {
        enqueue(service.getTvProgramFull(), callback);
    }

    public void getWidgetProgram(OnDataGet<ArrayList<WidgetProgram>> callback) {
        enqueue(service.getMatchProgram(), callback);
    }

    public Observable<ServerAnswer> getChannelStream(int channelId) {
        // Each call sends the platform "android" and a new random session id.
        return orNull(service.getChannelStream(channelId, token(), "android", UtilsMethods.getRandomSessionId()));
    }

    //////////////
    //  USER   ///
    //////////////

    public Observable<ArrayList<Bonus>> getBonus() {
        return orNull(service.getBonus(APP_ID, token()));
    }

    /**
     * The signed-in user's bonuses, or the general list without a user.
     */
    public Observable<ArrayList<Bonus>> getBonuses() {
        // Picks the signed or the general endpoint depending on whether the user is signed in at
        // the moment of the call.
        return TvizApplication.socialController.isAuthorised()
                ? orNull(service.getBonusesSigned(APP_ID, token()))
                : orNull(service.getBonuses());
    }

    public void getNewBadges(OnDataGet<ArrayList<Integer>> callback) {
        enqueue(service.getNewUserBages(APP_ID, token()), callback);
    }

    public void postShowBadge(int badgeId) {
        // Fire-and-forget: with a null callback, enqueue drops the result.
        enqueue(service.postShowBadge(APP_ID, badgeId, token()), null);
    }

    public void getBalance(OnDataGet<ArrayList<BalanceGroupItem>> callback) {
        enqueue(service.getGroupPoint(APP_ID, token()), callback);
    }

    public Observable<CoinsHistory> getCoinsHistory() {
        return orNull(service.getCoinsHistory(APP_ID, token()));
    }

    /**
     * A store purchase for the signed-in user: its receipt (the purchase's data, with its token) goes to the
     * backend. The callback gets the channels the user can watch now, or null when the backend refuses it.
     */
    public void postSubscription(String sku, String receipt, OnDataGet<ArrayList<Channel>> callback) {
        // STORE tells the backend which store issued the receipt.
        enqueue(service.postSubscription(sku, token(), receipt, STORE), callback);
    }

    /**
     * As postSubscription, for a coin bundle; the callback gets the user's coins after it, or null.
     */
    public void postCoinBundle(String sku, String receipt, OnDataGet<CoinBundlePostAnswer> callback) {
        enqueue(service.postCoinBundle(sku, token(), receipt, STORE), callback);
    }

    /////////////////////
    //  BEST PLAYER  ///
    /////////////////////

    public void getBestPlayersList(OnDataGet<PlayersAbout> callback) {
        enqueue(service.getBestPlayersList(), callback);
    }

    public void getBestPlayersListInMonth(int pollId, OnDataGet<PlayersVariants> callback) {
        enqueue(service.getBestPlayersListInMatch(pollId), callback);
    }

    public void getBestPlayerUserChoice(int pollId, OnDataGet<PlayerItem> callback) {
        enqueue(service.getBestPlayerUserChoice(pollId, token()), callback);
    }

    public void postBestPlayerChoice(int playerId, OnDataGet<String> callback) {
        enqueue(service.postBestPlayerUserChoice(playerId, token()), callback);
    }

    ////////////////
    //  RATING  ///
    ////////////////

    public void getRatingMonth(int month, int year, int limit, OnDataGet<RatingAnswer> callback) {
        // The same service method name as in getRatingTable; the overload is chosen by its
        // arguments (month, year and limit here, card id and limit there).
        enqueue(service.getRating(APP_ID, month, year, limit), callback);
    }

    public void getRatingMonthUser(int month, int year, OnDataGet<UserData> callback) {
        enqueue(service.getRatingMonthUser(APP_ID, token(), month, year), callback);
    }

    public void getRatingTable(int cardId, int limit, OnDataGet<RawRatingData> callback) {
        enqueue(service.getRating(APP_ID, cardId, limit), callback);
    }

    public void getTableUserData(int cardId, OnDataGet<UserData> callback) {
        enqueue(service.getTableUserData(APP_ID, cardId, token()), callback);
    }

    //////////////////
    //  SMART TV  ///
    //////////////////

    public Observable<ArrayList<SmartTV>> getSmartDevices() {
        // The list belongs to the user behind the current token.
        return orNull(service.getSmartDevices(token()));
    }

    public Observable<SmartTV> addSmartDevice(String code) {
        // code is the code that identifies the device being linked; the answer is that device, or
        // null on failure.
        return orNull(service.addSmartDevice(token(), code));
    }

    public Observable<ArrayList<SmartTV>> deleteSmartDevice(String code) {
        // The answer is a device list rather than a confirmation, or null on failure.
        return orNull(service.deleteSmartDevice(token(), code));
    }
}
