/*
 * Implements CartView as the Moxy proxy the presenter calls instead of the real views. Each method
 * wraps the call and its arguments in a command and passes it to mViewCommands.beforeApply. It
 * returns early when no view is attached; otherwise it forwards the call to every attached view
 * and then calls afterApply. Every command uses SkipStrategy, so none is kept for replay. A call
 * made while no view is attached is lost, and a view that attaches later sees only later calls.
 * The nested command classes hold the arguments and repeat the call through apply().
 */
package ru.zenrovik.android.shop.ui.cart;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.TotalItemUI;

public class CartView$$State extends MvpViewState<CartView> implements CartView {

    @Override
    public void onStartCartLoading() {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnStartCartLoadingCommand onStartCartLoadingCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnStartCartLoadingCommand();
        mViewCommands.beforeApply(onStartCartLoadingCommand);

        // Returning here also skips afterApply, so this call reaches no view, now or later.
        if (hasNotView()) return;

        // mViews may hold several views, and each receives the same call in iteration order.
        for(CartView view : mViews) {
            view.onStartCartLoading();
        }

        mViewCommands.afterApply(onStartCartLoadingCommand);
    }

    @Override
    public void onCartLoad(ArrayList<BaseObject> result) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnCartLoadCommand onCartLoadCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnCartLoadCommand(result);
        mViewCommands.beforeApply(onCartLoadCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onCartLoad(result);
        }

