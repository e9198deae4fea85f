/*
 * Sends billing transaction calls (init, finish, cancel and completing an unfinished purchase) to
 * the backend through apiMain, running each request on the IO scheduler and delivering the result
 * on the UI scheduler. Every subscription is added to the injected compositeDisposable, so
 * disposing that container cancels any pending call. Non-2xx responses are decoded into ErrorItem
 * values by parseError, and thrown exceptions fall back to ErrorItem.getDefaultError(). An
 * approved finish is also published on AuthInteractor's purchase result relay before the callback
 * runs. The constructor injects all dependencies from the app component.
 */
package ru.zenrovik.android.interactor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.models.billing.TransactionCancelRequest;
import ru.zenrovik.android.models.billing.TransactionCancelResponse;
import ru.zenrovik.android.models.billing.TransactionFinishRequest;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.models.billing.TransactionInitRequest;
import ru.zenrovik.android.models.billing.TransactionInitResponse;
import ru.zenrovik.android.models.billing.TransactionUnfinishRequest;
import ru.zenrovik.android.models.billing.TransactionUnfinishResponse;
import ru.zenrovik.android.notification.NotificationUtils;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public class PurchaseInteractor {

    private static final String TAG = "PurchaseInteractor";

    @Inject
    protected PreferenceHelper preference;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    CompositeDisposable compositeDisposable;

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    AuthInteractor authInteractor;

    @Inject
    Context context;

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * A CompositeDisposable is itself a Disposable, so the caller's container becomes a child of
     * the shared one and is disposed along with it.
     */
    public void unsubscribeOnDestroy(CompositeDisposable compositeDisposable) {
        this.compositeDisposable.add(compositeDisposable);
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public PurchaseInteractor() {
        App.getAppComponent().inject(this);
    }

    /**
     * Asks the backend for a transaction id for the offer, sending qtyTried with it. On success
     * the callback gets the server id together with the same Offer passed in here; every other
     * outcome goes to onTransactionInitError.
     */
    public void transactionInit(Offer offer, Integer qtyTried, final PurchaseInteractor.TransactionInitCallback callback) {

        getCompositeDisposable().add(apiMain.transactionInit(new TransactionInitRequest(offer.getId(), qtyTried))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<TransactionInitResponse>>() {
                    @Override
                    public void accept(Response<TransactionInitResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // A 2xx body can still carry an error object; that case is reported as
                            // an init error, not a success.
                            if (response.body().getError() == null) {
                                callback.onTransactionInit(response.body().getResult().getId(), offer);
                            } else {
                                callback.onTransactionInitError(response.body().getError());
                            }
                        } else {
                            callback.onTransactionInitError(parseError(response).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network or conversion exceptions end the stream here, and the callback
                        // gets the generic default error instead of a server message.
                        callback.onTransactionInitError(ErrorItem.getDefaultError());
                    }
                }));
    }

    /**
     * Reports the end of a purchase with its finishResult and payload, then routes the server's
     * status string to the matching callback method.
     */
    public void transactionFinish(String transactionId, int finishResult, String payload, final PurchaseInteractor.TransactionFinishCallback callback) {

        TransactionFinishRequest transactionFinishRequest = new TransactionFinishRequest(transactionId, finishResult, payload);
        getCompositeDisposable().add(apiMain.transactionFinish(transactionFinishRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<TransactionFinishResponse>>() {
                    @Override
                    public void accept(Response<TransactionFinishResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // If a successful response has no body or no result, the callback is
                            // not called at all.
                            if (response.body() != null && response.body().getResult() != null) {
                                if (response.body().getError() == null) {
                                    // Only the three statuses below are matched; any other status
                                    // string calls none of the three result methods, though the
                                    // notification count below is still sent.
                                    switch (response.body().getResult().getStatus()) {
                                        case "approved":
                                            // Publishing before the callback means AuthInteractor
                                            // subscribers receive the full response first.
                                            authInteractor.publishPurchaseResult(response.body());
                                            callback.onTransactionFinishResultApproved(response.body());
                                            break;

                                        case "warning":
                                            callback.onTransactionFinishResultWarn(response.body());
                                            break;

                                        case "error":
                                            callback.onTransactionFinishResultErr(response.body());
                                            break;
                                    }

                                    //обновление статуса  уведомлений
                                    if (response.body().getUser() != null) {
                                        callback.notificationsEvent(response.body().getUser().getNotification_count());
                                    }

                                } else {
                                    ErrorItem error = response.body().getError();
                                    callback.onTransactionFinishError(error);
                                }
                            }
                        } else {
                            ErrorItem error = parseError(response).getError();
                            callback.onTransactionFinishError(error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        callback.onTransactionFinishError(ErrorItem.getDefaultError());
                    }
                }));

    }

    /**
     * Fire-and-forget: the response is not inspected and errors are only printed, so the caller
     * gets no feedback.
     */
    public void transactionCancel(int transactionId, String cancelReason) {

        TransactionCancelRequest transactionCancelRequest = new TransactionCancelRequest(transactionId, cancelReason);
        getCompositeDisposable().add(apiMain.transactionCancel(transactionCancelRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<TransactionCancelResponse>>() {
                    @Override
                    public void accept(Response<TransactionCancelResponse> response) throws Exception {
                        if (response.isSuccessful()) {

                        } else {
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Tells the backend to complete a purchase that was left unfinished, sending only the payload.
     * On a successful response with no error it posts a local notification naming the offer of the
     * first returned transaction, then hands the same Purchase to onPurchaseSilent; every other
     * outcome calls nothing on the callback.
     */
    public void transactionUnFinish(String payload, long transactionId, Purchase purchase, TransactionUnFinishCallback callback) {

        Log.d(TAG, "transactionUnFinish");

        TransactionUnfinishRequest transactionUnfinishRequest = new TransactionUnfinishRequest(payload);
        getCompositeDisposable().add(apiMain.transactionUnfinishedComplete(transactionUnfinishRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<TransactionUnfinishResponse>>() {
                    @Override
                    public void accept(Response<TransactionUnfinishResponse> response) throws Exception {
                        if (response.isSuccessful() && response.body().getError() == null) {
                            // The notification opens MainActivity when tapped; its text ends with
                            // the offer name taken from result element 0, cast to Transaction.
                            NotificationUtils.showNotification(context, "Покупка", "Покупка пошла успешно \n" + ((Transaction) response.body().getResult().get(0)).getOffer().getName(), new Intent(context, MainActivity.class), "transactions", "Покупки", "purchases");
                            callback.onPurchaseSilent(purchase);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Reads the error body as a string and decodes it with Gson into an ErrorResult. The decoded
     * object is returned only if it holds a non-null error; for example a body of "{}" decodes
     * with no error and yields a new empty ErrorResult instead. A null response or missing error
     * body also yields an empty ErrorResult. Only IOException from reading the body is caught; it
     * is printed and an empty ErrorResult is returned.
     */
    public ErrorResult parseError(Response<?> response) {
        ErrorResult errorResult;

        if (response != null && response.errorBody() != null) {
            try {
                // ResponseBody.string() consumes the body, so it can be read only once per
                // response.
                String s = response.errorBody().string();

                Gson gson = new Gson();

                errorResult = gson.fromJson(s, ErrorResult.class);

                if (errorResult != null && errorResult.getError() != null) {
                    return errorResult;
                } else {
                    return new ErrorResult();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new ErrorResult();
    }

    // ---------------------------------------------------------------------------------------------
    public interface TransactionInitCallback {
        /**
         * id is the transaction id returned by the server; offer is the same object passed to
         * transactionInit.
         */
        void onTransactionInit(int id, Offer offer);

        void onTransactionInitError(ErrorItem errorItem);
    }

    public interface TransactionFinishCallback {
        /**
         * Called for status "approved", after the response has already been published through
         * AuthInteractor.
         */
        void onTransactionFinishResultApproved(TransactionFinishResponse item);

        /**
         * Called for status "warning".
         */
        void onTransactionFinishResultWarn(TransactionFinishResponse item);

        /**
         * Called for status "error"; this is a server verdict, not a transport failure.
         */
        void onTransactionFinishResultErr(TransactionFinishResponse item);

        /**
         * Covers an error object in a 2xx body, a decoded non-2xx error and the default error
         * after an exception.
         */
        void onTransactionFinishError(ErrorItem errorItem);

        /**
         * Receives the user's notification count from the finish response; called only when the
         * response includes a user.
         */
        void notificationsEvent(int notificationCount);
    }

    public interface TransactionUnFinishCallback {
        /**
         * Receives the Purchase passed to transactionUnFinish, and only after the backend accepted
         * it without error.
         */
        void onPurchaseSilent(Purchase purchase);
    }
}
