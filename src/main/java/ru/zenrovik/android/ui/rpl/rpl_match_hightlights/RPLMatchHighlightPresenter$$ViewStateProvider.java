/*
 * Tells Moxy which view state backs this presenter; getViewState builds a new command-recording
 * RPLMatchHighlightView$$State on every call.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLMatchHighlightPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLMatchHighlightView$$State();
    }
}
