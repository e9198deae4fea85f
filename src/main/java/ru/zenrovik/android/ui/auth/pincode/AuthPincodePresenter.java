/*
 * Sends the pin code login request and turns its outcome into AuthPincodeView callbacks. login
 * checks the network first, then builds a LoginRequest from stored preferences and the encrypted
 * code. The call runs on the io scheduler and its result is delivered on the ui scheduler. Both
 * result consumers clear the load flag. The fragment calls login and the inherited navigation
 * methods, and getLoadState tells callers whether a request is in flight.
 */
package ru.zenrovik.android.ui.auth.pincode;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.auth.LoginRequest;
import ru.zenrovik.android.models.auth.LoginResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.Crypt;
import ru.zenrovik.android.utils.UtilsMethods;

public class AuthPincodePresenter extends BasePresenter<AuthPincodeView> {
    private static final String TAG = "AuthPasswordPresenter";

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    @Inject
    protected PreferenceHelper preference;
    /**
     * True from the moment a request is sent until either consumer runs; the network check does
     * not touch it.
     */
    private boolean load = false;


    /**
     * Injects apiMain, mContext and preference itself, because the binder creates the presenter
     * with new.
     */
    public AuthPincodePresenter() {
        App.getAppComponent().inject(this);
    }

    public void login(String password) {
        Log.d(TAG, "register");
        // When offline, no request is sent and no onStartRegister is issued.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        load = true;
        // Sent before the request is built, so the view hears of the start before any network work
        // begins.
        getViewState().onStartRegister();

        LoginRequest request = new LoginRequest();
        Log.d(TAG, "preference.id() = "+preference.id());
        request.setId(preference.id());
        request.setApp_id(2);
        request.setEmail(preference.getAuthEmail());
        // Only the encrypted form of the code goes into the request.
        request.setPassword(Crypt.encrypt(password));

        // The subscription is kept in the composite disposable. Network work runs on the io
        // scheduler and the callbacks run on the ui scheduler, where the view calls are made.
        getCompositeDisposable().add(
                apiMain.login(request)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<LoginResponse>>() {
                            @Override
                            public void accept(Response<LoginResponse> apiResponse) throws Exception {
                                load = false;
                                // A successful HTTP status can still carry an error in the body,
                                // and that goes to onError. For a failed status, form errors take
                                // priority through onErrorForm, and an unparsable error body sends
                                // the default error to onError.
                                if (apiResponse.isSuccessful()) {
                                    if (apiResponse.body().getError() == null) {
                                        getViewState().onLogin(apiResponse.body());
                                    } else {
                                        getViewState().onError(apiResponse.body().getError());
                                    }
                                } else {
                                    ErrorResult error = parseError(apiResponse);
                                    if (error != null && error.getError() != null) {
                                        if (error.getError().getForm_errors() == null) {
                                            getViewState().onError(error.getError());
                                        } else {
                                            getViewState().onErrorForm(error.getError().getForm_errors());
                                        }
                                    } else {
                                        getViewState().onError(ErrorItem.getDefaultError());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "register error");
                                load = false;
                                // A transport failure becomes a new ErrorItem that carries only
                                // the throwable's message; no code is set.
                                ErrorItem error = new ErrorItem();
                                error.setMessage(throwable.getMessage());
                                getViewState().onError(error);
                            }
                        }));
    }


    /**
     * Lets callers check whether a login request is still running.
     */
    public boolean getLoadState() {
        return load;
    }

    public void next(){
        // Goes straight to the nick screen with empty and false arguments, the same call the
        // fragment makes for new users.
        navigateAuthNick("", false, null);
    }
}
