/*
 * Stands between the purchase variants presenter and its views, recording each view call as a
 * command before forwarding it. Both commands use AddToEndSingleStrategy, so for each command tag
 * only the latest call is kept and replayed when a view attaches.
 */
package ru.zenrovik.android.ui.purchase_variants;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ProductSubscribe;

public class PurchaseVariantsView$$State extends MvpViewState<PurchaseVariantsView> implements PurchaseVariantsView {


    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        // The command is recorded before the view check, so a call made while no view is attached
        // is still kept for later replay.
        mViewCommands.beforeApply(onNetworkErrorCommand);

        // With no attached view the method stops here, and the stored command becomes the only way
        // the call reaches a view.
        if (hasNotView()) {
            return;
        }

        for (PurchaseVariantsView mView : mViews) {
            mView.onNetworkError();
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<PurchaseVariantsView> {

        OnNetworkErrorCommand() {
            // The tag "onNetworkError" identifies this command, so a later call replaces an
            // earlier one in the stored queue.
            super("onNetworkError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PurchaseVariantsView mView) {
            mView.onNetworkError();
        }
    }
    @Override
    public void product(ArrayList<ProductSubscribe> products) {
        ProductCommand productCommand = new ProductCommand(products);
        mViewCommands.beforeApply(productCommand);

        if (hasNotView()) {
            return;
        }

        for (PurchaseVariantsView mView : mViews) {
            mView.product(products);
        }

        mViewCommands.afterApply(productCommand);
    }

    public class ProductCommand extends ViewCommand<PurchaseVariantsView> {
        /**
         * Holds the same list instance passed to product, so changes to that list after the call
         * are visible when the command is replayed.
         */
        public final ArrayList<ProductSubscribe> products;

        ProductCommand(ArrayList<ProductSubscribe> products) {
            super("product", AddToEndSingleStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(PurchaseVariantsView mView) {
            mView.product(products);
        }
    }
}
