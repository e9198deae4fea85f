/*
 * Hands the MVP library a new PassMediaStartView$$State on each call; the presenter's view calls
 * pass through that object.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PassMediaStartPresenter$$ViewStateProvider extends ViewStateProvider {

    /**
     * Creates view state for presenter PassMediaStartPresenter
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PassMediaStartView$$State();
    }
}
