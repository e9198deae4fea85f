/*
 * Drives the seat screen through calls on ApiMainImpl: loading a sector's seats, reserving and
 * releasing seats, listing reservations, creating or rejecting an order and clearing reservations.
 * Most methods first check the network and report onNetworkError instead of sending a request.
 * They then call onStartLoad, run the request on the io scheduler, deliver the result on the ui
 * scheduler and add the subscription to the shared composite disposable. A response counts as
 * success only when its status is 2xx, and for most calls only when it also has a body. Several
 * calls turn a failed response into an error item with parseError before passing it to the view.
 */
package ru.zenrovik.android.tickets.ui.places;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.InReserveResponse;
import ru.zenrovik.android.models.tickets.Inreserve;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.OrderRejectRequest;
import ru.zenrovik.android.models.tickets.RequestSeatReserve;
import ru.zenrovik.android.models.tickets.ReserveRequest;
import ru.zenrovik.android.models.tickets.ReserveResponse;
import ru.zenrovik.android.models.tickets.SeatsResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class TicketPlacesPresenter extends BasePresenter<TicketPlacesView> {

    private final static String TAG = "TicketPlacesPresenter";
    /**
     * Set to true when getPlaces starts a request and back to false when that request gets a
     * response or a failure; no other method changes it.
     */
    private boolean load = false;

    /**
     * Context for the network check, the API client for every request, and the preference helper
     * for the login check in clearAll.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preferences;


    public TicketPlacesPresenter() {
        // Injection runs here, inside the constructor, so the fields above are set as soon as the
        // presenter exists and before any request method can use them.
        App.getAppComponent().inject(this);
    }

    /**
     * Pairs a seat-map response with reservation data in one object.
     */
    private class CombinedData {
        public Inreserve inreserve;
        public SeatsResponse seatsResult;

        public CombinedData(SeatsResponse seatsResult, Inreserve inreserve) {
            this.seatsResult = seatsResult;
            this.inreserve = inreserve;
        }
    }

    /**
     * Loads the seat map for event id and sector sectorId. A 2xx response with a body sends its
     * result to onLoadData, with null as the second argument. Any other response goes through
     * parseError to onError, and a transport failure sends the default error item. Both paths
     * clear load and stop the loader.
     */
    public void getPlaces(final int id, String sectorId) {

        Log.d(TAG, "getPlaces");

        // Returning here skips onStartLoad, so no loader is left running when there is no network.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;

        getViewState().onStartLoad();


        // subscribeOn puts the request on the io scheduler and observeOn brings the callbacks back
        // to the ui scheduler, so the view-state calls below run on the ui side.
        getCompositeDisposable().add(apiMain.getPlaces(id, sectorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<SeatsResponse>>() {
                    @Override
                    public void accept(Response<SeatsResponse> seatsResponseResponse) throws Exception {

                        Log.d(TAG, "getPlaces accept");

                        // A 2xx response with an empty body, such as 204, fails the body() != null
                        // test and is reported as an error.
                        if(seatsResponseResponse.isSuccessful() && seatsResponseResponse.body() != null){
                            SeatsResponse response = seatsResponseResponse.body();
                            getViewState().onLoadData(response.getResult(), null);
                        }else{
                            getViewState().onError(parseError(seatsResponseResponse).getError());
                        }

                        load = false;
                        getViewState().onStopLoadLoad();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        Log.d(TAG, "getPlaces error");
                        throwable.printStackTrace();

                        load = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();

                    }
                }));
    }

    /**
     * Reserves one seat; the request carries the event and the seat id. A 2xx with a body reports
     * onSeatReserved, and any other response reports onSeatReservedError. Both pass seat_id, so
     * the view can tell which seat the answer concerns.
     */
    public void reserve(final int event_id, final String seat_id) {

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        RequestSeatReserve request = new RequestSeatReserve();
        request.setEvent(event_id);
        request.setSeat(seat_id);

        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.reserveSeat(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) {
                        Log.d(TAG, "reserve accept");

                        if(responseBodyResponse.isSuccessful() && responseBodyResponse.body() != null){
                            getViewState().onSeatReserved(seat_id);
                        }else{
                            getViewState().onSeatReservedError(parseError(responseBodyResponse).getError(), seat_id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "reserve error");
                        throwable.printStackTrace();
                        // A transport failure goes to the general onError with the default error
                        // item and carries no seat id, unlike the HTTP-error branch above.
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));


    }

    /**
     * Reserves several seats in one request; this overload is chosen over the single-seat version
     * by its ArrayList argument. The ReserveResponse body of a 2xx goes to onSeatsReserved. An
     * HTTP error goes through parseError and a transport failure uses the default error, and both
     * go to onSeatsReservedError.
     */
    public void reserve(final int event_id, final ArrayList<String> seats) {

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        ReserveRequest request = new ReserveRequest();
        request.setEvent(event_id);
        request.setSeats(seats);

        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.reserveSeat(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ReserveResponse>>() {
                    @Override
                    public void accept(Response<ReserveResponse> reserveResponseResponse) {
                        Log.d(TAG, "reserve accept");
                        if(reserveResponseResponse.isSuccessful() && reserveResponseResponse.body() != null){
                            ReserveResponse response = reserveResponseResponse.body();
                            getViewState().onSeatsReserved(response);
                        }else{
                            getViewState().onSeatsReservedError(parseError(reserveResponseResponse).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "reserve error");
                        throwable.printStackTrace();
                        getViewState().onSeatsReservedError(ErrorItem.getDefaultError());
                    }
                }));
    }

    /**
     * Releases one seat; the request is built like the single-seat reserve but sent to
     * unreserveSeat. The view gets an empty string, not the seat id, in both onSeatUnReserved and
     * onSeatUnReservedError, so the callback alone does not say which seat it was.
     */
    public void unreserve(final int event_id, final String seat_id) {

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        RequestSeatReserve request = new RequestSeatReserve();
        request.setEvent(event_id);
        request.setSeat(seat_id);

        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.unreserveSeat(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseResponse) throws Exception {
                        Log.d(TAG, "unreserve accept");
                        if(responseResponse.isSuccessful() && responseResponse.body() != null){
                            getViewState().onSeatUnReserved("");
                        }else{
                            getViewState().onSeatUnReservedError("");
                        }
                        // Runs after any response, so the loader stops on success and on an HTTP
                        // error.
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "unreserve error");
                        throwable.printStackTrace();
                        getViewState().onSeatUnReservedError("");
                        getViewState().onStopLoadLoad();
                    }
                }));

    }


    /**
     * The reserved seats go to onLoadReserved. Of the failures, only transport failures reach the
     * view, through onLoadReservedError. The loader stops after any answer or failure.
     */
    public void inreserve() {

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
                    public void accept(Response<InReserveResponse> inReserveResponseResponse) {
                        Log.d(TAG, "reserve accept");
                        if(inReserveResponseResponse.isSuccessful()) {
                            getViewState().onLoadReserved(inReserveResponseResponse.body().getResult().getReserved());
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "reserve error");
                        throwable.printStackTrace();
                        getViewState().onLoadReservedError();
                        getViewState().onStopLoadLoad();
                    }
                }));

    }

    /**
     * Creates an order with no arguments, without the network check and without onStartLoad. A 2xx
     * passes the whole body to onOrderCreate, and any other status goes through parseError to
     * onOrderCreateError; both are followed by onStopLoadLoad. A transport failure reports
     * onOrderCreateError with null and makes no onStopLoadLoad call.
     */
    public void orderCreate() {

        Log.d(TAG, "orderCreate");

        getCompositeDisposable().add(apiMain.ticketsOrderCreate()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OrderCreateResponse>>() {
                    @Override
                    public void accept(Response<OrderCreateResponse> responseResponse) {
                        Log.d(TAG, "orderCreate accept");
                        // Only the status is tested, so a 2xx without a body still reaches
                        // onOrderCreate, with null.
                        if(responseResponse.isSuccessful()) {
                            getViewState().onOrderCreate(responseResponse.body());
                        }else{
                            getViewState().onOrderCreateError(parseError(responseResponse).getError());
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "orderCreate error");
                        throwable.printStackTrace();
                        getViewState().onOrderCreateError(null);
                    }
                }));

    }

    /**
     * On success the loader is only stopped; a failure is passed to the view through onError.
     */
    public void orderReject(int orderId) {

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        // The reject request carries only the order id.
        OrderRejectRequest request = new OrderRejectRequest();
        request.setOrder(orderId);

        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.orderReject(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseResponse) throws Exception {
                        Log.d(TAG, "orderReject accept");
                        if(!responseResponse.isSuccessful()) {
                            getViewState().onError(parseError(responseResponse).getError());
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "orderReject error");
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));

    }


    /**
     * Calls clearAll on the API, and returns without any view call when preferences reports no
     * login. Any response, even an HTTP error, counts as done. For example, with invalidate true
     * the view gets onClear and then the loader stops, while with invalidate false only the loader
     * stops. A transport failure also only stops the loader.
     */
    public void clearAll(final boolean invalidate) {

        if (!preferences.isLogin()) {
            return;
        }

        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.clearAll()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) {
                        Log.d(TAG, "reserve accept");
                        // invalidate decides only whether onClear is sent; the request itself is
                        // the same either way.
                        if (invalidate) {
                            getViewState().onClear();
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "reserve error");
                        throwable.printStackTrace();
                        getViewState().onStopLoadLoad();
                    }
                }));

    }

}
