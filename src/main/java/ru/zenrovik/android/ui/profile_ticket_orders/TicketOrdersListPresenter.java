/*
 * Loads the ticket order list from the API and reports the outcome to TicketOrdersListView through
 * its view state. getOrders checks connectivity, marks a load as running and subscribes on the io
 * scheduler. On the ui scheduler it maps each response to one of onLoadData, onError or
 * onError403, then clears the flag and sends onStopLoadLoad. The fragment reads the flag through
 * getLoadState to avoid starting overlapping requests.
 */
package ru.zenrovik.android.ui.profile_ticket_orders;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrdersInfoResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class TicketOrdersListPresenter extends BasePresenter<TicketOrdersListView> {

    private static final String TAG = "TicketListPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * True from the moment a request starts until its success or error handler finishes; it stays
     * false when the offline check returns early.
     */
    private boolean load = false;

    /**
     * Injection fills mContext and apiMain here, so they are ready before any call to getOrders.
     */
    public TicketOrdersListPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getOrders() {
        Log.d(TAG, "getOrders");
        if(!UtilsMethods.isNetworkAvailable(mContext)){
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getOrdersList()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OrdersInfoResponse>>() {
                    @Override
                    public void accept(Response<OrdersInfoResponse> response) throws Exception {
                        Log.d(TAG, "getOrders accept");
                        // A successful response with a body can still carry an error object, which
                        // then goes to onError instead of onLoadData. A non-successful response
                        // has its error body parsed, and status 403 is sent to onError403 so the
                        // screen can offer login.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                getViewState().onLoadData(response.body().getResult());
                            } else {
                                getViewState().onError(response.body().getError());
                            }
                        } else {
                            if (response.code() == 403) {
                                getViewState().onError403(parseError(response).getError());
                            } else {
                                getViewState().onError(parseError(response).getError());
                            }
                        }
                        // Reset after the view callback, so the flag is cleared whichever branch
                        // ran.
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.d(TAG, "getOrders error");
                        e.printStackTrace();
                        // On a thrown error load is reset and the default error is shown.
                        load = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public boolean getLoadState(){
        return load;
    }

    public void clearAll() {
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.clearAll()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    // A successful clearAll only logs; the view gets no further callback on this
                    // path.
                    @Override
                    public void accept(Response<ResponseBody> response) {
                        Log.d(TAG, "reserve accept");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.d(TAG, "reserve error");
                        e.printStackTrace();
                        // On failure the stop callback is sent before the default error.
                        getViewState().onStopLoadLoad();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }

}
