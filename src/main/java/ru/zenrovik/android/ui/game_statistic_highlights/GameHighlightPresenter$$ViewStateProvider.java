/*
 * Supplies the presenter's view state: a new GameHighlightView$$State that forwards each view call
 * to the attached views.
 */
package ru.zenrovik.android.ui.game_statistic_highlights;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameHighlightPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GameHighlightView$$State();
    }

}
