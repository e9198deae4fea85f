/*
 * Forwards each ShopView call to every view attached to this MvpViewState, first wrapping the call
 * in a ViewCommand so Moxy's strategy machinery sees it. Each method builds its command, calls
 * beforeApply on mViewCommands, returns early when no view is attached, loops over mViews, and
 * then calls afterApply. All eleven commands use SkipStrategy, which keeps nothing in the command
 * queue. So a call made while no view is attached is dropped, and it is not replayed when a view
 * attaches later. The nested command classes hold a call's arguments and repeat the call on one
 * view through apply.
 */
package ru.zenrovik.android.shop.ui.shop;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.ProductItem;

/**
 * Implements ShopView so it can take the same calls as a real view and pass each one on to every
 * view in mViews.
 */
public class ShopView$$State extends MvpViewState<ShopView> implements ShopView {

    @Override
    public void onStartLoading() {
        ShopView$$State.OnStartLoadingCommand onStartLoadingCommand = new ShopView$$State.OnStartLoadingCommand();
        // beforeApply runs before any view is touched, and even when none is attached, so the
        // command's strategy can record or drop it; SkipStrategy records nothing.
        mViewCommands.beforeApply(onStartLoadingCommand);

        // With no attached view the call ends here and afterApply is skipped; because SkipStrategy
        // kept no copy, the loading signal is lost rather than delivered on the next attach.
        if (hasNotView()) return;

        // Every attached view gets the same call, in mViews iteration order; a view that throws
        // stops the loop before later views and before afterApply.
        for (ShopView view : mViews) {
            view.onStartLoading();
        }

        // afterApply runs only after every view has handled the call, giving the strategy its turn
        // to prune the queue; SkipStrategy queued nothing, so nothing is pruned.
        mViewCommands.afterApply(onStartLoadingCommand);
    }

    /**
     * The same results list reference goes into the command and to every view, so a view that
     * changes the list also changes what the command holds.
     */
    @Override
    public void onLoad(ArrayList<BaseObject> results) {
        ShopView$$State.OnLoadCommand onLoadCommand = new ShopView$$State.OnLoadCommand(results);
        mViewCommands.beforeApply(onLoadCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onLoad(results);
        }

        mViewCommands.afterApply(onLoadCommand);
    }

    @Override
    public void onLoadCatalog(Catalog catalog) {
        ShopView$$State.OnLoadCatalogCommand onLoadCatalogCommand = new ShopView$$State.OnLoadCatalogCommand(catalog);
        mViewCommands.beforeApply(onLoadCatalogCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onLoadCatalog(catalog);
        }

        mViewCommands.afterApply(onLoadCatalogCommand);
    }

    /**
     * Errors take the same path as data, and a null ErrorItem is passed through unchanged because
     * nothing here checks arguments.
     */
    @Override
    public void onLoadingError(ErrorItem errorItem) {
        ShopView$$State.OnLoadingErrorCommand onLoadingErrorCommand = new ShopView$$State.OnLoadingErrorCommand(errorItem);
        mViewCommands.beforeApply(onLoadingErrorCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onLoadingError(errorItem);
        }

        mViewCommands.afterApply(onLoadingErrorCommand);
    }

    @Override
    public void onBannersLoading(ArrayList<Banner> results) {
        ShopView$$State.OnBannersLoadingCommand onBannersLoadingCommand = new ShopView$$State.OnBannersLoadingCommand(results);
        mViewCommands.beforeApply(onBannersLoadingCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onBannersLoading(results);
        }

        mViewCommands.afterApply(onBannersLoadingCommand);
    }

    @Override
    public void onBannersLoadingError(String internetError) {
        ShopView$$State.OnBannersLoadingErrorCommand onBannersLoadingErrorCommand = new ShopView$$State.OnBannersLoadingErrorCommand(internetError);
        mViewCommands.beforeApply(onBannersLoadingErrorCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onBannersLoadingError(internetError);
        }

        mViewCommands.afterApply(onBannersLoadingErrorCommand);
    }

    /**
     * page goes to each view unchanged alongside the list; this class keeps no paging state of its
     * own.
     */
    @Override
    public void onLoadProducts(ArrayList<ProductItem> result, int page) {
        ShopView$$State.OnLoadProductsCommand onLoadProductsCommand = new ShopView$$State.OnLoadProductsCommand(result, page);
        mViewCommands.beforeApply(onLoadProductsCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onLoadProducts(result, page);
        }

        mViewCommands.afterApply(onLoadProductsCommand);
    }

    @Override
    public void onLoadProductsError(ErrorItem errorItem) {
        ShopView$$State.OnLoadProductsErrorCommand onLoadProductsErrorCommand = new ShopView$$State.OnLoadProductsErrorCommand(errorItem);
        mViewCommands.beforeApply(onLoadProductsErrorCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onLoadProductsError(errorItem);
        }

        mViewCommands.afterApply(onLoadProductsErrorCommand);
    }

