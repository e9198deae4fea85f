/*
 * Drives the main screen by running network calls and sending their results to the screen's views.
 * The constructor injects the fields, and first view attach starts listening for user changes; the
 * other public methods run only when a caller invokes them. Each call is subscribed on the io
 * scheduler, observed on the ui scheduler and added to the shared composite disposable, so its
 * callbacks touch the view state and preferences on the main thread. The preference helper keeps
 * the saved device info, push token and delivery flag, which decide whether an upload is needed at
 * all. The profile call also brings the Pushwoosh user id in line with the pass-media id from the
 * server.
 */
package ru.zenrovik.android.ui.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pushwoosh.inapp.PushwooshInApp;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.EditTermsRequest;
import ru.zenrovik.android.models.V2.EditTermsResponse;
import ru.zenrovik.android.models.V2.EventsSettingsResponse;
import ru.zenrovik.android.models.V2.UpdateDeviceRequest;
import ru.zenrovik.android.models.V2.UpdatePushTokenRequest;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.models.V2.VersionResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.Constants;
import ru.zenrovik.android.utils.UtilsMethods;

public class MainActivityPresenter extends BasePresenter<MainActivityView>{

    /**
     * BasePresenter's injector also sets members with these names; the code in this class reads
     * these fields, which the component fills separately.
     */
    @Inject protected PreferenceHelper preferenceHelper;
    @Inject protected ApiMainImpl apiMain;
    @Inject protected Context mContext;
    @Inject AuthInteractor authInteractor;

    private static final String TAG = "MainActivityPresenter";
    private boolean loading = false;

    /**
     * Injects through the app component at construction, so every field is set before any view
     * attaches or any public method runs.
     */
    public MainActivityPresenter() {
        super();
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        subscribeToChangeUser();

    }

