/*
 * Calls the players presenter sends to its screen: load start, player data, load stop and error.
 * The SkipStrategy set on the type keeps none of them for views that attach later.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_players;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface RPLClubPlayersView extends BaseView {

        void onStartLoad();

        void onLoadData(ArrayList<Player> items);

        void onStopLoadLoad();

        void onError(ErrorItem error);

}
