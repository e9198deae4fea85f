/*
 * Methods through which the menu presenter drives its screen. Each is annotated with the strategy
 * the Moxy view state uses to keep or drop that call.
 */
package ru.zenrovik.android.ui.menu;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The interface-wide AddToEndSingleStrategy is only a default. Each method below names its own
 * strategy, so only refresh is retained and replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface MenuView extends BaseView {

    @StateStrategyType(value = SkipStrategy.class)
    void onStartLoad();

    @StateStrategyType(value = SkipStrategy.class)
    void onLoadData(ArrayList<BaseObject> result);

    @StateStrategyType(value = SkipStrategy.class)
    void onLoadCategoriesData(ArrayList<Category> result);

    @StateStrategyType(value = SkipStrategy.class)
    void onStopLoadLoad();

    @StateStrategyType(value = SkipStrategy.class)
    void onError(ErrorItem errorItem);

    @StateStrategyType(value = SkipStrategy.class)
    void onCategoriesError(String error);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void refresh();

}
