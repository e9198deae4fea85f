/*
 * OkHttp authenticator that runs when a response demands authentication. It refreshes the access
 * token with a blocking call and returns the original request carrying the new token, which OkHttp
 * then retries. responseCount walks the chain of prior responses, so the refresh is tried only
 * once per request. The refresh goes through a plain client from createService, and on success the
 * new tokens are saved to prefs and a RELOAD broadcast is sent.
 */
package ru.zenrovik.android.rest;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.zenrovik.android.models.auth.RefreshTokenRequest;
import ru.zenrovik.android.models.auth.RefreshTokenResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.utils.Crypt;

public class TokenAuthenticator implements Authenticator {
    private Retrofit.Builder builder;
    private OkHttpClient.Builder httpClient;
    private PreferenceHelper prefs;
    private Context context;

    public static final String AUTH = "auth";
    public static final String RELOAD = "reload";
    private static final String TAG = "TokenAuthenticator";

    public TokenAuthenticator(Context context) {
        this.context = context;
        prefs = new PreferenceHelper(context);
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Log.d(TAG, "authenticate");
        int responseCount = responseCount(response);
        // A count of 1 is the first challenge for this request. If the retried request is
        // challenged again the count is 2, and returning null makes OkHttp hand back the failed
        // response.
        if (responseCount >= 2) {
            return null; // If we've failed 2 times, give up.
        }

        ApiMain service = createService(ApiMain.class);
        //body post request
        RefreshTokenRequest body = new RefreshTokenRequest();
        body.setApp_id(2);
        body.setRefresh_token(Crypt.encrypt(prefs.getTokenRefresh())); //ENCRYPT

        Call<RefreshTokenResponse> call = service.refreshCall(body);

        // Execute the call synchronously & get a response
        try {
            final retrofit2.Response<RefreshTokenResponse> refreshResponse = call.execute();
            // Any other outcome, a thrown IOException included, ends at the final null, so OkHttp
            // stops retrying. Unlike AuthTokenInterceptor, this class never clears stored tokens.
            if (refreshResponse.code() == 200 && refreshResponse.body() != null && refreshResponse.body().getResult() != null) {
                String new_authToken = refreshResponse.body().getResult().getAccess_token();

                prefs.saveToken(new_authToken, true);
                prefs.saveTokenExpires(refreshResponse.body().getResult().getExpires_in());
                prefs.saveRefreshToken(refreshResponse.body().getResult().getRefresh_token());

                // Now we have the new access token and we need to broadcast it
                Intent intent = new Intent(AUTH);
                // setAction replaces the action given to the constructor. The broadcast is sent at
                // once on the calling OkHttp thread.
                intent.setAction(RELOAD);
                context.sendBroadcast(intent);

                // addHeader appends values, so headers already on the original request are kept
                // alongside these. The token header is replaced rather than appended.
                return response.request()
                        .newBuilder()
                        .addHeader("Content-type", "application/json")
                        .addHeader("X-Device-Type", "Android")
                        .addHeader("X-App-Version", "21.3.2")
                        .header("X-AUTH-TOKEN", new_authToken)
                        .addHeader("X-Push-Notification-Token", "")
                        .build();
            }
        } catch (IOException e) {
            //error refreshing token
        }
        return null;
    }

    /**
     * Counts this response plus each priorResponse behind it. For example, the first 401 gives 1,
     * and a 401 after one retry gives 2.
     */
    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    /**
     * Builds a new client and Retrofit on every call with no interceptors or authenticator, so the
     * refresh request carries no device headers and cannot trigger this authenticator again.
     */
    public <S> S createService(Class<S> serviceClass) {
        httpClient = new OkHttpClient.Builder();

        builder = new Retrofit.Builder()
                .baseUrl(Backend.url("https://api-v2.service.example"))
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient client = httpClient
                .build();

        Retrofit retrofit = builder
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }
}
