/*
 * Adds device headers and the access token to each outgoing request, and keeps that token fresh.
 * Before a request is sent, the token is refreshed if it is within 10 seconds of expiry; after a
 * 401, it is refreshed and the request is resent once. Only one thread refreshes at a time: the
 * static mIsRefreshing flag picks that thread, and the static LOCK ConditionVariable holds other
 * requests until it is done. Those requests then use the token left in new_token. A refresh the
 * server rejects, or a 450 response, clears the stored credentials; a 450 also broadcasts a LOGIN
 * intent. Refresh calls go through a separate Retrofit client built by createService, which does
 * not include this interceptor.
 */
package ru.zenrovik.android.rest;

import android.content.Context;
import android.content.Intent;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.auth.RefreshTokenRequest;
import ru.zenrovik.android.models.auth.RefreshTokenResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.utils.Crypt;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;

public class AuthTokenInterceptor implements Interceptor {
    private Retrofit.Builder builder;
    private OkHttpClient.Builder httpClient;
    private static final int RESPONSE_UNAUTHORIZED_401 = 401;
    private static final int RESPONSE_UNAUTHORIZED_450 = 450;

    private static final int RESPONSE_HTTP_RANK_2XX = 2;
    private static final int RESPONSE_HTTP_SERVER_ERROR = 5;
    private static final int RESPONSE_HTTP_CLIENT_ERROR = 4;
    private PreferenceHelper prefs;
    private Context context;

    /**
     * Expiry instant in epoch milliseconds. The value -999999999 (or 0) means not yet loaded, so
     * isExpired reads it from prefs on its next call.
     */
    private volatile long expired_time = -999999999;

    private boolean refreshTokenProcess = false;
    private boolean process_stop = false;

    public AuthTokenInterceptor(Context context) {
        this.context = context;
        prefs = new PreferenceHelper(context);
    }

    // Body params
    private static final String BODY_PARAM_KEY_REFRESH_TOKEN = "refresh_token";
    private static final String BODY_PARAM_KEY_GRANT_TYPE = "grant_type";
    private static final String BODY_PARAM_VALUE_GRANT_TYPE = "refresh_token";
    public static final String AUTH = "auth";
    public static final String RELOAD = "reload";
    private static final String TAG_THIS = "AuthTokenInterceptor";
    /**
     * Created open, so block() returns at once when no refresh is running; it is closed only while
     * one thread refreshes.
     */
    private static final ConditionVariable LOCK = new ConditionVariable(true);

    /**
     * Picks the single thread that performs a refresh. It is static like LOCK, so every
     * interceptor instance shares it.
     */
    private static final AtomicBoolean mIsRefreshing = new AtomicBoolean(false);

    /**
     * Token from the latest refresh. Waiting threads read it once LOCK opens. It is null after a
     * failed refresh or after loginForm.
     */
    String new_token = null;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Get the request from the chain.
        Request request = chain.request();
        // If the request is a normal request, add the auth header with the access
        // token and send the new request.
        Request.Builder builder = request.newBuilder();
        // Read again on every call, so the next request sees a token saved by refreshToken or
        // cleared by loginForm.
        String token = prefs.getToken();
        // add auth header to the request
        setAuthHeader(builder, token);

        // With no stored token there is nothing to refresh, so the request is sent without
        // X-AUTH-TOKEN and only the 403/450 side effect is handled.
        if (TextUtils.isEmpty(token)) {
            Response resp = chain.proceed(builder.build());
            if (resp.code() == 403 || resp.code() == 450) {
                Log.d(TAG_THIS, "Catch error 403/450 (0)");
                if (context != null) {
                    // A sticky post also reaches subscribers that register later, resetting their
                    // notification count to zero.
                    EventBus.getDefault().postSticky(new NotificationCount(0));
                }
            }
            return resp;
        }

