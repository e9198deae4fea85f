/*
 * Declares the callbacks FwcMediaPresenter uses to drive the media screen. The type-level
 * SkipStrategy applies to all five, so the view state replays none of them to a view that attaches
 * later.
 */
package ru.zenrovik.android.ui.fwc2018.media;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.MatchInfoResponse;
import ru.zenrovik.android.models.fwc.Media;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface FwcMediaMatchView extends BaseView {
    void onStartLoad();
    void onLoadData(ArrayList<Media> result);
    void onMatchInfo(MatchInfoResponse result);
    void onStopLoadLoad();
    void onError(ErrorItem error);
}
