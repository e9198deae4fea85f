/*
 * Calls a presenter makes on a screen showing one Player: start and stop of loading, the loaded
 * player, a network failure and an error item. SkipStrategy keeps none for replay.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface RPLPLayerView extends BaseView {

    void onStartLoad();

    void onLoadData(Player result);

    void onStopLoadLoad();

    void onNetworkError();

    void onError(ErrorItem errorItem);
}
