/*
 * Drives the order screen. It loads the user profile and the order details, submits payment and
 * rejects an order, and it reports every outcome through the view state rather than to a view
 * directly. Each request runs on the io scheduler and delivers on the ui scheduler. Each
 * subscription goes into the composite disposable that the base presenter supplies. getInfo and
 * orderReject check the network first and wrap the call in onStartLoad and onStopLoadLoad. payment
 * does neither, and getProfile makes no request when a cached profile is still valid. The
 * constructor's injection must finish before any of these methods runs.
 */
package ru.zenrovik.android.tickets.ui.createOrder;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.models.tickets.OrderInfoResponse;
import ru.zenrovik.android.models.tickets.OrderRejectRequest;
import ru.zenrovik.android.models.tickets.PaymentRequest;
import ru.zenrovik.android.models.tickets.PaymentResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class CreateOrderPresenter extends BasePresenter<CreateOrderView> {
    private static final String TAG = "CreateOrderPresenter";
    /**
     * Filled during construction. The members injector sets these fields and also the base
     * presenter's fields of the same names, so both copies hold values.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preferenceHelper;


    private boolean loading = false;

    /**
     * Injection runs here, at construction, so mContext, apiMain and preferenceHelper are non-null
     * before any request method can use them.
     */
    public CreateOrderPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Shows the user profile. It takes the profile from preferences when a cached one exists and
     * has not expired, and otherwise fetches it. Only the fetch path calls onStartLoad; the cached
     * path goes straight to onLoadData. A successful reply with no body still reaches the view as
     * onLoadData(null), so the view must accept a null profile. A non-success status and a thrown
     * error both become the default ErrorItem.
     */
    public void getProfile(){
        Log.d(TAG, "getData");
        UserInfo userInfo = preferenceHelper.getProfile();

        // Use the cached profile while it is still valid
        if (userInfo != null && !userInfo.isExpired()){
            getViewState().onLoadData(userInfo);
        }
        else {
            getViewState().onStartLoad();
            loading = true;
            getCompositeDisposable().add(
                    apiMain.getUserInfo()
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(
                                    new Consumer<Response<UserInfoResponse>>() {
                                        @Override
                                        public void accept(Response<UserInfoResponse> response) throws Exception {
                                            if (response.isSuccessful()) {
                                                if (response.body() != null) {
                                                    getViewState().onLoadData(response.body().getResult());
                                                }
                                                else {
                                                    getViewState().onLoadData(null);
                                                }
                                            }
                                            else {
                                                getViewState().onError(ErrorItem.getDefaultError());
                                            }

                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            getViewState().onError(ErrorItem.getDefaultError());
                                        }
                                    }
                            )
            );
        }
    }

    /**
     * Loads the details of order_id. With no network it reports onNetworkError and returns before
     * onStartLoad, so the view gets no start/stop pair in that case. A reply counts as data only
     * if it is successful and has a body. Otherwise the error item comes from parseError on the
     * raw response, so a successful reply with an empty body also goes through parseError.
     */
    public void getInfo(int order_id) {
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        getViewState().onStartLoad();

        getCompositeDisposable().add(
                apiMain.getOrderInfo(order_id)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<OrderInfoResponse>>() {
                                    @Override
                                    public void accept(Response<OrderInfoResponse> response) throws Exception {
                                        Log.d(TAG, "getUserInfo accept");
                                        if (response.isSuccessful() && response.body() != null) {
                                            getViewState().onOrderInfoLoadData(response.body().getResult());
                                        }
                                        else {
                                            getViewState().onError(parseError(response).getError());
                                        }

                                        // onStopLoadLoad follows any completed response, both the
                                        // data case and the error case, and the throwable branch
                                        // below.
                                        getViewState().onStopLoadLoad();
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Log.d(TAG, "getUserInfo error");
                                        throwable.printStackTrace();

                                        getViewState().onError(ErrorItem.getDefaultError());
                                        getViewState().onStopLoadLoad();
                                    }
                                }
                        )
        );

    }

    /**
     * Builds a PaymentRequest from the order id and the buyer's name, patronymic, phone and email,
     * and submits it. Unlike getInfo and orderReject, it neither checks connectivity nor calls
     * onStartLoad or onStopLoadLoad, so the presenter sends no loading state for a payment.
     */
    public void payment(int order_id, String first_name, String last_name, String patronymic, String phone, String email){
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setOrder(order_id);
        paymentRequest.setFirst_name(first_name);
        paymentRequest.setLast_name(last_name);
        paymentRequest.setPatronymic(patronymic);
        paymentRequest.setPhone(phone);
        paymentRequest.setEmail(email);


        getCompositeDisposable().add(
                apiMain.ticketsPayment(paymentRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<PaymentResponse>>() {
                                    @Override
                                    public void accept(Response<PaymentResponse> response) {
                                        // A success passes the body to onPayment unchanged, even
                                        // when the body is null.
                                        if (response.isSuccessful()){
                                            getViewState().onPayment(response.body());
                                        }
                                        else {
                                            // Failures split three ways. A parsed error with
                                            // form_errors goes to onErrorForm. A parsed error
                                            // without form_errors goes to onPaymentError with that
                                            // item. No parsed result, or a result with no error,
                                            // falls back to the default ErrorItem. For example, a
                                            // failed reply whose parsed error has form_errors set
                                            // reaches onErrorForm only, never onPaymentError.
                                            ErrorResult result = parseError(response);
                                            if (result != null && result.getError() != null) {
                                                if (result.getError().getForm_errors() == null) {
                                                    getViewState().onPaymentError(result.getError());
                                                } else
                                                    getViewState().onErrorForm(result.getError().getForm_errors());
                                            } else {
                                                getViewState().onPaymentError(ErrorItem.getDefaultError());
                                            }
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A thrown error, such as a failed connection, reaches the
                                        // view as onPaymentError(null) rather than the default
                                        // item, so onPaymentError must handle null.
                                        getViewState().onPaymentError(null);
                                    }
                                }
                        )
        );
    }


    /**
     * Asks the server to reject order_id, with the same network check and the same start/stop
     * calls as getInfo. Only the HTTP status decides the outcome: the ResponseBody is never read,
     * and a non-success status and a thrown error both produce onOrderRejectedError.
     */
    public void orderReject(int order_id) {
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        // The request carries only the order id.
        OrderRejectRequest orderReject = new OrderRejectRequest();
        orderReject.setOrder(order_id);

        getViewState().onStartLoad();

        getCompositeDisposable().add(
                apiMain.orderReject(orderReject)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<ResponseBody>>() {
                                    @Override
                                    public void accept(Response<ResponseBody> response) throws Exception {
                                        Log.d(TAG, "orderReject accept");
                                        if (response.isSuccessful()) {
                                            getViewState().onOrderRejected();
                                        }
                                        else {
                                            getViewState().onOrderRejectedError();
                                        }
                                        // As in getInfo, onStopLoadLoad follows a completed
                                        // response and a thrown error.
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
                        )
        );

    }

    /**
     * Asks the router to go back to a TICKETS_ARENA screen that is created with a null argument.
     */
    public void backToPlace(int position_id){
        router.backTo(new Screens.TICKETS_ARENA(null));
    }
}
