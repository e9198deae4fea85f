/*
 * Lists the callbacks an arena screen receives from its presenter: load start and stop, the loaded
 * TicketStadium, a server error item, a network error, and onWebReturn.
 */
package ru.zenrovik.android.tickets.ui.arena;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.TicketStadium;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Each method repeats the interface-level SkipStrategy, and a method added without its own
 * annotation still gets SkipStrategy from here.
 */
@StateStrategyType(SkipStrategy.class)
public interface ArenaView extends BaseView {
  @StateStrategyType(SkipStrategy.class) void onStartLoad();

  @StateStrategyType(SkipStrategy.class) void onLoadData(TicketStadium ticketStadium);

  @StateStrategyType(SkipStrategy.class) void onStopLoadLoad();

  @StateStrategyType(SkipStrategy.class) void onError(ErrorItem error);

  @StateStrategyType(SkipStrategy.class) void onNetworkError();

  @StateStrategyType(SkipStrategy.class) void onWebReturn();
}
