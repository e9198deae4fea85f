/*
 * Stands between a presenter and the ProductsV1View instances currently attached. Each of the ten
 * view methods wraps its arguments in a command and hands it to the command queue's beforeApply.
 * It then forwards the call to every attached view, and calls afterApply only if at least one view
 * was attached. All commands use SkipStrategy, so nothing is kept for replay and a call made while
 * no view is attached is lost. Each command's apply repeats the same view call with its stored
 * arguments.
 */
package ru.zenrovik.android.shop.ui.products_v1;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.v1.Category;
import ru.zenrovik.android.models.shop.v1.Product;

/**
 * mViews and mViewCommands come from MvpViewState. This class only adds one forwarding method and
 * one command type per view method.
 */
public class ProductsV1View$$State extends MvpViewState<ProductsV1View> implements ProductsV1View {

    @Override
    public void onStartLoading() {
        OnStartLoadingCommand command = new OnStartLoadingCommand();
        // beforeApply runs even when no view is attached, so the strategy sees every command. With
        // SkipStrategy it stores nothing.
        mViewCommands.beforeApply(command);

        // hasNotView is true when no view is attached. Both the forwarding and afterApply are then
        // skipped.
        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onStartLoading();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoad(ArrayList<Product> data) {
        // The command and every view receive the same list reference, not a copy. A view that
        // changes the list changes what the other views and the command see.
        OnLoadCommand command = new OnLoadCommand(data);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoad(data);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoadingError(ErrorItem errorItem) {
        OnLoadingErrorCommand command = new OnLoadingErrorCommand(errorItem);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoadingError(errorItem);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * page and end pass through unchanged: onLoadProducts(list, 2, true) reaches each attached
     * view as (list, 2, true) and is stored in that form on the command.
     */
    @Override
    public void onLoadProducts(ArrayList<Product> data, int page, boolean end) {
        OnLoadProductsCommand command = new OnLoadProductsCommand(data, page, end);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoadProducts(data, page, end);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoadProductsError(ErrorItem errorItem) {
        OnLoadProductsErrorCommand command = new OnLoadProductsErrorCommand(errorItem);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoadProductsError(errorItem);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onStopLoadLoad() {
        // Carries no arguments, so the command exists only for the queue's beforeApply and
        // afterApply.
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onStopLoadLoad();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoadCatalog(Catalog result) {
        OnLoadCatalogCommand command = new OnLoadCatalogCommand(result);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoadCatalog(result);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoadCartCount(int i) {
        // The count is stored in the command's count field. Zero or negative values pass through
        // without checks.
        OnLoadCartCountCommand command = new OnLoadCartCountCommand(i);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoadCartCount(i);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoadingCartError(String message) {
        // The message may be null; it is forwarded unchanged to each view.
        OnLoadingCartErrorCommand command = new OnLoadingCartErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoadingCartError(message);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoadCategories(ArrayList<Category> result) {
        OnLoadCategoriesCommand command = new OnLoadCategoriesCommand(result);
        mViewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (ProductsV1View view : mViews) {
                view.onLoadCategories(result);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The command classes are inner, not static, so each instance also keeps a reference to this
     * view state object.
     */
    public class OnLoadCategoriesCommand extends ViewCommand<ProductsV1View>{

        public final ArrayList<Category> result;

        OnLoadCategoriesCommand(ArrayList<Category> result){
            // The tag names the view method, and the strategy class tells the command queue how to
            // treat the command.
            super("onLoadCategories", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoadCategories(result);
        }

    }

    public class OnLoadingCartErrorCommand extends ViewCommand<ProductsV1View>{

        /**
         * Holds the message passed to onLoadingCartError; only the field name differs.
         */
        public final String str;

        OnLoadingCartErrorCommand(String str){
            super("onLoadingCartError", SkipStrategy.class);
            this.str = str;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoadingCartError(str);
        }

    }

    public class OnLoadCartCountCommand extends ViewCommand<ProductsV1View>{

        /**
         * Stores the int given to onLoadCartCount.
         */
        public final int count;

        OnLoadCartCountCommand(int count){
            super("onLoadCartCount", SkipStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoadCartCount(count);
        }

    }

    public class OnLoadCatalogCommand extends ViewCommand<ProductsV1View>{

        public final Catalog catalog;

        OnLoadCatalogCommand(Catalog catalog){
            super("onLoadCatalog", SkipStrategy.class);
            this.catalog = catalog;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoadCatalog(catalog);
        }

    }

    public class OnStopLoadLoadCommand extends ViewCommand<ProductsV1View>{

        /**
         * Has no fields; apply just repeats the call.
         */
        OnStopLoadLoadCommand(){
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onStopLoadLoad();
        }

    }

    public class OnLoadProductsErrorCommand extends ViewCommand<ProductsV1View>{

        public final ErrorItem error;

        OnLoadProductsErrorCommand(ErrorItem error){
            super("onLoadProductsError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoadProductsError(error);
        }

    }

    public class OnLoadProductsCommand extends ViewCommand<ProductsV1View>{

        /**
         * result, page and end keep the exact arguments of onLoadProducts, so apply replays them
         * in the same order.
         */
        public final ArrayList<Product> result;
        public final int page;
        public final boolean end;

        OnLoadProductsCommand(ArrayList<Product> result, int page, boolean end){
            super("onLoadProducts", SkipStrategy.class);
            this.result = result;
            this.page = page;
            this.end = end;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoadProducts(result, page, end);
        }

    }

    public class OnLoadingErrorCommand extends ViewCommand<ProductsV1View>{

        /**
         * Shares its ErrorItem type with OnLoadProductsErrorCommand but targets onLoadingError;
         * the two are told apart by their tag and class.
         */
        public final ErrorItem error;

        OnLoadingErrorCommand(ErrorItem error){
            super("onLoadingError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoadingError(error);
        }

    }

    public class OnLoadCommand extends ViewCommand<ProductsV1View>{

        public final ArrayList<Product> result;

        OnLoadCommand(ArrayList<Product> result){
            super("onLoad", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onLoad(result);
        }

    }

    public class OnStartLoadingCommand extends ViewCommand<ProductsV1View>{

        /**
         * Uses the same SkipStrategy as every other command here, so a start-of-loading call is
         * never replayed to a view attached later.
         */
        OnStartLoadingCommand(){
            super("onStartLoading", SkipStrategy.class);
        }

        @Override
        public void apply(ProductsV1View view) {
            view.onStartLoading();
        }

    }

}
