/*
 * Supplies the presenter's view state: each call returns a new RPLPLayerView$$State, through which
 * getViewState() calls reach the view.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLPlayerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLPLayerView$$State();
    }
}
