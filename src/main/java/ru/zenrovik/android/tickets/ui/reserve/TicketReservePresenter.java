/*
 * Issues the network requests behind the reserve screen: reservation list, order info, order
 * reject and order create. Each request subscribes on the io scheduler, delivers on the ui
 * scheduler, and reports through TicketReserveView callbacks on getViewState. Every subscription
 * is added to BasePresenter's composite disposable. getInfo, orderReject and inReserve first check
 * connectivity and call onNetworkError instead of sending. Unsuccessful HTTP responses become an
 * ErrorItem through parseError, and thrown errors map to ErrorItem.getDefaultError, except in
 * orderCreate, which reports null.
 */
package ru.zenrovik.android.tickets.ui.reserve;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.InReserveResponse;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.OrderInfoResponse;
import ru.zenrovik.android.models.tickets.OrderRejectRequest;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class TicketReservePresenter extends BasePresenter<TicketReserveView> {
    private static final String TAG = "TicketReservePresenter";

    /**
     * True only from the start of a getInfo request until either of its consumers runs. The
     * fragment's swipe handler reads it through getLoadState.
     */
    private boolean load = false;

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    /**
     * Injection happens in the constructor, so apiMain and mContext are set before any request
     * method can run.
     */
    public TicketReservePresenter() {
        App.getAppComponent().inject(this);
    }

    public void getInfo(int order) {
        // The connectivity check comes before load is set, so an offline call leaves load false.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;
        getViewState().onStartLoad();
        // Adding the subscription to the composite disposable lets BasePresenter dispose the
        // pending request together with the others.
        getCompositeDisposable().add(apiMain.getOrderInfo(order)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OrderInfoResponse>>() {
                               @Override
                               public void accept(Response<OrderInfoResponse> response) throws Exception {
                                   Log.d(TAG, "getUserInfo accept");

                                   // A 2xx status with an empty body is also treated as an error
                                   // and parsed through parseError.
                                   if (!response.isSuccessful() || response.body() == null) {
                                       getViewState().onError(parseError(response).getError());
                                   } else {
                                       getViewState().onLoadData(response.body().getResult());
                                   }
                                   load = false;

                                   getViewState().onStopLoadLoad();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "getUserInfo error");

                                throwable.printStackTrace();

                                // The failure path clears load as well and calls
                                // onStopLoadLoad.
                                load = false;

                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }
                ));
    }

    public boolean getLoadState() {
        return load;
    }

    public void orderReject(int order) {
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        OrderRejectRequest request = new OrderRejectRequest();
        // The reject request carries only the order id.
        request.setOrder(order);

        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.orderReject(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   Log.d(TAG, "orderReject accept");

                                   // Success is decided by the HTTP status alone; the body is not
                                   // read.
                                   if (response.isSuccessful()) {
                                       getViewState().onOrderRejected();

                                   } else {
                                       getViewState().onOrderRejectedError();
                                   }
                                   getViewState().onStopLoadLoad();

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "orderReject error");

                                throwable.printStackTrace();

                                getViewState().onOrderRejectedError();
                                getViewState().onStopLoadLoad();
                            }
                        }
                ));
    }

    public void inReserve() {
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.inReserveSeat()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<InReserveResponse>>() {
                               @Override
                               public void accept(Response<InReserveResponse> response) {
                                   Log.d(TAG, "reserve accept");

                                   // Same rule as getInfo: a non-2xx status or a missing body
                                   // becomes onLoadReservedError.
                                   if (!response.isSuccessful() || response.body() == null) {
                                       getViewState().onLoadReservedError(parseError(response).getError());
                                   } else {
                                       getViewState().onLoadReserved(response.body());
                                   }
                                   getViewState().onStopLoadLoad();

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.d(TAG, "reserve error");

                                throwable.printStackTrace();

                                getViewState().onLoadReservedError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }
                ));
    }

    /**
     * Unlike the other requests, this one skips the connectivity check and onStartLoad. When
     * offline, the call fails into the error consumer, which reports onOrderCreateError(null).
     */
    public void orderCreate() {
        Log.d(TAG, "orderCreate");

        getCompositeDisposable().add(apiMain.ticketsOrderCreate()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OrderCreateResponse>>() {
                               @Override
                               public void accept(Response<OrderCreateResponse> response) {
                                   Log.d(TAG, "orderCreate accept");

                                   // Only the HTTP status is checked here, so onOrderCreate
                                   // receives whatever body Retrofit returned.
                                   if (response.isSuccessful()) {
                                       getViewState().onOrderCreate(response.body());
                                   } else {
                                       getViewState().onOrderCreateError(parseError(response).getError());
                                   }
                                   getViewState().onStopLoadLoad();

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "orderCreate error");

                                throwable.printStackTrace();

                                // This path does not call onStopLoadLoad, unlike the success path
                                // above.
                                getViewState().onOrderCreateError(null);
                            }
                        }
                ));
    }

}
