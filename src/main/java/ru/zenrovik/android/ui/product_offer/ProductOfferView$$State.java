/*
 * Moxy view state that stands between ProductOfferPresenter and any attached ProductOfferView
 * instances. Each view method wraps its arguments in a ViewCommand, passes it to the command
 * queue's beforeApply, forwards the call to every attached view and then calls afterApply. If no
 * view is attached, the method returns right after beforeApply. All six commands use SkipStrategy,
 * which keeps nothing in the queue, so a call made while no view is attached is lost and is not
 * replayed when a view attaches later.
 */
package ru.zenrovik.android.ui.product_offer;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ProductSubscribe;

public class ProductOfferView$$State extends MvpViewState<ProductOfferView> implements ProductOfferView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand
                = new OnStartLoadCommand();
        // beforeApply runs even when no view is attached, so the strategy decides about the queue;
        // under SkipStrategy the queue stays unchanged.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the call ends here, so afterApply is skipped as well.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same call with the same arguments.
        for (ProductOfferView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> data) {
        // The command holds the same list object the presenter built, not a copy, so later changes
        // to that list show through it.
        OnLoadDataCommand onLoadDataCommand
                = new OnLoadDataCommand(data);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductOfferView view : mViews) {
            view.onLoadData(data);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand
                = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductOfferView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // error can be the response body's error item, the parsed one or the default one,
        // depending on which presenter path sent it.
        OnErrorCommand onErrorCommand
                = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductOfferView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand
                = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductOfferView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void product(ProductSubscribe product) {
        ProductCommand productCommand
                = new ProductCommand(product);
        mViewCommands.beforeApply(productCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductOfferView view : mViews) {
            view.product(product);
        }

        mViewCommands.afterApply(productCommand);
    }

    public class ProductCommand extends ViewCommand<ProductOfferView> {
        public final ProductSubscribe product;
        
        ProductCommand(ProductSubscribe product) {
            // The tag names the view method, and the strategy class passed here decides how the
            // queue treats this command.
            super("product", SkipStrategy.class);
            this.product = product;
        }
        
        @Override
        public void apply(ProductOfferView mvpView) {
            mvpView.product(product);
        }
    }
    public class OnNetworkErrorCommand extends ViewCommand<ProductOfferView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }
        
        @Override
        public void apply(ProductOfferView mvpView) {
            mvpView.onNetworkError();
        }
    }
    public class OnErrorCommand extends ViewCommand<ProductOfferView> {
        public final ErrorItem error;
        
        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }
        
        @Override
        public void apply(ProductOfferView mvpView) {
            mvpView.onError(error);
        }
    }
    public class OnStopLoadLoadCommand extends ViewCommand<ProductOfferView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }
        
        @Override
        public void apply(ProductOfferView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }
    public class OnLoadDataCommand extends ViewCommand<ProductOfferView> {
        public final ArrayList<BaseObject> result;
        
        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }
        
        @Override
        public void apply(ProductOfferView mvpView) {
            mvpView.onLoadData(result);
        }
    }
    public class OnStartLoadCommand extends ViewCommand<ProductOfferView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }
        
        @Override
        public void apply(ProductOfferView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
