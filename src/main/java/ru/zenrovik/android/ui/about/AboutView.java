/*
 * Declares the calls that AboutPresenter's view state can deliver to the screen; the SkipStrategy
 * annotation applies to every method, so each call reaches only the views attached at that moment.
 */
package ru.zenrovik.android.ui.about;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface AboutView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> data);

    void onLoadCategoriesData(ArrayList<Category> categories);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onCategoriesError(String error);
}
