/*
 * Calls a presenter makes on the match timeline screen around loading: start, loaded items, stop
 * and error. SkipStrategy at interface level keeps none of them for replay.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface RPLMatchTimelineView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> result);

    void onStopLoadLoad();

    void onError(ErrorItem errorItem);
}
