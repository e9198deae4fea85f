/*
 * Runs the email registration request for the email screen. register checks the network, tells the
 * view it started, and fills a RegisterRequest with the email, stored id and device details. The
 * request is sent on the io scheduler, and the answer comes back on the ui scheduler, where it is
 * routed to onRegistered, onError or onErrorForm. The load flag is true while a request is in
 * flight and can be read through getLoadState. next hands the outcome to the base navigation.
 */
package ru.zenrovik.android.ui.auth.email;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.auth.RegisterRequest;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.Constants;
import ru.zenrovik.android.utils.UtilsMethods;

@SuppressWarnings("FieldCanBeLocal")
@InjectViewState
public class AuthEmailPresenter extends BasePresenter<AuthEmailView> {
    private static final String TAG = "AuthEmailPresenter";
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preference;

    /**
     * True from the start of a request until either consumer runs; a failed network check never
     * sets it.
     */
    private boolean load = false;

    public AuthEmailPresenter() {
        // Injection happens in the constructor, so every injected field is set before any method
        // here can run.
        App.getAppComponent().inject(this);
    }

    public void register(String email) {
        Log.d(TAG, "register");
        // Without a network, no request is built and the view only gets onNetworkError.
        if(!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getViewState().onStartRegister();
        RegisterRequest request = new RegisterRequest();
        Log.d(TAG,"preference.id() = "+ preference.id());
        request.setApp_id(2);
        request.setEmail(email);
        request.setId(preference.id());
        // For example, a manufacturer 'Acme' and a model 'X1' give 'Acme X1'.
        request.setDevice_model(Build.MANUFACTURER + " " + Build.MODEL);
        request.setDevice_name(UtilsMethods.getDeviceName(mContext));
        request.setDevice_type(UtilsMethods.isTablet(mContext) ? "tablet": "mobile");
        request.setOs("android");
        request.setOs_version(Build.VERSION.RELEASE);
        request.setApp_version(Constants.getAppBuildVersionCode(mContext));
        request.setSandbox(false);


        // The subscription is added to the base presenter's composite disposable; the call runs on
        // the io scheduler and both consumers run on the ui scheduler.
        getCompositeDisposable().add(apiMain.register(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<RegisterResponse>>() {
                    @Override
                    public void accept(Response<RegisterResponse> response) throws Exception {
                        load = false;
                        // A 2xx body can still carry an error object; onRegistered only receives
                        // bodies whose error is null.
                        if(response.isSuccessful()) {
                            if(response.body().getError() == null)
                                getViewState().onRegistered(response.body());
                            else
                                getViewState().onError(response.body().getError());
                        } else {
                            // For a non-2xx response, the error body is parsed. form_errors leads
                            // to onErrorForm, anything else to onError. If parsing yields no
                            // error, the view gets a generic "Unknown error".
                            ErrorResult error = parseError(response);
                            if(error != null && error.getError() != null) {
                                if(error.getError().getForm_errors() == null)
                                    getViewState().onError(error.getError());
                                else
                                    getViewState().onErrorForm(error.getError().getForm_errors());
                            } else {
                                getViewState().onError(new ErrorItem("", "Unknown error"));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "register error");
                        // Any error reaching this consumer clears load and reaches the view as a
                        // generic 'Unknown error'.
                        load = false;
                        throwable.printStackTrace();
                        getViewState().onError(new ErrorItem("", "Unknown error"));
                    }
                }));
    }

    public boolean getLoadState() {
        return load;
    }

    public void next(boolean is_new, String plainPassword) {
        // navigateAuthLogin comes from BasePresenter; this method only forwards the new-account
        // flag and the plain password.
        navigateAuthLogin(is_new, plainPassword);
    }
}
