/*
 * Loads the user's pay-per-view purchases and reports the outcome to the attached view. getMyPPV
 * checks connectivity first, then sets the load flag. It runs the API call on the io scheduler and
 * handles the Response on the ui scheduler, choosing one of onLoadData, onError or onError403
 * before clearing the flag. The subscription is added to the base class's composite disposable.
 */
package ru.zenrovik.android.ui.profile_ppv;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class ProfilePPVPresenter extends BasePresenter<ProfilePPVView> {
    private static final String TAG = "ProfilePPVPresenter";

    /**
     * True from just after the connectivity check until either consumer runs. The offline path
     * never sets it.
     */
    private boolean load = false;

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;


    public ProfilePPVPresenter() {
        // The app's Dagger component fills mContext and apiMain here, before getMyPPV can be
        // called.
        App.getAppComponent().inject(this);
    }

    public void getMyPPV() {
        Log.d(ProfilePPVPresenter.TAG, "getMyPPV");

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;
        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.getMyPPVList(null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<PurchasePPVResponse>>() {
                               @Override
                               public void accept(Response<PurchasePPVResponse> response) {
                                   Log.d(ProfilePPVPresenter.TAG, "getMyPPVList accept");

                                   // A successful HTTP response can still carry an error object in
                                   // its body, and that goes to onError instead of the result.
                                   if (response.isSuccessful() && response.body() != null) {
                                       if (response.body().getError() == null) {
                                           getViewState().onLoadData(response.body().getResult());
                                       } else {
                                           getViewState().onError(response.body().getError());
                                       }

                                   } else if (response.code() == 403) {
                                       getViewState().onError403(parseError(response).getError());
                                   } else {
                                       getViewState().onError(parseError(response).getError());
                                   }

                                   load = false;
                                   getViewState().onStopLoadLoad();
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.d(ProfilePPVPresenter.TAG, "getMyPPVList error");
                                // Transport or parsing failures end here with the default error,
                                // and the flag is cleared just as on the success path.
                                load = false;
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }));
    }


    public boolean getLoadState() {
        return load;
    }
}
