/*
 * Supplies Moxy with a new RPLMatchFormView$$State each time a view state is requested for
 * RPLMatchFormPresenter.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLMatchFormPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLMatchFormView$$State();
    }
}
