/*
 * Callbacks CategoriesPresenter sends to its screen: the start of a load, the loaded categories, a
 * load error, and a request to reload.
 */
package ru.zenrovik.android.shop.ui.categories;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Category;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy covers every method, so no call is stored for views that attach later.
 */
@StateStrategyType(SkipStrategy.class)
public interface CategoriesView extends BaseView {

    void onStartLoading();

    void onLoad(ArrayList<Category> result);

    void onLoadingError(ErrorItem error);

    void onRetry();
}
