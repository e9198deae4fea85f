/*
 * Contract between FwcGroupInfoTabPresenter and its tab view: a load start, then either the loaded
 * list of Group items or an ErrorItem, then a load stop.
 */
package ru.zenrovik.android.ui.fwc2018.groupInfo;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Group;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface FwcGroupInfoTabView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<Group> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
