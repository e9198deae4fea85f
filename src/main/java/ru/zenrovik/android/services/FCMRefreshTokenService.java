/*
 * Handles Firebase instance-ID token refreshes. On each refresh it subscribes the device to the
 * shared Android topic and passes the new token to updateDevice. updateDevice decides whether to
 * send the token to the server through ApiMainImpl or only store it in PreferenceHelper. Dagger
 * fills the API, preferences, disposable container and schedulers in onCreate, before any refresh
 * callback can use them.
 */
package ru.zenrovik.android.services;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.UpdatePushTokenRequest;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public class FCMRefreshTokenService extends FirebaseInstanceIdService {

    private static final String TAG = "FCMRefreshTokenService";

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preferenceHelper;

    @Inject
    CompositeDisposable compositeDisposable;

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Inject
    SchedulerProvider schedulerProvider;

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    @Override
    public void onCreate() {
        // Injection comes first so the fields are set before the base class starts and before
        // onTokenRefresh can run.
        App.getAppComponent().inject(this);
        super.onCreate();

    }

    /**
     * The topic subscription is repeated on every refresh; the topic name is "all_android"
     * followed by whatever getDevPostfix returns.
     */
    @Override
    public void onTokenRefresh() {
        // Подписываюсь на общий топик push-уведомлений
        FirebaseMessaging.getInstance().subscribeToTopic("all_android" + UtilsMethods.getDevPostfix());

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");

        updateDevice(refreshedToken);
    }

    /**
     * Skips the request when the saved token equals token and the server flag is already true.
     * When the user is not logged in, or getAuthComplete() is below 5, only the token is saved,
     * with the flag false so a later refresh sends it. Otherwise the API call runs on the io
     * scheduler with results on the ui scheduler. Success saves the token and sets the flag, an
     * error clears the flag, and a non-2xx response leaves both as they were. For example, saved
     * "A" with flag false and token "A" still sends the request.
     */
    public void updateDevice(final String token) {

        Log.d(TAG, "updateDevice");

        String my_token = preferenceHelper.getPushToken();

        if (!TextUtils.isEmpty(my_token))
            if (my_token.equals(token))
                if (preferenceHelper.savedPushTokenServer()) return;

        if (preferenceHelper.getAuthComplete() < 5 || !preferenceHelper.isLogin()) {
            preferenceHelper.savePushToken(token);
            preferenceHelper.savePushTokenServer(false);
            return;
        }

        UpdatePushTokenRequest updatePushTokenRequest = new UpdatePushTokenRequest();
        updatePushTokenRequest.setId(preferenceHelper.id());
        updatePushTokenRequest.setPush_token(token);

        getCompositeDisposable().add(apiMain.updatePushToken(updatePushTokenRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        if (response.isSuccessful()) {
                            preferenceHelper.savePushToken(token);
                            preferenceHelper.savePushTokenServer(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error updatePushDevice");
                        throwable.printStackTrace();
                        preferenceHelper.savePushTokenServer(false);
                    }
                }));
    }

}