        //if request is a refresh token request or autentification -> skip it
        if (UtilsMethods.isNetworkAvailable(context) && isExpired() &&
                !request.url().toString().contains("security") &&
                !request.url().toString().contains("pass-media") &&
                !request.url().toString().contains("init/index") &&
                !process_stop) {
            //optimisticly lock
            if (mIsRefreshing.compareAndSet(false, true)) {
                //we are in refresh stage & мы поставим лок
                LOCK.close();
                //when token will updates we continue chain
                new_token = refreshToken();
                // Reached only when the device is online, the token is within 10 s of expiry, the
                // URL is not a security, pass-media or init/index call, and this thread won
                // compareAndSet and closed LOCK. LOCK is reopened on both branches, so waiters are
                // released when the refresh ends.
                if (new_token != null) {
                    //if token has refreshed
                    LOCK.open();
                    // The flag is cleared only after LOCK opens, so a new refresh can start once
                    // the waiting threads have been released.
                    mIsRefreshing.set(false);
                    setAuthHeader(builder, new_token);
                    return chain.proceed(builder.build());
                } else {

                    //error refrashing
                    LOCK.open();
                    mIsRefreshing.set(false);
                    // With a null token, setAuthHeader leaves the X-AUTH-TOKEN set at the top of
                    // intercept in place, so the request goes out with the token read before the
                    // refresh.
                    setAuthHeader(builder, null);
                    return chain.proceed(builder.build());
                }
            } else {
                //если блокировка не вернула true
                Log.w(TAG_THIS, "Wait while refreshing " + request.url().toString());
                // Another thread is refreshing, so this one waits up to 25 s. On timeout block
                // returns false and the request falls through to the normal path below.
                if (LOCK.block(25000)) {
                    //продолжим цепочку запросов если блок наступил
                    Log.w(TAG_THIS, "start after wait refreshing " + request.url().toString());
                    //перепишем header и с новым token запрос продолжим в сеть
                    setAuthHeader(builder, new_token);
                    //продолжим цепочку запросов если блок наступил
                    return chain.proceed(builder.build());
                }
            }
        }

        //если в запросы и ответе какой то произошло то продолжим chain с последним токеном
        if (new_token != null) {
            // A token from an earlier refresh overrides the one read from prefs above, until
            // loginForm clears it.
            Log.d(TAG_THIS, "ater wait set logs");
            setAuthHeader(builder, new_token);
        }
        // The token header is removed only from the logged copy of the headers below; the request
        // that is sent keeps it.
        request = builder.build(); // overwrite original request

        //Логи чтобы видеть запросы
        Log.d(TAG_THIS, ">>> Sending Request >>>\n"
                + "To: " + request.url() + "\n"
                + "Headers:" + request.headers().newBuilder().removeAll("X-AUTH-TOKEN").build() + "\n"
                + "Body: " + request.toString());

        // ps: throws IOException if something goes wrong with the network
        Response response = chain.proceed(request);

        //Логи чтобы видеть запросы
        Log.d(TAG_THIS, "<<< Receiving Request response <<<\n"
                + "To: " + response.request().url() + "\n"
                + "Headers: " + response.headers() + "\n"
                + "Code: " + response.code() + "\n"
                + "Body: " + response.request().toString());


        // Any URL containing login resets the cached expiry to the sentinel, so the next isExpired
        // reloads it from prefs.
        if (request.url().toString().contains("login")) {
            expired_time = -999999999;
        }

        //check response error & logout exit if
        if(process_stop) return new Response.Builder()
                .protocol(Protocol.HTTP_2)
                .message("none...")
                .code(600)
                .request(chain.request()).build();

