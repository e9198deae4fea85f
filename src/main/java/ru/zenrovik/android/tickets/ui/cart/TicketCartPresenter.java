/*
 * Loads and cancels one ticket order for the cart screen. getInfo and orderReject first check the
 * network, and if it is down they report onNetworkError and stop. Otherwise they run the request
 * on the io scheduler, deliver it on the ui scheduler, and add the subscription to the base
 * class's composite disposable. Results reach the view only through getViewState(), between
 * onStartLoad and onStopLoadLoad. The load flag tracks getInfo only, and the fragment reads it
 * through getLoadState before starting a refresh.
 */
package ru.zenrovik.android.tickets.ui.cart;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfoResponse;
import ru.zenrovik.android.models.tickets.OrderRejectRequest;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class TicketCartPresenter extends BasePresenter<TicketCartView> {

    private static final String TAG ="TicketCartPresenter" ;
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;
    /**
     * True from the start of getInfo until its success handler or error handler runs. orderReject
     * never changes it.
     */
    private boolean load=false;

    /**
     * The app component injects the fields in the constructor, so mContext and apiMain are set
     * before any request method runs.
     */
    public TicketCartPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getInfo(int order){
        // With no network the flag is not set, so getLoadState stays false and a later refresh can
        // try again.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getOrderInfo(order)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OrderInfoResponse>>() {
                    @Override
                    public void accept(Response<OrderInfoResponse> response) throws Exception {
                        Log.d(TAG, "getUserInfo accept");
                        // A success status with an empty body is handled as an error response.
                        if (response.isSuccessful() && response.body()!=null) {
                            getViewState().onLoadData(response.body().getResult());
                        } else {
                            // The view receives the error item that parseError extracts from the
                            // failed response.
                            getViewState().onError(parseError(response).getError());
                        }
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "getUserInfo error");
                        throwable.printStackTrace();
                        // The error path clears the flag and stops the loading state.
                        load = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));

    }

    public boolean getLoadState(){
        return load;
    }

    /**
     * The outcome goes only to onOrderRejected or onOrderRejectedError. Without a network,
     * onNetworkError is called and no request is made.
     */
    public void orderReject(int order_id){
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        OrderRejectRequest orderRejectRequest = new OrderRejectRequest();
        orderRejectRequest.setOrder(order_id);

        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.orderReject(orderRejectRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        Log.d(TAG, "orderReject accept");
                        // Only the status is checked, and the body is never read.
                        if (response.isSuccessful()) {
                            getViewState().onOrderRejected();
                        } else {
                            getViewState().onOrderRejectedError();
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "orderReject error");
                        throwable.printStackTrace();
                        getViewState().onOrderRejectedError();
                        getViewState().onStopLoadLoad();
                    }
                }));

    }
}
