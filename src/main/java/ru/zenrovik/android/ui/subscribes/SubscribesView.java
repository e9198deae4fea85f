/*
 * Declares the callbacks a subscriptions presenter sends to its view: list data, category data,
 * start and stop of loading, and two forms of error.
 */
package ru.zenrovik.android.ui.subscribes;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method below, since none declares its own strategy.
 */
@StateStrategyType(SkipStrategy.class)
public interface SubscribesView extends BaseView {
    void onLoadData(ArrayList<BaseObject> result);

    void onLoadCategoriesData(ArrayList<Category> result);

    void onStartLoad();

    void onStopLoadLoad();

    void onError(ErrorItem result);

    void onCategoriesError(String result);

}