        // The thread that wins compareAndSet refreshes and then resends once with the result. The
        // 401 response is closed before proceed is called again so its connection is released.
        if (response.code() == RESPONSE_UNAUTHORIZED_401) { //code == 401
            Log.w(TAG_THIS, "Request responses code: " + response.code());
            if (mIsRefreshing.compareAndSet(false, true)) {
                LOCK.close();
                new_token = refreshToken();
                LOCK.open();
                mIsRefreshing.set(false);
                setAuthHeader(builder, new_token);
                response.close();
                return chain.proceed(builder.build());
            } else {
                //если блокировка не вернула true
                Log.w(TAG_THIS, "Wait while refreshing " + request.url().toString());
                // Waiters give the refresher 20 s. On timeout they skip the retry, and the 401
                // response is returned unchanged by the final return.
                if (LOCK.block(20000)) {
                    //продолжим цепочку запросов если блок наступил
                    //перепишем header и с новым token запрос продолжим в сеть
                    Log.w(TAG_THIS, "start after wait refreshing " + request.url().toString());
                    setAuthHeader(builder, new_token);
                    response.close();
                    //продолжим цепочку запросов если блок наступил
                    return chain.proceed(builder.build());
                }
            }
        } else if (response.code() == 403 || response.code() == 450) {//code == 403 || code == 450
            Log.d(TAG_THIS, "Catch error 403/450 (2)");
            // Only code 450 ends the session here: the token is cleared and loginForm broadcasts
            // LOGIN. A 403 is handed back untouched.
            if (context != null && response.code() == 450) {
                //указываем что токен просрочен, не продолжаем работу, аутентификация не успешная
                prefs.saveToken("", true);
                loginForm();
            }
            return response;
        } else {
            Log.w(TAG_THIS, "Request responses code: " + response.code());
        }

