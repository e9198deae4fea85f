/*
 * Declares the callbacks a rating screen receives: load start and stop, a page of UserStat rows
 * with next and end flags, the user's own stat, and errors. All of them are skip-strategy calls.
 */
package ru.zenrovik.android.ui.game_rating;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserStat;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface GameRatingView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<UserStat> result, boolean next, boolean end);

    void onStopLoadLoad();

    void onLoadMyRate(UserStat result);

    void onError(ErrorItem error);
}
