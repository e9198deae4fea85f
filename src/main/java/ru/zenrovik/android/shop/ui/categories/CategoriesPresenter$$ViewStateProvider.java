/*
 * Supplies the view state for CategoriesPresenter: a new CategoriesView$$State through which the
 * presenter's view calls pass.
 */
package ru.zenrovik.android.shop.ui.categories;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CategoriesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.shop.ui.categories.CategoriesView$$State();
    }
}
