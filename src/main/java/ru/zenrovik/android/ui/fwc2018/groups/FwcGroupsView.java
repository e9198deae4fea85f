/*
 * The groups screen contract. For each request the presenter calls onStartLoad, then onLoadData or
 * onError, then onStopLoadLoad. The SkipStrategy annotation on the interface applies to all four
 * methods.
 */
package ru.zenrovik.android.ui.fwc2018.groups;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Group;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value= SkipStrategy.class)
public interface FwcGroupsView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<Group> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
