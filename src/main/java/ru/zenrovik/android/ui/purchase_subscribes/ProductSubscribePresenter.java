/*
 * Loads subscription products and a "subscription" banner from ApiMainImpl and passes the results
 * to the view state. Each product request first checks the network, sets the load flag and sends
 * onStartLoad. It then runs on the io scheduler and delivers on the ui scheduler. The response
 * handler picks onLoadData, the body's error, or an error parsed from the raw response, then
 * clears the flag and sends onStopLoadLoad. The banner request skips the flag and the network
 * check, and reports only success. All subscriptions go into the base presenter's composite
 * disposable. The constructor that takes CallbackResults also turns each purchase into an
 * onBackRefresh.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ProductSubscribeResponse;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState
public class ProductSubscribePresenter extends BasePresenter<ProductSubscribeView> {

    private static final String TAG = "ProductSubscribePresenter";

    /**
     * Filled after the base class's context is set, and used here only for the network check.
     */
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Kept only as a reference; its listener is registered once, in the constructor.
     */
    private CallbackResults purchaseEvent;

    /**
     * True from the start of a product request until a response or error arrives. It is read by
     * getLoadState. The callbacks write it on the ui scheduler.
     */
    private boolean load = false;

    public ProductSubscribePresenter() {
        // Field injection depends on the app component already existing; without it mContext and
        // apiMain stay null and getProduct would fail.
        App.getAppComponent().inject(this);
    }

    public ProductSubscribePresenter(CallbackResults purchaseEvent) {
        // purchaseEvent must not be null, because a listener is set on it right away.
        App.getAppComponent().inject(this);
        Log.d(TAG, "ProductSubscribePresenter create");

        this.purchaseEvent = purchaseEvent;

        purchaseEvent.setPurchaseListener1(new CallbackResults.PurchaseListener() {
            // Ignores the transaction and source id, so any reported purchase triggers the same
            // refresh.
            @Override
            public void onPurchase(Transaction transaction, int sourceId) {
                Log.d(TAG, "onPurchase1");
                getViewState().onBackRefresh();
            }
        });
    }

    public void getProduct() {
        Log.d(TAG, "getProduct");
        // With no network, no request is made and the load flag keeps its old value.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
        } else {
            // Set before onStartLoad, so getLoadState already reads true when the view reacts to
            // the start.
            load = true;
            getViewState().onStartLoad();
            getCompositeDisposable().add(
                    apiMain.getProducts()
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(
                                    new Consumer<Response<ProductSubscribeResponse>>() {
                                        @Override
                                        public void accept(Response<ProductSubscribeResponse> response) throws Exception {
                                            Log.d(TAG, "getProduct accept");
                                            // A 2xx code alone is not enough: the body must exist
                                            // and carry no error for the result list to reach
                                            // onLoadData.
                                            if(response.isSuccessful() && response.body() != null){
                                                if(response.body().getError()==null) {
                                                    getViewState().onLoadData(response.body().getResult());

                                                }else{
                                                    getViewState().onError(response.body().getError());
                                                }
                                            } else {
                                                // Covers non-2xx codes and empty bodies. The error
                                                // item comes from parseError on the raw response.
                                                getViewState().onError(parseError(response).getError());
                                            }
                                            // Reached after every response branch, so the view
                                            // always gets onStopLoadLoad once a response arrives.
                                            load = false;
                                            getViewState().onStopLoadLoad();
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Log.d(TAG, "getProduct error");
                                            // Network or parsing failures clear the flag and show
                                            // a default error. This branch sends no
                                            // onStopLoadLoad, so the view gets only onError.
                                            load = false;
                                            getViewState().onError(ErrorItem.getDefaultError());
                                        }
                                    }
                            )
            );
        }
    }

    /**
     * Same flow as getProduct(), but banner_id is passed to the products request to choose which
     * products come back.
     */
    public void getProduct(int banner_id) {
        Log.d(TAG, "getProduct channel_id = "+banner_id);
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
        } else {
            load = true;
            getViewState().onStartLoad();
            getCompositeDisposable().add(
                    apiMain.getProducts(banner_id)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(
                                    new Consumer<Response<ProductSubscribeResponse>>() {
                                        @Override
                                        public void accept(Response<ProductSubscribeResponse> response) throws Exception {
                                            Log.d(TAG, "getProduct accept");
                                            if(response.isSuccessful() && response.body() != null){
                                                if(response.body().getError()==null) {

                                                    getViewState().onLoadData(response.body().getResult());
                                                }else{
                                                    getViewState().onError(response.body().getError());
                                                }
                                            } else {
                                                getViewState().onError(parseError(response).getError());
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
                            )
            );
        }
    }

    /**
     * Lets the view check whether a product request is still pending, for example before starting
     * another one.
     */
    public boolean getLoadState(){
        return load;
    }

    public void getBanner(){
        // Runs without a network check and leaves the load flag and the load indicators alone.
        getCompositeDisposable().add(
                apiMain.getBanner("subscription")
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<BannerResponse>>() {
                                    @Override
                                    public void accept(Response<BannerResponse> response) {
                                        Log.d(TAG, "getBanner accept");
                                        if(response.isSuccessful() && response.body() != null){
                                            // A body with an error, a non-2xx code or a thrown
                                            // failure leaves the view untouched; only the log
                                            // records them.
                                            if(response.body().getError()==null)
                                                getViewState().onLoadBanner(response.body().getResult());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        Log.d(TAG, "getBanner error");
                                        throwable.printStackTrace();
                                    }
                                }
                        )
        );
    }

}