    /**
     * Fetches the profile. A successful response with a body is stamped, cached in App and in
     * preferences, and sent to the view before the error check. Only when the body also carries no
     * error does the method go on to the Pushwoosh and navigation steps.
     */
    public void getProfile(){
        Log.d(TAG, "getProfile");

        Log.d(TAG, "getProfile expired");
        getCompositeDisposable().add(apiMain.getUserInfo()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UserInfoResponse>>() {
                    @Override
                    public void accept(Response<UserInfoResponse> response) throws Exception {
                        Log.d(TAG, "accept");
                        if (response.isSuccessful() && response.body() != null) {
                            // The stamp is the current time in milliseconds and is set before
                            // saving, so both the in-memory copy and the persisted copy carry it.
                            response.body().getResult().setExpired_at(System.currentTimeMillis());
                            App.setUserInfo(response.body().getResult());
                            preferenceHelper.saveProfile(response.body().getResult());

                            // onLoadData uses SkipStrategy, so if no view is attached right now
                            // this profile is not delivered later.
                            getViewState().onLoadData(response.body().getResult());

                            if (response.body().getError() == null) {

                                /**
                                 * Если у пользователя в профиле отмечено, что он из переданной
                                 * базы, то проверяем, что в Pushwoosh установлен его id,
                                 * и задаём custom id
                                 */
                                if(response.body() != null && response.body().getUser() != null && response.body().getUser().isIs_pass_media_user()){
                                    Log.d(TAG, "pu = " + PushwooshInApp.getInstance().getUserId());
                                    // For example, an empty Pushwoosh id with a pass-media id
                                    // present, or an id that differs from the server's, enters
                                    // this branch; a matching id skips it.
                                    if(TextUtils.isEmpty(PushwooshInApp.getInstance().getUserId()) || !PushwooshInApp.getInstance().getUserId().equals(response.body().getUser().getPass_media_id())) {
                                        /**
                                         * Если мы сюда попали, значит не залогины в push woosh
                                         * Если PushwooshUserID еще не был установлен
                                         * То пишем его в preferenceHelper и устанавливаем
                                         */
                                        if(!preferenceHelper.isSetPushwooshUserID()){
                                            preferenceHelper.setPushwooshUserID(PushwooshInApp.getInstance().getUserId());
                                        }
                                        PushwooshInApp.getInstance().setUserId(response.body().getUser().getPass_media_id());
                                    }
                                }

                                // The two branches are exclusive, so at most one delayed action
                                // runs per response: a new pass-media user goes to nickname entry,
                                // and otherwise a user without accepted terms gets the dialog.
                                if (response.body() != null && response.body().getUser() != null &&
                                        response.body().getUser().isIs_new() && response.body().getUser().isIs_pass_media_user()) {
                                    // new Handler() binds to the calling thread's looper, which is
                                    // the main thread here because results are observed on the ui
                                    // scheduler; the action runs 300 ms later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d(TAG, "navigateAuthNick");
                                            navigateAuthNick("", true, null);
                                        }
                                    }, 300);

                                } else if (response.body() != null && response.body().getUser() != null && !response.body().getUser().isTerms()) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d(TAG, "showTermsDialog");
                                            getViewState().showTermsDialog();
                                        }
                                    }, 300);

                                }

                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error get profile");
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Builds the current device description and sends it only when nothing is saved yet or eq
     * reports a difference from the saved copy. The saved copy is replaced only after a success
     * with no error, so a failed upload is tried again on the next call.
     */
    public void updateDevice(){
        Log.d(TAG, "updateDevice");
        UpdateDeviceRequest or = preferenceHelper.getDeviceInfo();
        Log.d(TAG, "or = " + or);

        UpdateDeviceRequest r = new UpdateDeviceRequest();
        r.setId(preferenceHelper.id());
        // The device type is either "tablet" or "mobile", depending on the tablet check for this
        // context.
        r.setDevice_type(UtilsMethods.isTablet(mContext)?"tablet":"mobile");
        r.setDevice_model(Build.MANUFACTURER + " " + Build.MODEL);
        r.setDevice_name(UtilsMethods.getDeviceName(mContext));
        r.setOs("android");
        r.setOs_version(Build.VERSION.RELEASE);
        r.setApp_version(Constants.getAppBuildVersionCode(mContext));
        r.setSandbox(false);

        // If an OS upgrade changes the release string and eq compares that field, the check fails
        // here and a new request goes out.
        if(or == null || !or.eq(r)){

            getCompositeDisposable().add(apiMain.updateDevice(r)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<BaseResponse>>() {
                        @Override
                        public void accept(Response<BaseResponse> response) throws Exception {

                            if (response.isSuccessful() && response.body() != null && response.body().getError() == null) {
                                // Saving only after the server accepts the request keeps the
                                // stored copy equal to what the server last received.
                                preferenceHelper.saveDeviceInfo(r);
                                // After a successful update, a user the response marks as not a
                                // pass-media user is sent to navigatePassMedia(true) after 300 ms.
                                if (response.body() != null && response.body().getUser() != null && !response.body().getUser().isIs_pass_media_user()) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d(TAG, "navigatePassMedia ");
                                            navigatePassMedia(true);
                                        }
                                    }, 300);

                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, "error updatePushDevice");
                            throwable.printStackTrace();
                        }
                    }));

        }
    }

    /**
     * Only for a logged-in user: reads the current Firebase token and hands it to the overload
     * only if it is neither null nor empty.
     */
    public void updatePushToken(){
        if(preferenceHelper.isLogin()) {
            String token = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                updatePushToken(token);
            }
        }
    }

    /**
     * Unlike the no-argument form, this overload does not check login. Success stores the token
     * and sets the delivered flag. An error clears the flag, so the next call sends the token
     * again. An unsuccessful HTTP response leaves both the token and the flag as they were.
     */
    public void updatePushToken(String token){
        if(TextUtils.isEmpty(token)){
            return;
        }

        // Example: stored "abc" with the flag true and token "abc" returns here; token "xyz", or
        // "abc" with the flag false, sends a request.
        if(preferenceHelper.getPushToken().equals(token) && preferenceHelper.savedPushTokenServer()) {
            return;
        }
        UpdatePushTokenRequest request = new UpdatePushTokenRequest();
        request.setId(preferenceHelper.id());
        request.setPush_token(token);

        getCompositeDisposable().add(apiMain.updatePushToken(request)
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


    /**
     * Runs only for a logged-in user. An HTTP failure and a network error both end in
     * onLoadSettingsError, so the view sees the same error path either way.
     */
    public void getSettings(){
        Log.d(TAG, "getSettings");
        if(!preferenceHelper.isLogin()){
            return;
        }
        getCompositeDisposable().add(apiMain.notificationsSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<EventsSettingsResponse>>() {
                    @Override
                    public void accept(Response<EventsSettingsResponse> response) {

                        if(response.isSuccessful()){
                            getViewState().onLoadSettings(response.body().getResult());
                        } else {
                            getViewState().onLoadSettingsError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onLoadSettingsError();
                    }
                })
        );
    }


    /**
     * Compares the installed versionCode with the version from the server, e.g. installed 41 and
     * server 42 calls onNeedUpdate with the server's critical flag, while 42 against 42 does
     * nothing. Unsuccessful responses and errors leave the view untouched.
     */
    public void getVersion(){
        getCompositeDisposable().add(apiMain.getVersion()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<VersionResponse>>() {
                    @Override
                    public void accept(Response<VersionResponse> response) {
                        if(response.isSuccessful()){
                            try {
                                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                                String version = pInfo.versionName;
                                if (pInfo.versionCode < response.body().getResult().getVersion() ) {
                                    getViewState().onNeedUpdate(response.body().getResult().isCritical());
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
        );
    }


    /**
     * Sends the terms acceptance and the news-subscription choice. The response is ignored, and
     * errors are only logged.
     */
    public void editTerms(boolean terms, boolean subscribeNews){
        EditTermsRequest request = new EditTermsRequest();
        request.setSubscribeNews(subscribeNews);
        request.setTerms(terms);

        getCompositeDisposable().add(apiMain.edit_terms(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<EditTermsResponse>>() {
                    @Override
                    public void accept(Response<EditTermsResponse> response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error updatePushDevice");
                        throwable.printStackTrace();
                    }
                }));

    }

    /**
     * Every emission calls onChangeUser, whatever the payload. No scheduler is set, so the view
     * call runs on the thread that emits. AddToEndSingleStrategy keeps the latest change for views
     * that attach later.
     */
    private void subscribeToChangeUser() {
        getCompositeDisposable().add(authInteractor.userChangeObservable().subscribe(userInfo -> {
            Log.d(TAG, "userChangeObservable");
            getViewState().onChangeUser();
        }));
    }

}