        return response;
    }

    /**
     * True when fewer than 10 whole seconds remain before expired_time, including when it has
     * already passed. For example, 9,999 ms left gives delta 9 and true; 60,000 ms gives 60 and
     * false; -5,000 ms gives -5 and true. An empty token never counts as expired, so no refresh is
     * tried without one.
     */
    public boolean isExpired() {
        if (TextUtils.isEmpty(prefs.getToken())) return false;
        // Loaded lazily. Both the sentinel and 0 count as unset, so an expiry of 0 stored in prefs
        // is read again on every call.
        if (expired_time == -999999999 || expired_time == 0) {
            expired_time = prefs.getTokenExpiresLong();
        }
        long curTime = System.currentTimeMillis();
        Log.d(TAG_THIS, "Expires = " + DateUtilsEx.getCorrectedDate("dd.MM.yyyy HH:mm:ss", expired_time));

        long delta = ((expired_time - curTime) / 1000);
        Log.d(TAG_THIS, "Expires date " + delta);
        return delta < 10;
    }


    /**
     * header() replaces any existing value for each name, so a second call overwrites the token
     * set earlier. A null or empty token leaves an earlier X-AUTH-TOKEN in place.
     */
    private void setAuthHeader(Request.Builder builder, String token) {
        Log.i(TAG_THIS, "Setting authentication header...");

        String device_id = prefs.id();
        if (!TextUtils.isEmpty(token)) {
            builder.header("Content-type", "application/json")
                    .header("X-DEVICE-ID", device_id)
                    .header("X-AUTH-APP", "mobile")
                    .header("X-Device-Type", "Android")
                    .header("X-App-Version", "21.3.2")
                    .header("X-AUTH-TOKEN", token)
                    .build();
        } else {
            builder.header("Content-type", "application/json")
                    .header("X-DEVICE-ID", device_id)
                    .header("X-AUTH-APP", "mobile")
                    .header("X-Device-Type", "Android")
                    .header("X-App-Version", "21.3.2")
                    .build();
        }
    }

    /**
     * Synchronized on the instance, so one interceptor never runs two refresh calls at once.
     * Returns the new access token, the old token when offline, or null when the server refuses or
     * the call throws IOException.
     */
    private synchronized String refreshToken() {
        String old_token = prefs.getToken();
        Log.w(TAG_THIS, "Refreshing tokens...");

        if (!UtilsMethods.isNetworkAvailable(context)) {
            // Offline, the current token is returned unchanged, so callers resend with it and no
            // stored state is cleared.
            return old_token;
        }

        //REST API main service
        ApiMain service = createService(ApiMain.class);

        //body post request
        RefreshTokenRequest body = new RefreshTokenRequest();
        body.setApp_id(2);
        body.setRefresh_token(Crypt.encrypt(prefs.getTokenRefresh())); //ENCRYPT

        //sinhron refresh tokens in AuthInterceptor
        Call<RefreshTokenResponse> call = service.refreshCall(body);

        // Execute the call synchronously & get a response
        try {
            // Runs synchronously on the calling OkHttp thread. The client from createService lacks
            // this interceptor, so the refresh does not re-enter intercept or wait on the LOCK
            // this thread closed.
            final retrofit2.Response<RefreshTokenResponse> refreshResponse = call.execute();
            // Success needs HTTP 200 plus a body with a non-null result; anything else is treated
            // as a rejected refresh.
            if (refreshResponse.code() == 200 && refreshResponse.body() != null && refreshResponse.body().getResult() != null) {
                String new_authToken = refreshResponse.body().getResult().getAccess_token();
                prefs.saveToken(new_authToken, true);
                prefs.saveTokenExpires(refreshResponse.body().getResult().getExpires_in());
                prefs.saveTokenExpiresLong(refreshResponse.body().getResult().getExpires_in());
                prefs.saveRefreshToken(refreshResponse.body().getResult().getRefresh_token());
                try {
                    Thread.sleep(320);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Sets the in-memory expiry from expires_in as converted by DateUtilsEx, so
                // isExpired uses it without rereading prefs.
                expired_time = DateUtilsEx.getCorrectDateInMillis(refreshResponse.body().getResult().getExpires_in());
                // Now we have the new access token and we need to broadcast it
                // to the main thread. To do this we use Handlers
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the main looper 500 ms later. setAction replaces the
                                // action passed to the constructor, so receivers match on RELOAD.
                                Intent intent = new Intent(AUTH);
                                intent.setAction(RELOAD);
                                context.sendBroadcast(intent);
                            }
                        }, 500);
                Log.w(TAG_THIS, "Refresh Token end");
                return new_authToken;
            } else {
                // A rejected refresh wipes the auth state so the refresh token is not sent again.
                // An IOException, caught below, leaves stored tokens as they were.
                prefs.setAuthComplete(0);
                prefs.saveToken("", true);
                prefs.saveRefreshToken("");
                return null;
            }
        } catch (IOException e) {
            //error refreshing token
            return null;
        }
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, keeping the builders in fields. The
     * client logs headers and adds the device headers, but never X-AUTH-TOKEN and never this
     * interceptor.
     */
    public <S> S createService(Class<S> serviceClass) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        httpClient = new OkHttpClient.Builder();

        builder = new Retrofit.Builder()
                .baseUrl(Backend.url("https://api-v2.service.example"))
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient client = httpClient
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        String device_id = prefs.id();
                        builder.header("Content-type", "application/json")
                                .header("X-DEVICE-ID", device_id)
                                .header("X-AUTH-APP", "mobile")
                                .header("X-Device-Type", "Android")
                                .header("X-App-Version", "21.3.2")
                                .build();
                        Request request = builder.build();

                        //Логи чтобы видеть запросы
                        Log.d(TAG_THIS, ">>> Sending Request >>>\n"
                                + "To: " + request.url() + "\n"
                                + "Headers:" + request.headers() + "\n"
                                + "Body: " + request.toString());
                        return chain.proceed(request);
                    }
                }).build();

        Retrofit retrofit = builder
                .client(client)
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Clears the stored and in-memory tokens and the refresh token, and resets the notification
     * count. It then broadcasts LOGIN on the main thread after 200 ms through the application
     * context, skipping the broadcast if context is null.
     */
    protected void loginForm() {
        prefs.saveToken("", true); //обнуляем токен. Нужно избегать повторного использования того же самого токена.
        new_token = null;
        prefs.setAuthComplete(0);
        prefs.saveRefreshToken("");
        EventBus.getDefault().postSticky(new NotificationCount(0));
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context == null) return;
                        Intent intent = new Intent("LOGIN");
                        context.getApplicationContext().sendBroadcast(intent);
                    }
                }, 200);
    }
}
