/*
 * Loads the user's subscriptions and turns each outcome into one view command. getProfileSubs runs
 * on the io scheduler, and its result comes back on the ui scheduler. A successful body with no
 * error goes to onLoadData, a body error goes to onError, and an HTTP failure or thrown exception
 * becomes an error command. The load flag is true while a request is running, and the fragment
 * reads it to ignore swipe refreshes. Subscriptions are added to the base class's composite
 * disposable. The constructor that takes CallbackResults registers a purchase listener that makes
 * the view reload.
 */
package ru.zenrovik.android.ui.profile_subscribtion;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.SubscribeProfileResponse;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class ProfileSubscribePresenter extends BasePresenter<ProfileSubscribeView> {

    private static final String TAG = "ProfileSubscribePresenter";

    /**
     * These fields are injected alongside the base class's fields of the same names. The members
     * injector fills both sets.
     */
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Set to true when a request starts and back to false when it finishes or fails. It stays
     * unchanged when the device is offline and no request is sent.
     */
    private boolean load = false;

    private CallbackResults purchaseEvent;

    /**
     * This constructor does not set purchaseEvent and registers no purchase listener.
     */
    public ProfileSubscribePresenter() {
        App.getAppComponent().inject(this);
    }

    public ProfileSubscribePresenter(CallbackResults purchaseEvent) {
        super();
        App.getAppComponent().inject(this);
        this.purchaseEvent = purchaseEvent;
        Log.d(TAG, "ProfileSubscribePresenter create");
        purchaseEvent.setPurchaseListener(new CallbackResults.PurchaseListener() {
            @Override
            public void onPurchase(Transaction transaction, int resultCode) {
                Log.d(TAG, "onPurchase");
                // Any purchase result, whatever its transaction or resultCode, makes the view
                // reload through onBackRefresh.
                getViewState().onBackRefresh();
            }
        });
    }

    public void getProduct() {
        Log.d(TAG, "getProduct");
        // When offline, no request is made, onNetworkError is sent, and onStartLoad is never sent.
        if (UtilsMethods.isNetworkAvailable(mContext)) {
            load = true;
            getViewState().onStartLoad();
            getCompositeDisposable().add(apiMain.getProfileSubs()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<SubscribeProfileResponse>>() {
                                   @Override
                                   public void accept(Response<SubscribeProfileResponse> profileResponseResponse) {
                                       Log.d(TAG, "getProduct accept");
                                       // Success needs both a 2xx status and a non-null body. Even
                                       // then, an error in the body takes precedence over the
                                       // result.
                                       if (profileResponseResponse.isSuccessful() && profileResponseResponse.body() != null) {
                                           if (profileResponseResponse.body().getError() == null) {
                                               getViewState().onLoadData(profileResponseResponse.body().getResult());
                                           } else {
                                               getViewState().onError(profileResponseResponse.body().getError());
                                           }
                                       } else {
                                           // Only this overload sends HTTP 403 to onError403,
                                           // which makes the fragment show the login item. Every
                                           // other non-2xx status goes to onError.
                                           if (profileResponseResponse.code() == 403) {
                                               getViewState().onError403(parseError(profileResponseResponse).getError());
                                           } else {
                                               getViewState().onError(parseError(profileResponseResponse).getError());
                                           }
                                       }

                                       // The load flag is cleared only after the view command has
                                       // been sent. onStopLoadLoad is sent only on this response
                                       // path.
                                       load = false;
                                       getViewState().onStopLoadLoad();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Log.d(TAG, "getProduct error");
                                    // A thrown exception, such as a network or parse failure,
                                    // clears the load flag and shows the default error. It does
                                    // not send onStopLoadLoad.
                                    load = false;
                                    getViewState().onError(ErrorItem.getDefaultError());
                                }
                            }

                    ));
        } else {
            getViewState().onNetworkError();
        }
    }

    /**
     * channel_id appears only in the log. The request and callbacks match the overload without a
     * channel, except that a 403 goes to onError here.
     */
    public void getProduct(int channel_id) {
        Log.d(TAG, "getProduct channel_id = " + channel_id);
        if (UtilsMethods.isNetworkAvailable(mContext)) {
            load = true;
            getViewState().onStartLoad();
            getCompositeDisposable().add(apiMain.getProfileSubs()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<SubscribeProfileResponse>>() {
                                   @Override
                                   public void accept(Response<SubscribeProfileResponse> profileResponseResponse) throws Exception {
                                       Log.d(TAG, "getProduct accept");
                                       if (profileResponseResponse.isSuccessful() && profileResponseResponse.body() != null) {
                                           if (profileResponseResponse.body().getError() == null) {
                                               getViewState().onLoadData(profileResponseResponse.body().getResult());
                                           } else {
                                               getViewState().onError(profileResponseResponse.body().getError());
                                           }
                                       } else {
                                           getViewState().onError(parseError(profileResponseResponse).getError());
                                       }

                                       load = false;
                                       getViewState().onStopLoadLoad();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.d(TAG, "getProduct error");
                                    load = false;
                                    getViewState().onError(ErrorItem.getDefaultError());
                                }
                            }

                    ));
        } else {
            getViewState().onNetworkError();
        }
    }

    /**
     * Read by the fragment's swipe handler to decide whether to start a new load.
     */
    public boolean getLoadState() {
        return load;
    }

}
