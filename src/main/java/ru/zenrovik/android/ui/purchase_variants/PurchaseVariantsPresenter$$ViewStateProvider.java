/*
 * Supplies the view state for the purchase variants presenter: each getViewState call builds a new
 * PurchaseVariantsView$$State that buffers and replays view commands.
 */
package ru.zenrovik.android.ui.purchase_variants;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PurchaseVariantsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PurchaseVariantsView$$State();
    }
}
