/*
 * Gives the presenter a fresh ShopsFeedView$$State, through which every call on its view state
 * reaches the attached fragments.
 */
package ru.zenrovik.android.shop.ui.shopsFeed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class ShopsFeedPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ShopsFeedView$$State();
    }
}
