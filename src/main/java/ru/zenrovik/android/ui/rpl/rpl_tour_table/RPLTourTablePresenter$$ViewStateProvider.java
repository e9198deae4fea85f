/*
 * Supplies the MVP framework with a new RPLTourTableView$$State each time it asks for the view
 * state of RPLTourTablePresenter.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLTourTablePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLTourTableView$$State();
    }
}
