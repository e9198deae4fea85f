/*
 * Contract between TicketEventsPresenter and TicketEventsFragment: load start and stop, a loaded
 * list, an error item, and no network. The SkipStrategy annotation covers every method, so a view
 * that attaches later gets none of the earlier calls.
 */
package ru.zenrovik.android.tickets.ui.events;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface TicketEventsView extends BaseView {

    void onStartLoad();
    void onLoadData(ArrayList<TicketEvent> result);
    void onStopLoadLoad();
    void onError(ErrorItem error);

    void onNetworkError();

}
