/*
 * Supplies the presenter's view state: each getViewState call builds a new MBonusView$$State that
 * records and forwards MBonusView calls.
 */
package ru.zenrovik.android.ui.mbonus;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MBonusPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new MBonusView$$State();
    }
}
