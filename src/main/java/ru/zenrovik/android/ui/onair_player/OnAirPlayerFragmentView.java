/*
 * Declares the callbacks the on-air player presenter sends to its fragment: loading start and
 * stop, data and schedule results, channel info, purchase prompts, a user change and several error
 * cases. The class-level strategy annotation makes each call queue under add-to-end-single, which
 * the view-state class above carries out.
 */
package ru.zenrovik.android.ui.onair_player;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies to all thirteen methods, and none of them overrides it, so every call keeps only its
 * latest instance for replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface OnAirPlayerFragmentView extends BaseView {

	void onStartLoad();
	void onLoadData(CheckResponse result);
	void onStopLoadLoad();
	void onError(ErrorItem error);
	void onLoadScheduleData(ArrayList<OnAirSchedule> result);
	/**
	 * The two longs are forwarded as given; this interface sets no unit or ordering rule for them.
	 */
	void onSchedule(long createdAt, long endAt);
	void onChannelInfo(ChannelInfoResponse info);
	void onPurchase();
	void onPurchasePpv(long id);
	void onChangeUser();
	void showPurchaseView(int demo);
	void onErrorLoad();
	void onErrorLocation();
}
