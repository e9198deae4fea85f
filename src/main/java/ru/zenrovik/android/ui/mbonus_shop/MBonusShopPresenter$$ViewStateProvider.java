/*
 * Gives the MVP library a new MBonusShopView$$State whenever MBonusShopPresenter needs a view
 * state.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MBonusShopPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MBonusShopView$$State();
    }
}
