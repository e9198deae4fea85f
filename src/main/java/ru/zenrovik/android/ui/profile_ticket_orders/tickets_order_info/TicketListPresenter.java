/*
 * Loads one ticket order and cancels it on request, reporting results to TicketListView through
 * its view state. getOrderInfo checks connectivity and sets the load flag. It then runs the API
 * call on the io scheduler and delivers onLoadData or onError on the ui scheduler, clearing the
 * flag on both outcomes; the fragment reads the flag through getLoadState so it does not start a
 * second load. cancelOrder sends an OrderRejectRequest and answers with onOrderCanceled or
 * onOrderCanceledError. Both subscriptions are added to the base presenter's composite disposable.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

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

@InjectViewState
public class TicketListPresenter extends BasePresenter<TicketListView> {
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    private static final String TAG = "TicketListPresenter";

    /**
     * True from just before the order request is sent until its result or error arrives; it stays
     * unchanged when the network check fails.
     */
    private boolean load = false;

    public TicketListPresenter() {
        // Filling the @Inject fields in the constructor means mContext and apiMain are set before
        // getOrderInfo or cancelOrder can run.
        App.getAppComponent().inject(this);
    }

    public void getOrderInfo(int order) {
        Log.d(TAG, "getOrders");

        // Without a connection the view gets only onNetworkError, with no onStartLoad or
        // onStopLoadLoad.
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
                               public void accept(Response<OrderInfoResponse> res) throws Exception {
                                   Log.d(TAG, "getUserInfo accept");

                                   // A successful status with an empty body counts as an error and
                                   // goes through parseError, like a failed status.
                                   if (res.isSuccessful() && res.body() != null) {
                                       getViewState().onLoadData(res.body().getResult());
                                   } else {
                                       getViewState().onError(parseError(res).getError());
                                   }

                                   // onStopLoadLoad is sent on this path and after onError on
                                   // the throwable path.
                                   load = false;
                                   getViewState().onStopLoadLoad();
                               }
                           }, new Consumer<Throwable>() {
                               @Override public void accept(final Throwable throwable) throws Exception {
                                   Log.d(TAG, "getUserInfo error");
                                   throwable.printStackTrace();

                                   load = false;
                                   getViewState().onError(ErrorItem.getDefaultError());
                                   getViewState().onStopLoadLoad();
                               }
                           }
                ));
    }

    public boolean getLoadState(){
        return load;
    }

    public void cancelOrder(int order) {
        // Unlike getOrderInfo, this makes no network check and leaves the load flag untouched, so
        // a cancel never blocks a refresh; no onStopLoadLoad follows either outcome.
        getViewState().onStartLoad();

        OrderRejectRequest request = new OrderRejectRequest();
        request.setOrder(order);

        getCompositeDisposable().add(apiMain.cancelOrder(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> res) {
                                   Log.d(TAG, "reserve accept");

                                   if (res.isSuccessful()) {
                                       getViewState().onOrderCanceled();

                                   } else {
                                       getViewState().onOrderCanceledError(parseError(res).getError());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               // Any thrown error, such as a transport failure, is reported with
                               // the default error item rather than a server message.
                               @Override public void accept(final Throwable throwable) {
                                   Log.d(TAG, "reserve error");
                                   throwable.printStackTrace();

                                   getViewState().onOrderCanceledError(ErrorItem.getDefaultError());
                               }
                           }
                ));
    }

}
