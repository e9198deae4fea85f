/*
 * Supplies Moxy with the view state for AboutPresenter: each call to getViewState builds a new
 * AboutView$$State that relays commands to its views.
 */
package ru.zenrovik.android.ui.about;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

//Don't modify this file. This is automatically generated
public class AboutPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.ui.about.AboutView$$State();
    }
}
