/*
 * Declares the callbacks a schedule screen receives: loading start and stop, general and network
 * errors, list data, tours and their error, banner and calendar results.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.Tour;
import ru.zenrovik.android.models.tournament.TournamentsDatesResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy applies to every method here, so the view state hands each call only to the views
 * attached at that moment.
 */
@StateStrategyType(SkipStrategy.class)
public interface RPLScheduleView extends BaseView {

	void onNetworkError();

	void onLoadData(ArrayList<BaseObject> result, boolean refresh, boolean full);

	void onLoadTours(ArrayList<Tour> result, int under);

	void onLoadToursError(ErrorItem errorItem);

	void onLoadBanner(BannerItem bannerItem);

	void onLoadCalendar(TournamentsDatesResponse response);

	void onError(ErrorItem errorItem);

	void onStartLoad();

	void onStopLoadLoad();

}
