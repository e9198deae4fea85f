/*
 * Stands between a presenter and its attached PurchaseVIPView instances, wrapping each view call
 * in a ViewCommand that the Moxy view state can record or replay. Each interface method follows
 * the same three steps: build a command holding the arguments, pass it to
 * mViewCommands.beforeApply, then, if views are attached, call the method on each one and report
 * afterApply. All eight commands use SkipStrategy, which keeps nothing for views that attach
 * later. A call made while no view is attached is therefore dropped rather than replayed. Each
 * nested command stores its arguments in final fields, and its apply repeats the call on one view.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;

public class PurchaseVIPView$$State extends MvpViewState<PurchaseVIPView> implements PurchaseVIPView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply lets the command's strategy update the stored command queue. It runs even
        // when no view is attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        // Returning early skips both the view calls and afterApply. Since SkipStrategy queued
        // nothing, views that attach later never see this call.
        if (hasNotView()) return;

        // mViews can hold several views at once; with two attached, each receives onStartLoad
        // exactly once.
        for (PurchaseVIPView view : mViews) {
            view.onStartLoad();
        }

        // Reached only after every attached view has run the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadVip(long dateEx, int count) {
        // dateEx and count are primitives copied into the command, so nothing the caller does
        // afterwards can change what views receive.
        OnLoadVipCommand onLoadVipCommand = new OnLoadVipCommand(dateEx, count);
        mViewCommands.beforeApply(onLoadVipCommand);

        if (hasNotView()) return;

        for (PurchaseVIPView view : mViews) {
            view.onLoadVip(dateEx, count);
        }

        mViewCommands.afterApply(onLoadVipCommand);
    }

    @Override
    public void onLoadVipProducts(ArrayList<Offer> productsList) {
        // Only the list reference is stored, so the command and every view share the same
        // ArrayList object.
        OnLoadVipProductsCommand onLoadVipProductsCommand = new OnLoadVipProductsCommand(productsList);
        mViewCommands.beforeApply(onLoadVipProductsCommand);

        if (hasNotView()) return;

        for (PurchaseVIPView view : mViews) {
            view.onLoadVipProducts(productsList);
        }

        mViewCommands.afterApply(onLoadVipProductsCommand);
    }

    @Override
    public void onLoadVipError() {
        OnLoadVipErrorCommand onLoadVipErrorCommand = new OnLoadVipErrorCommand();
        mViewCommands.beforeApply(onLoadVipErrorCommand);

        if (hasNotView()) return;

        for (PurchaseVIPView view : mViews) {
            view.onLoadVipError();
        }

        mViewCommands.afterApply(onLoadVipErrorCommand);
    }

    @Override
    public void onLoadVipProductsError(ErrorItem error) {
        // error is forwarded exactly as given, null included; nothing here checks it.
        OnLoadVipProductsErrorCommand onLoadVipProductsErrorCommand = new OnLoadVipProductsErrorCommand(error);
        mViewCommands.beforeApply(onLoadVipProductsErrorCommand);

        if (hasNotView()) return;

        for (PurchaseVIPView view : mViews) {
            view.onLoadVipProductsError(error);
        }

        mViewCommands.afterApply(onLoadVipProductsErrorCommand);
    }

    @Override
    public void onPurchase() {
        OnPurchaseCommand onPurchaseCommand = new OnPurchaseCommand();
        mViewCommands.beforeApply(onPurchaseCommand);

        if (hasNotView()) return;

        for (PurchaseVIPView view : mViews) {
            view.onPurchase();
        }

        mViewCommands.afterApply(onPurchaseCommand);
    }

    @Override
    public void onPurchaseError(ErrorItem error) {
        OnPurchaseErrorCommand onPurchaseErrorCommand = new OnPurchaseErrorCommand(error);
        mViewCommands.beforeApply(onPurchaseErrorCommand);

        if (hasNotView()) return;

        for (PurchaseVIPView view : mViews) {
            view.onPurchaseError(error);
        }

        mViewCommands.afterApply(onPurchaseErrorCommand);
    }

    @Override
    public void onLoadCoins(int count) {
        OnLoadCoinsCommand onLoadCoinsCommand = new OnLoadCoinsCommand(count);
        mViewCommands.beforeApply(onLoadCoinsCommand);

        if (hasNotView()) return;

        for (PurchaseVIPView view : mViews) {
            view.onLoadCoins(count);
        }

        mViewCommands.afterApply(onLoadCoinsCommand);
    }

    public class OnStartLoadCommand extends ViewCommand<PurchaseVIPView> {

        /**
         * The first argument is the command tag, matching the method name. The second picks the
         * strategy class that decides whether the command is stored.
         */
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadVipCommand extends ViewCommand<PurchaseVIPView> {

        /**
         * date and coins hold dateEx and count under different names, and apply passes them back
         * in that same order.
         */
        public final long date;
        public final int coins;

        OnLoadVipCommand(long dateEx, int count) {
            super("onLoadVip", SkipStrategy.class);

            this.date = dateEx;
            this.coins = count;
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onLoadVip(date, coins);
        }
    }

    public class OnLoadVipProductsCommand extends ViewCommand<PurchaseVIPView> {

        /**
         * The field is final, but the list it points to is not copied, so its contents can still
         * change before apply runs.
         */
        public final ArrayList<Offer> products;

        OnLoadVipProductsCommand(ArrayList<Offer> productsList) {
            super("onLoadVipProducts", SkipStrategy.class);

            this.products = productsList;
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onLoadVipProducts(products);
        }
    }

    public class OnLoadVipErrorCommand extends ViewCommand<PurchaseVIPView> {

        OnLoadVipErrorCommand() {
            super("onLoadVipError", SkipStrategy.class);
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onLoadVipError();
        }
    }

    public class OnLoadVipProductsErrorCommand extends ViewCommand<PurchaseVIPView> {

        /**
         * Holds the caller's ErrorItem, possibly null, and apply hands it on unchanged.
         */
        public final ErrorItem error;

        OnLoadVipProductsErrorCommand(ErrorItem error) {
            super("onLoadVipProductsError", SkipStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onLoadVipProductsError(error);
        }
    }

    public class OnPurchaseCommand extends ViewCommand<PurchaseVIPView> {

        OnPurchaseCommand() {
            super("onPurchase", SkipStrategy.class);
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onPurchase();
        }
    }

    public class OnPurchaseErrorCommand extends ViewCommand<PurchaseVIPView> {

        /**
         * The purchase error is stored the same way as the load error, as a plain reference.
         */
        public final ErrorItem error;

        OnPurchaseErrorCommand(ErrorItem error) {
            super("onPurchaseError", SkipStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onPurchaseError(error);
        }
    }

    public class OnLoadCoinsCommand extends ViewCommand<PurchaseVIPView> {

        /**
         * The coin count is captured by value at construction time.
         */
        public final int coins;

        OnLoadCoinsCommand(int count) {
            super("onLoadCoins", SkipStrategy.class);

            this.coins = count;
        }

        @Override
        public void apply(PurchaseVIPView mvpView) {
            mvpView.onLoadCoins(coins);
        }
    }
}
