/*
 * Records each call made on the purchase-coins view as a command object and forwards it to every
 * attached view, so a view that attaches later can be brought to the current screen state. Each
 * interface method builds a command and passes it to mViewCommands.beforeApply. It then calls the
 * same method on all views in mViews, and finally calls afterApply. Every command is tagged with
 * AddToEndSingleStrategy, which keeps only the latest command of a given tag, at the end of the
 * queue. Commands hold the call's arguments in final fields, so a replay uses the same values.
 */
package ru.zenrovik.android.ui.purchase_coins;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;

public class PurchaseCoinsView$$State extends MvpViewState<ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView> implements ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached, and a view that attaches later still gets it.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached, the call stops here and afterApply is skipped for this command.
        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only once every attached view has received the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadCoins(int coins) {
        OnLoadCoinsCommand onLoadCoinsCommand = new OnLoadCoinsCommand(coins);
        mViewCommands.beforeApply(onLoadCoinsCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView view : mViews) {
            view.onLoadCoins(coins);
        }

        mViewCommands.afterApply(onLoadCoinsCommand);
    }

    @Override
    public void onLoadCoinProducts(ArrayList<Offer> products) {
        OnLoadCoinProductsCommand onLoadCoinProductsCommand = new OnLoadCoinProductsCommand(products);
        mViewCommands.beforeApply(onLoadCoinProductsCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView view : mViews) {
            view.onLoadCoinProducts(products);
        }

        mViewCommands.afterApply(onLoadCoinProductsCommand);
    }

    @Override
    public void onLoadCoinsError() {
        OnLoadCoinsErrorCommand onLoadCoinsErrorCommand = new OnLoadCoinsErrorCommand();
        mViewCommands.beforeApply(onLoadCoinsErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView view : mViews) {
            view.onLoadCoinsError();
        }

        mViewCommands.afterApply(onLoadCoinsErrorCommand);
    }

    @Override
    public void onLoadCoinProductsError(ErrorItem error) {
        OnLoadCoinProductsErrorCommand onLoadCoinProductsErrorCommand = new OnLoadCoinProductsErrorCommand(error);
        mViewCommands.beforeApply(onLoadCoinProductsErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView view : mViews) {
            view.onLoadCoinProductsError(error);
        }

        mViewCommands.afterApply(onLoadCoinProductsErrorCommand);
    }

    /**
     * Command without arguments; the tag string is the key AddToEndSingleStrategy uses to drop an
     * earlier command of the same kind.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView> {
        OnStartLoadCommand() {
            super("onStartLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadCoinsCommand extends ViewCommand<ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView> {
        /**
         * Coin count captured at call time and passed unchanged to the view in apply, so a replay
         * shows the value from the last call.
         */
        public final int coins;

        OnLoadCoinsCommand(int coins) {
            super("onLoadCoins", AddToEndSingleStrategy.class);
            this.coins = coins;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView mvpView) {
            mvpView.onLoadCoins(coins);
        }
    }

    public class OnLoadCoinProductsCommand extends ViewCommand<ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView> {
        /**
         * Holds the same list reference the caller passed, not a copy, so later changes to that
         * list also show in a replay.
         */
        public final ArrayList<Offer> products;

        OnLoadCoinProductsCommand(ArrayList<Offer> products) {
            super("onLoadCoinProducts", AddToEndSingleStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView mvpView) {
            mvpView.onLoadCoinProducts(products);
        }
    }

    public class OnLoadCoinsErrorCommand extends ViewCommand<ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView> {
        OnLoadCoinsErrorCommand() {
            super("onLoadCoinsError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView mvpView) {
            mvpView.onLoadCoinsError();
        }
    }

    public class OnLoadCoinProductsErrorCommand extends ViewCommand<ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView> {
        /**
         * Error kept so that a view attaching later still receives the last products error.
         */
        public final ErrorItem error;

        OnLoadCoinProductsErrorCommand(ErrorItem error) {
            super("onLoadCoinProductsError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsView mvpView) {
            mvpView.onLoadCoinProductsError(error);
        }
    }
}
