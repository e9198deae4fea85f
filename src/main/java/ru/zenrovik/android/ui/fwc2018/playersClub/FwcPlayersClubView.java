/*
 * Declares the four callbacks a presenter uses to drive the players-club screen: load start,
 * player list, load stop and error. Under SkipStrategy each call reaches only the views attached
 * at that moment.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface FwcPlayersClubView extends BaseView {
  void onStartLoad();
  void onLoadData(ArrayList<Player> result);
  void onStopLoadLoad();
  void onError(ErrorItem error);
}
