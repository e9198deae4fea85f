/*
 * Moxy view state that stands in for the real views. onStartLoading wraps the call in a command,
 * lets the command strategy record it, forwards it to each attached view, then informs the
 * strategy again.
 */
package ru.zenrovik.android.shop.ui.web;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class ShopPurchaseView$$State extends MvpViewState<ShopPurchaseView> implements ShopPurchaseView {

    @Override
    public void onStartLoading() {

        ViewCommand<ShopPurchaseView> command = new OnStartLoadingCommand();
        mViewCommands.beforeApply(command);

        // With no attached view the call is dropped here. Under SkipStrategy nothing is kept for
        // views that attach later.
        if(hasNotView()) return;

        for(ShopPurchaseView view : mViews) {

            view.onStartLoading();
        }

        mViewCommands.afterApply(command);
    }

    public class OnStartLoadingCommand extends ViewCommand<ShopPurchaseView> {
        OnStartLoadingCommand() { super("onStartLoading", SkipStrategy.class); }

        @Override
        public void apply(ShopPurchaseView mvpView) {

            mvpView.onStartLoading();
        }
    }
}