    /**
     * Nothing here ties this call to onStartLoading: a stop sent while no view is attached is
     * dropped just like a start.
     */
    @Override
    public void onStopLoadLoad() {
        ShopView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new ShopView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    /**
     * count is an int, so the command holds its own value and later changes by the caller cannot
     * alter it.
     */
    @Override
    public void onLoadCartCount(int count) {
        ShopView$$State.OnLoadCartCountCommand onLoadCartCountCommand = new ShopView$$State.OnLoadCartCountCommand(count);
        mViewCommands.beforeApply(onLoadCartCountCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onLoadCartCount(count);
        }

        mViewCommands.afterApply(onLoadCartCountCommand);
    }

    @Override
    public void onLoadingCartError(String internetError) {
        ShopView$$State.OnLoadingCartErrorCommand onLoadingCartErrorCommand = new ShopView$$State.OnLoadingCartErrorCommand(internetError);
        mViewCommands.beforeApply(onLoadingCartErrorCommand);

        if (hasNotView()) return;

        for (ShopView view : mViews) {
            view.onLoadingCartError(internetError);
        }

        mViewCommands.afterApply(onLoadingCartErrorCommand);
    }

    /**
     * Captures a call with no arguments; apply repeats it on a single view.
     */
    public class OnStartLoadingCommand extends ViewCommand<ShopView> {
        OnStartLoadingCommand() {
            // The tag names the command within ViewCommands, and the strategy class decides how it
            // is queued; every command here passes SkipStrategy.
            super("onStartLoading", SkipStrategy.class);
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onStartLoading();
        }
    }

    public class OnLoadCommand extends ViewCommand<ShopView> {
        /**
         * Keeps the list reference, not a copy, so apply passes whatever the list holds at that
         * moment.
         */
        public final ArrayList<BaseObject> result;

        OnLoadCommand(ArrayList<BaseObject> result) {
            super("onLoad", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onLoad(result);
        }
    }

    public class OnLoadCatalogCommand extends ViewCommand<ShopView> {
        public final Catalog catalog;

        OnLoadCatalogCommand(Catalog catalog) {
            super("onLoadCatalog", SkipStrategy.class);
            this.catalog = catalog;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onLoadCatalog(catalog);
        }
    }

    public class OnLoadingErrorCommand extends ViewCommand<ShopView> {
        public final ErrorItem error;

        OnLoadingErrorCommand(ErrorItem error) {
            super("onLoadingError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onLoadingError(error);
        }
    }

    public class OnBannersLoadingCommand extends ViewCommand<ShopView> {
        public final ArrayList<Banner> banners;

        OnBannersLoadingCommand(ArrayList<Banner> banners) {
            super("onBannersLoading", SkipStrategy.class);
            this.banners = banners;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onBannersLoading(banners);
        }
    }

    public class OnBannersLoadingErrorCommand extends ViewCommand<ShopView> {
        public final String str;

        OnBannersLoadingErrorCommand(String str) {
            super("onBannersLoadingError", SkipStrategy.class);
            this.str = str;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onBannersLoadingError(str);
        }
    }

    public class OnLoadProductsCommand extends ViewCommand<ShopView> {
        /**
         * Written as the fully qualified java.util.ArrayList, which is the same type as the
         * imported ArrayList used elsewhere.
         */
        public final java.util.ArrayList<ProductItem> result;

        /**
         * Stored with result so apply repeats both arguments in their original order.
         */
        public final int page;

        OnLoadProductsCommand(java.util.ArrayList<ProductItem> result, int page) {
            super("onLoadProducts", SkipStrategy.class);
            this.result = result;
            this.page = page;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onLoadProducts(result, page);
        }
    }

    public class OnLoadProductsErrorCommand extends ViewCommand<ShopView> {
        public final ErrorItem error;

        OnLoadProductsErrorCommand(ErrorItem error) {
            super("onLoadProductsError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onLoadProductsError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ShopView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadCartCountCommand extends ViewCommand<ShopView> {
        public final int count;

        OnLoadCartCountCommand(int count) {
            super("onLoadCartCount", SkipStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onLoadCartCount(count);
        }
    }

    /**
     * Works like OnBannersLoadingErrorCommand but repeats onLoadingCartError instead.
     */
    public class OnLoadingCartErrorCommand extends ViewCommand<ShopView> {
        public final String str;

        OnLoadingCartErrorCommand(String str) {
            super("onLoadingCartError", SkipStrategy.class);
            this.str = str;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.onLoadingCartError(str);
        }
    }
}
