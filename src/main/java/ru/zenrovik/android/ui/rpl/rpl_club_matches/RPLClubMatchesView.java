/*
 * Declares the four calls a club-matches screen receives from its presenter: load start and stop,
 * a page of matches with next and end flags, and an error item.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface RPLClubMatchesView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<SecondScreenGame> result, boolean next, boolean end);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
