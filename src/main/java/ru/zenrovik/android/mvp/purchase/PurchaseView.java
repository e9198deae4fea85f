/*
 * Lists the callbacks a purchase screen receives: product loading, the start and finish of a
 * transaction with its warning and error outcomes, silent purchase results, progress and toasts.
 */
package ru.zenrovik.android.mvp.purchase;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The class-level AddToEndStrategy applies to each method declared here, since none has its own
 * annotation. Each call is queued and replayed to views that attach later; a method needing other
 * behaviour would need its own StateStrategyType.
 */
@StateStrategyType(AddToEndStrategy.class) public interface PurchaseView extends BaseView {
    void onLoadProducts(ArrayList<BaseObject> result);

    void onLoadProductsError(ErrorItem errorMessage);

    void onNetworkError();

    void product(ArrayList<ProductSubscribe> products);

    void onTransactionInit(int transaction, Offer offer);

    void onTransactionInitError(ErrorItem item);

    void onTransactionFinish(TransactionFinishResponse transaction);

    void onTransactionFinishResultWarn(Transaction transaction);

    void onTransactionFinishResultErr(Transaction transaction);

    void onTransactionFinishError(ErrorItem item);

    void onPurchaseSilent();

    void onPurchaseSilentError(ErrorItem item);

    void showProgress();

    void hideProgress();

    void showToast(String message);
}