        mViewCommands.afterApply(onCartLoadCommand);
    }

    @Override
    public void onLoadingCartError(ErrorItem errorResult) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnLoadingCartErrorCommand onLoadingCartErrorCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnLoadingCartErrorCommand(errorResult);
        mViewCommands.beforeApply(onLoadingCartErrorCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onLoadingCartError(errorResult);
        }

        mViewCommands.afterApply(onLoadingCartErrorCommand);
    }

    @Override
    public void onLoadCartCount(int count) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnLoadCartCountCommand onLoadCartCountCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnLoadCartCountCommand(count);
        mViewCommands.beforeApply(onLoadCartCountCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onLoadCartCount(count);
        }

        mViewCommands.afterApply(onLoadCartCountCommand);
    }

    @Override
    public void onAddToCart() {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnAddToCartCommand onAddToCartCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnAddToCartCommand();
        mViewCommands.beforeApply(onAddToCartCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onAddToCart();
        }

        mViewCommands.afterApply(onAddToCartCommand);
    }

    @Override
    public void onAddToCartError(ErrorItem errorResult) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnAddToCartErrorCommand onAddToCartErrorCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnAddToCartErrorCommand(errorResult);
        mViewCommands.beforeApply(onAddToCartErrorCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onAddToCartError(errorResult);
        }

        mViewCommands.afterApply(onAddToCartErrorCommand);
    }

    @Override
    public void onCreateOrder() {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnCreateOrderCommand onCreateOrderCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnCreateOrderCommand();
        mViewCommands.beforeApply(onCreateOrderCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onCreateOrder();
        }

        mViewCommands.afterApply(onCreateOrderCommand);
    }

    @Override
    public void onCreateOrderError(String errorResult) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnCreateOrderErrorCommand onCreateOrderErrorCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnCreateOrderErrorCommand(errorResult);
        mViewCommands.beforeApply(onCreateOrderErrorCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onCreateOrderError(errorResult);
        }

        mViewCommands.afterApply(onCreateOrderErrorCommand);
    }

    @Override
    public void onUpdateCart() {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnUpdateCartCommand onUpdateCartCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnUpdateCartCommand();
        mViewCommands.beforeApply(onUpdateCartCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onUpdateCart();
        }

        mViewCommands.afterApply(onUpdateCartCommand);
    }

    @Override
    public void onDeleteItem() {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnDeleteItemCommand onDeleteItemCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnDeleteItemCommand();
        mViewCommands.beforeApply(onDeleteItemCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onDeleteItem();
        }

        mViewCommands.afterApply(onDeleteItemCommand);
    }

    @Override
    public void onDeleteItemError(ErrorItem errorResult) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnDeleteItemErrorCommand onDeleteItemErrorCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnDeleteItemErrorCommand(errorResult);
        mViewCommands.beforeApply(onDeleteItemErrorCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onDeleteItemError(errorResult);
        }

        mViewCommands.afterApply(onDeleteItemErrorCommand);
    }

    @Override
    public void onUpdateCartError(ErrorItem errorResult) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnUpdateCartErrorCommand onUpdateCartErrorCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnUpdateCartErrorCommand(errorResult);
        mViewCommands.beforeApply(onUpdateCartErrorCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onUpdateCartError(errorResult);
        }

        mViewCommands.afterApply(onUpdateCartErrorCommand);
    }

    @Override
    public void onTotalLoad(TotalItemUI totalItemUI) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnTotalLoadCommand onTotalLoadCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnTotalLoadCommand(totalItemUI);
        mViewCommands.beforeApply(onTotalLoadCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onTotalLoad(totalItemUI);
        }

        mViewCommands.afterApply(onTotalLoadCommand);
    }

    @Override
    public void onButtonLoad(ButtonItem buttonItem) {
        ru.zenrovik.android.shop.ui.cart.CartView$$State.OnButtonLoadCommand onButtonLoadCommand = new ru.zenrovik.android.shop.ui.cart.CartView$$State.OnButtonLoadCommand(buttonItem);
        mViewCommands.beforeApply(onButtonLoadCommand);

        if (hasNotView()) return;

        for(CartView view : mViews) {
            view.onButtonLoad(buttonItem);
        }

        mViewCommands.afterApply(onButtonLoadCommand);
    }

    /**
     * Every command passes its method name as the tag and SkipStrategy as its strategy. The
     * constructors are package-private, so commands are created only inside this package.
     */
    public class OnStartCartLoadingCommand extends ViewCommand<CartView> {
        OnStartCartLoadingCommand() {
            super("onStartCartLoading", SkipStrategy.class);
        }

        /**
         * apply() repeats the original call on the given view with the saved arguments.
         */
        @Override
        public void apply(CartView mvpView) {
            mvpView.onStartCartLoading();
        }
    }

    public class OnCartLoadCommand extends ViewCommand<CartView> {
        /**
         * Holds the same list the presenter passed in, not a copy, so it reflects later changes to
         * that list.
         */
        public final ArrayList<BaseObject> result;

        OnCartLoadCommand(ArrayList<BaseObject> result) {
            super("onCartLoad", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onCartLoad(result);
        }
    }

    public class OnLoadingCartErrorCommand extends ViewCommand<CartView> {
        public final ErrorItem errorResult;

        OnLoadingCartErrorCommand(ErrorItem errorResult) {
            super("onLoadingCartError", SkipStrategy.class);
            this.errorResult = errorResult;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onLoadingCartError(errorResult);
        }
    }

    public class OnLoadCartCountCommand extends ViewCommand<CartView> {
        /**
         * Kept as a primitive, so the command holds the count as it was at call time.
         */
        public final int count;

        OnLoadCartCountCommand(int count) {
            super("onLoadCartCount", SkipStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onLoadCartCount(count);
        }
    }

    public class OnAddToCartCommand extends ViewCommand<CartView> {
        OnAddToCartCommand() {
            super("onAddToCart", SkipStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onAddToCart();
        }
    }

    public class OnAddToCartErrorCommand extends ViewCommand<CartView> {
        public final ErrorItem errorResult;

        OnAddToCartErrorCommand(ErrorItem errorResult) {
            super("onAddToCartError", SkipStrategy.class);
            this.errorResult = errorResult;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onAddToCartError(errorResult);
        }
    }

    public class OnCreateOrderCommand extends ViewCommand<CartView> {
        OnCreateOrderCommand() {
            super("onCreateOrder", SkipStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onCreateOrder();
        }
    }

    public class OnCreateOrderErrorCommand extends ViewCommand<CartView> {
        /**
         * A String, matching the parameter type of onCreateOrderError.
         */
        public final String errorResult;

        OnCreateOrderErrorCommand(String errorResult) {
            super("onCreateOrderError", SkipStrategy.class);
            this.errorResult = errorResult;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onCreateOrderError(errorResult);
        }
    }

    public class OnUpdateCartCommand extends ViewCommand<CartView> {
        OnUpdateCartCommand() {
            super("onUpdateCart", SkipStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onUpdateCart();
        }
    }

    public class OnDeleteItemCommand extends ViewCommand<CartView> {
        OnDeleteItemCommand() {
            super("onDeleteItem", SkipStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onDeleteItem();
        }
    }

    public class OnDeleteItemErrorCommand extends ViewCommand<CartView> {
        public final ErrorItem errorResult;

        OnDeleteItemErrorCommand(ErrorItem errorResult) {
            super("onDeleteItemError", SkipStrategy.class);
            this.errorResult = errorResult;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onDeleteItemError(errorResult);
        }
    }

    public class OnUpdateCartErrorCommand extends ViewCommand<CartView> {
        public final ErrorItem errorResult;

        OnUpdateCartErrorCommand(ErrorItem errorResult) {
            super("onUpdateCartError", SkipStrategy.class);
            this.errorResult = errorResult;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onUpdateCartError(errorResult);
        }
    }

    public class OnTotalLoadCommand extends ViewCommand<CartView> {
        /**
         * Keeps the TotalItemUI reference passed to onTotalLoad.
         */
        public final TotalItemUI item;

        OnTotalLoadCommand(TotalItemUI item) {
            super("onTotalLoad", SkipStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onTotalLoad(item);
        }
    }

    public class OnButtonLoadCommand extends ViewCommand<CartView> {
        /**
         * Keeps the ButtonItem reference passed to onButtonLoad.
         */
        public final ButtonItem item;

        OnButtonLoadCommand(ButtonItem item) {
            super("onButtonLoad", SkipStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.onButtonLoad(item);
        }
    }
}
