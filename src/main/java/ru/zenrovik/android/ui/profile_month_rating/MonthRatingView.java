/*
 * Declares the callbacks the month-rating screen receives: load start and stop, the month strings,
 * pages of user stats with refresh and end flags, the user's own stat, and errors.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserStat;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The interface-wide SkipStrategy is the strategy each command in MonthRatingView$$State passes.
 */
@StateStrategyType(SkipStrategy.class)
public interface MonthRatingView extends BaseView {

    void onStartLoad();

    void onStopLoadLoad();

    void onLoadMonthsData(ArrayList<String> result);

    void onLoadData(ArrayList<UserStat> result, boolean refresh, boolean end);

    void onLoadMyRate(UserStat result);

    void onError(ErrorItem error);
}
