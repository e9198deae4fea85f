/*
 * Sits between presenter calls and the attached PurchaseView instances, built on Moxy's
 * MvpViewState. Each PurchaseView method wraps its arguments in a ViewCommand and hands it to the
 * inherited mViewCommands queue. It then forwards the call to each view in mViews, if there are
 * any, and lets the queue finish the step. All commands here use AddToEndStrategy, so they are
 * appended and kept. A view that attaches later has them replayed through each command's apply, in
 * the original call order.
 */
package ru.zenrovik.android.mvp.purchase;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;

/**
 * Declares no fields of its own: mViews and mViewCommands come from MvpViewState, so all state
 * lives in the superclass.
 */
public class PurchaseView$$State extends MvpViewState<ru.zenrovik.android.mvp.purchase.PurchaseView> implements ru.zenrovik.android.mvp.purchase.PurchaseView {
    @Override
    public void onLoadProducts(ArrayList<BaseObject> result) {
        OnLoadProductsCommand command = new OnLoadProductsCommand(result);
        // The command is queued before the view check, so a call made while no view is attached is
        // still recorded and is replayed when a view attaches.
        mViewCommands.beforeApply(command);

        // With no view attached, the method returns here and afterApply is skipped; the command
        // queued by beforeApply remains in the queue.
        if (hasNotView()) return;

        // Each attached view gets the same list reference the command holds, so later changes to
        // that list are seen both by the views and by a future replay.
        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onLoadProducts(result);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries the call's arguments so the queue can run the method again on a view that attaches
     * after the call. Each command class in this file follows the same shape.
     */
    public class OnLoadProductsCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final ArrayList<BaseObject> result;

        OnLoadProductsCommand(ArrayList<BaseObject> result) {
            // The string tag names the command, and the strategy class tells the queue how to
            // place it. Both must stay in step with the interface method if it is renamed or its
            // strategy changes.
            super("onLoadProducts", AddToEndStrategy.class);
            this.result = result;
        }

        /**
         * Called by the queue on replay; it repeats the original call with the stored payload.
         */
        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onLoadProducts(result);
        }
    }

    @Override
    public void onLoadProductsError(ErrorItem errorMessage) {
        // The interface parameter errorMessage is kept in the command field named error; only the
        // name differs, and the value is passed through unchanged.
        OnLoadProductsErrorCommand command = new OnLoadProductsErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onLoadProductsError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    public class OnLoadProductsErrorCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final ErrorItem error;

        OnLoadProductsErrorCommand(ErrorItem error) {
            super("onLoadProductsError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onLoadProductsError(error);
        }
    }

    @Override
    public void onNetworkError() {
        // A command without arguments replays the same way each time. Each call still adds one
        // more entry, so a view that attaches later sees the network error once for every time it
        // was raised.
        OnNetworkErrorCommand command = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(command);
    }

    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onNetworkError();
        }
    }

    @Override
    public void product(ArrayList<ProductSubscribe> products) {
        // Kept apart from onLoadProducts: this path carries ProductSubscribe items instead of
        // BaseObject and has its own command and tag.
        ProductCommand command = new ProductCommand(products);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.product(products);
        }

        mViewCommands.afterApply(command);
    }

    public class ProductCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final ArrayList<ProductSubscribe> products;

        ProductCommand(ArrayList<ProductSubscribe> products) {
            super("product", AddToEndStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.product(products);
        }
    }

    @Override
    public void onTransactionInit(int transaction, Offer offer) {
        // The int parameter named transaction becomes the command's transactionId field. It is
        // replayed together with the Offer in the original order, for example (42, offer) comes
        // back as onTransactionInit(42, offer).
        OnTransactionInitCommand command = new OnTransactionInitCommand(transaction, offer);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onTransactionInit(transaction, offer);
        }

        mViewCommands.afterApply(command);
    }

    public class OnTransactionInitCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final int transactionId;
        public final Offer offer;

        OnTransactionInitCommand(int transactionId, Offer offer) {
            super("onTransactionInit", AddToEndStrategy.class);
            this.transactionId = transactionId;
            this.offer = offer;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onTransactionInit(transactionId, offer);
        }
    }

    @Override
    public void onTransactionInitError(ErrorItem item) {
        // Errors from starting a transaction get their own command type, so they are queued and
        // replayed separately from the product-loading and finishing errors.
        OnTransactionInitErrorCommand command = new OnTransactionInitErrorCommand(item);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onTransactionInitError(item);
        }

        mViewCommands.afterApply(command);
    }

    public class OnTransactionInitErrorCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final ErrorItem error;

        OnTransactionInitErrorCommand(ErrorItem error) {
            super("onTransactionInitError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onTransactionInitError(error);
        }
    }

    @Override
    public void onTransactionFinish(TransactionFinishResponse transaction) {
        // The success path of finishing carries a TransactionFinishResponse. The Warn and Err
        // results below carry a Transaction instead, and onTransactionFinishError carries an
        // ErrorItem, so a view handles three payload types on the finish path.
        OnTransactionFinishCommand command = new OnTransactionFinishCommand(transaction);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onTransactionFinish(transaction);
        }

        mViewCommands.afterApply(command);
    }

    public class OnTransactionFinishCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final TransactionFinishResponse transaction;

        OnTransactionFinishCommand(TransactionFinishResponse transaction) {
            super("onTransactionFinish", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onTransactionFinish(transaction);
        }
    }

    @Override
    public void onTransactionFinishResultWarn(Transaction transaction) {
        // Holds the same Transaction reference it was given, so replay shows its state at replay
        // time, not a copy taken when the call was made.
        OnTransactionFinishResultWarnCommand command = new OnTransactionFinishResultWarnCommand(transaction);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onTransactionFinishResultWarn(transaction);
        }

        mViewCommands.afterApply(command);
    }

    public class OnTransactionFinishResultWarnCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final Transaction transaction;

        OnTransactionFinishResultWarnCommand(Transaction transaction) {
            super("onTransactionFinishResultWarn", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onTransactionFinishResultWarn(transaction);
        }
    }

    @Override
    public void onTransactionFinishResultErr(Transaction transaction) {
        OnTransactionFinishResultErrCommand command = new OnTransactionFinishResultErrCommand(transaction);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onTransactionFinishResultErr(transaction);
        }

        mViewCommands.afterApply(command);
    }

    public class OnTransactionFinishResultErrCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final Transaction transaction;

        OnTransactionFinishResultErrCommand(Transaction transaction) {
            super("onTransactionFinishResultErr", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onTransactionFinishResultErr(transaction);
        }
    }

    @Override
    public void onTransactionFinishError(ErrorItem item) {
        // Takes an ErrorItem rather than a Transaction, unlike the Warn and Err results just
        // above.
        OnTransactionFinishErrorCommand command = new OnTransactionFinishErrorCommand(item);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onTransactionFinishError(item);
        }

        mViewCommands.afterApply(command);
    }

    public class OnTransactionFinishErrorCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final ErrorItem error;

        OnTransactionFinishErrorCommand(ErrorItem error) {
            super("onTransactionFinishError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onTransactionFinishError(error);
        }
    }

    @Override
    public void onPurchaseSilent() {
        // Like the other argument-free commands, it carries no data, so a replay only tells the
        // view that the silent purchase happened.
        OnPurchaseSilentCommand command = new OnPurchaseSilentCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onPurchaseSilent();
        }

        mViewCommands.afterApply(command);
    }

    public class OnPurchaseSilentCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        OnPurchaseSilentCommand() {
            super("onPurchaseSilent", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onPurchaseSilent();
        }
    }

    @Override
    public void onPurchaseSilentError(ErrorItem item) {
        OnPurchaseSilentErrorCommand command = new OnPurchaseSilentErrorCommand(item);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.onPurchaseSilentError(item);
        }

        mViewCommands.afterApply(command);
    }

    public class OnPurchaseSilentErrorCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final ErrorItem error;

        OnPurchaseSilentErrorCommand(ErrorItem error) {
            super("onPurchaseSilentError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.onPurchaseSilentError(error);
        }
    }

    @Override
    public void showProgress() {
        // Showing and hiding progress are separate commands, and both are appended. A late view
        // replays them in call order and ends in whichever state came last, for example show,
        // hide, show leaves progress visible.
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.hideProgress();
        }
    }

    @Override
    public void showToast(String message) {
        // The message is held exactly as given, null included. Under this strategy, toasts issued
        // before a view attaches are shown again when it does.
        ShowToastCommand command = new ShowToastCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ru.zenrovik.android.mvp.purchase.PurchaseView view : mViews) {
            view.showToast(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowToastCommand extends ViewCommand<ru.zenrovik.android.mvp.purchase.PurchaseView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.zenrovik.android.mvp.purchase.PurchaseView view) {
            view.showToast(message);
        }
    }
}
