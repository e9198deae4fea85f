/*
 * Sends the user-name change and the terms choices to the API and reports the name request's
 * outcome to AuthUserNameView through Moxy's view state. setUserName checks connectivity and marks
 * a request as loading. It then subscribes on the I/O scheduler and handles the reply on the UI
 * scheduler, routing it to onUpdateUserName, onError or onErrorForm. editTerms fires an
 * independent request whose reply is ignored. Both subscriptions are added to the composite
 * disposable that getCompositeDisposable returns.
 */
package ru.zenrovik.android.ui.auth.nick;

import android.content.Context;
import android.util.Log;

import com.pushwoosh.inapp.PushwooshInApp;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.EditTermsRequest;
import ru.zenrovik.android.models.V2.EditTermsResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.UpdateUserNameRequest;
import ru.zenrovik.android.models.V2.UpdateUserNameResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class AuthUserNamePresenter extends BasePresenter<AuthUserNameView> {

    private final static String TAG = "AuthNickPresenter";

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preference;
    @Inject
    protected Context mContext;

    /**
     * This is true from the moment a name request starts until its reply or failure arrives, and
     * getLoadState exposes it. editTerms never touches it.
     */
    private boolean load = false;

    /**
     * The fields are injected here because Moxy builds the presenter with new, as
     * AuthUserNameFragment$$PresentersBinder.providePresenter shows.
     */
    public AuthUserNamePresenter() {
        App.getAppComponent().inject(this);
    }


    public void next(){

    }

    public void setUserName(String username) {
        Log.d(TAG, "register");

        // With no network, the view gets onNetworkError and nothing else happens: no request, no
        // change to load and no onStartRegister.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        // load is cleared when the response or the throwable arrives.
        load = true;
        getViewState().onStartRegister();

        UpdateUserNameRequest request = new UpdateUserNameRequest();
        request.setUsername(username);

        // The request runs on the I/O scheduler, and both consumers run on the UI scheduler, so
        // they call the view state directly.
        getCompositeDisposable().add(apiMain.update_nickname(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UpdateUserNameResponse>>() {
                    @Override
                    public void accept(Response<UpdateUserNameResponse> response) throws Exception {
                        load = false;
                        if (response != null && response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                // The PushwooshInApp user id is replaced with getPass_media_id
                                // only for a user flagged by isIs_pass_media_user, and the
                                // previous id is logged first.
                                if (response.body() != null && response.body().getUser() != null && response.body().getUser().isIs_pass_media_user()) {
                                    Log.d(TAG, "pu = " + PushwooshInApp.getInstance().getUserId());
                                    PushwooshInApp.getInstance().setUserId(response.body().getUser().getPass_media_id());
                                }
                                // The view receives the whole body, and the fragment reads
                                // result.username from it.
                                getViewState().onUpdateUserName(response.body());
                            } else {
                                getViewState().onError(response.body().getError());
                            }
                        } else {
                            // For a non-success response, the parsed form errors go to onErrorForm
                            // and other errors to onError. If nothing can be parsed, the view
                            // gets the default error.
                            ErrorResult errorResult = parseError(response);
                            if (errorResult != null && errorResult.getError() != null) {
                                if (errorResult.getError().getForm_errors() == null){
                                    getViewState().onError(errorResult.getError());
                                }
                                else {
                                    getViewState().onErrorForm(errorResult.getError().getForm_errors());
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
                        // A failed call ends the same way as an unparseable error body: load is
                        // cleared and the default error is shown.
                        load = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }

    /**
     * Sends the agreement and newsletter flags. The reply is never read and a failure is only
     * logged, so the view hears nothing about this request.
     */
    public void editTerms(boolean terms, boolean isSubscribe) {
        EditTermsRequest request = new EditTermsRequest();
        request.setSubscribeNews(isSubscribe);
        request.setTerms(terms);

        getCompositeDisposable().add(apiMain.edit_terms(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<EditTermsResponse>>() {
                               @Override
                               public void accept(Response<EditTermsResponse> response) throws Exception {

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, "error updatePushDevice");
                                throwable.printStackTrace();
                                return;
                            }
                        }));

    }

    /**
     * Lets callers check whether a name request is still in flight.
     */
    public boolean getLoadState() {
        return load;
    }
}
