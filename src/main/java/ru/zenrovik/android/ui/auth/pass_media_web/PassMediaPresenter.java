/*
 * Runs the web-login requests for PassMediaView and reports each outcome through getViewState().
 * Each call builds its request, runs it on the io scheduler, delivers the result on the ui
 * scheduler, and adds the subscription to the composite disposable. The success consumer splits
 * three ways. An error-free body goes to the success callback, while an error inside the body or
 * an unsuccessful HTTP status goes to the matching error callback. A thrown failure becomes an
 * ErrorItem with the message Unknown error. The load flag is raised when register or update starts
 * and lowered only in the throwable consumers.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaRequest;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse;
import ru.zenrovik.android.models.auth.UpdatePassMediaRequest;
import ru.zenrovik.android.models.mediapass.MediaPassInfoResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.Constants;
import ru.zenrovik.android.utils.Crypt;
import ru.zenrovik.android.utils.UtilsMethods;

public class PassMediaPresenter extends BasePresenter<PassMediaView> {

    /**
     * These three fields are declared here in addition to the inherited ones;
     * PassMediaPresenter_MembersInjector sets them after the base-class fields.
     */
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preference;

    private final static String TAG = "PassMediaPresenter";
    private boolean load = false;

    /**
     * Injection happens in the constructor, so the fields are ready before any request method
     * runs. The fragment's binder creates presenters with this no-argument constructor.
     */
    public PassMediaPresenter() {
        App.getAppComponent().inject(this);
    }

    public void register(String ticket) {

        Log.d(TAG, "register");
        // With no network, only onNetworkError is sent; load stays as it was and onStartRegister
        // is not called.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;

        getViewState().onStartRegister();

        AuthorizationPassMediaRequest request = new AuthorizationPassMediaRequest();
        Log.d(TAG, "preference.id() = " + preference.id());

        request.setApp_id(2);
        // The raw ticket taken from the page is encrypted by Crypt.encrypt before it is put in the
        // request.
        request.setTicket(Crypt.encrypt(ticket));
        request.setId(preference.id());
        // For MANUFACTURER Maker and MODEL M1 this sends Maker M1.
        request.setDevice_model(Build.MANUFACTURER + " " + Build.MODEL);
        request.setDevice_name(UtilsMethods.getDeviceName(mContext));
        request.setDevice_type(UtilsMethods.isTablet(mContext) ? "tablet" : "mobile");
        request.setOs("android");
        request.setOs_version(Build.VERSION.RELEASE);
        request.setApp_version(Constants.getAppBuildVersionCode(mContext));
        request.setSandbox(false);

        // Adding the subscription to the composite disposable lets it be disposed together with
        // the presenter's other requests.
        getCompositeDisposable().add(apiMain.passMediaAuthorization(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<AuthorizationPassMediaResponse>>() {
                    @Override
                    public void accept(Response<AuthorizationPassMediaResponse> response) throws Exception {

                        if (response != null && response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                getViewState().onRegistered(response.body());
                            } else {
                                getViewState().onRegisterError(response.body().getError());
                            }
                        } else {
                            // Unsuccessful HTTP replies go through parseError, and the view
                            // receives the error item it returns rather than the generic one.
                            ErrorResult result = parseError(response);
                            getViewState().onRegisterError(result.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "register error");
                        // Only this failure path resets load; any reply, successful or not, leaves
                        // it true.
                        load = false;
                        throwable.printStackTrace();
                        ErrorItem errorItemInfoObj = new ErrorItem();
                        errorItemInfoObj.setMessage("Unknown error");
                        getViewState().onRegisterError(errorItemInfoObj);
                    }
                }));
    }

    public void getMediaPassInfo() {
        Log.d(TAG, "getMediaPassInfo");
        // Unlike register and update, this call has no network check, so a missing connection
        // arrives in the throwable consumer and is reported as Unknown error.
        getCompositeDisposable().add(apiMain.passMediaInfo()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MediaPassInfoResponse>>() {
                    @Override
                    public void accept(Response<MediaPassInfoResponse> response) throws Exception {

                        if (response != null && response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                getViewState().onMediaPassInfo(response.body());
                            } else {
                                getViewState().onMediaPassInfoError(response.body().getError());
                            }
                        } else {
                            ErrorResult result = parseError(response);
                            getViewState().onMediaPassInfoError(result.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "register error");
                        load = false;
                        throwable.printStackTrace();
                        ErrorItem errorItemInfoObj = new ErrorItem();
                        errorItemInfoObj.setMessage("Unknown error");
                        getViewState().onMediaPassInfoError(errorItemInfoObj);
                    }
                }));
    }

    /**
     * Follows the same flow as register but sends only the app id and the encrypted ticket. Body
     * and HTTP errors go to onUpdateError. On success it also calls onRegistered, where the
     * fragment's update flag makes it close the activity.
     */
    public void update(String ticket) {

        Log.d(TAG, "register");
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;

        getViewState().onStartRegister();

        UpdatePassMediaRequest request = new UpdatePassMediaRequest();
        Log.d(TAG, "preference.id() = " + preference.id());

        request.setApp_id(2);
        request.setTicket(Crypt.encrypt(ticket));


        getCompositeDisposable().add(apiMain.passMediaUpdate(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<AuthorizationPassMediaResponse>>() {
                    @Override
                    public void accept(Response<AuthorizationPassMediaResponse> response) throws Exception {

                        if (response != null && response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                getViewState().onRegistered(response.body());
                            } else {
                                getViewState().onUpdateError(response.body().getError());
                            }
                        } else {
                            ErrorResult result = parseError(response);
                            getViewState().onUpdateError(result.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "register error");
                        load = false;
                        throwable.printStackTrace();
                        ErrorItem errorItemInfoObj = new ErrorItem();
                        errorItemInfoObj.setMessage("Unknown error");
                        getViewState().onUpdateError(errorItemInfoObj);
                    }
                }));
    }

    /**
     * Fetches the user profile once the tokens are saved. Every outcome that throws no exception
     * ends in onLoadData, with null for an unsuccessful status, a missing body or a body error.
     */
    public void getProfile() {
        Log.d(TAG, "getData");
        getCompositeDisposable().add(apiMain.getUserInfoWC()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UserInfoResponse>>() {
                    @Override
                    public void accept(Response<UserInfoResponse> response) throws Exception {

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getError() == null) {
                                    // The profile's expired_at is set to
                                    // System.currentTimeMillis() before saving, so the stored
                                    // profile carries the time it was fetched.
                                    response.body().getResult().setExpired_at(System.currentTimeMillis());
                                    // Saved through preferenceHelper, a field not declared in this
                                    // class, rather than the preference field above.
                                    preferenceHelper.saveProfile(response.body().getResult());
                                    getViewState().onLoadData(response.body().getResult());
                                } else {
                                    getViewState().onLoadData(null);
                                }
                            } else {
                                getViewState().onLoadData(null);
                            }
                        } else {
                            getViewState().onLoadData(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown failure goes to onError with the default item, which only
                        // re-shows the WebView. It never reaches onLoadData, so no navigation
                        // follows.
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));

    }

    /**
     * Returns true from the start of register or update until one of the throwable consumers runs.
     */
    public boolean getLoadState() {
        return load;
    }

    /**
     * Passes straight to navigateAuthLogin from the base class.
     */
    public void next(boolean update, String screenName) {
        navigateAuthLogin(update, screenName);
    }
}
