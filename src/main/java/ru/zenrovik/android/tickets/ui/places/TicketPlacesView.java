/*
 * Declares the calls a presenter makes on the seat-selection screen: loading start and stop, seat
 * data, single and batch seat reservation, unreservation, loading reserved seats, order creation
 * and clearing, plus their error variants.
 */
package ru.zenrovik.android.tickets.ui.places;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.ReserveResponse;
import ru.zenrovik.android.models.tickets.Seat;
import ru.zenrovik.android.models.tickets.Seats;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Sets SkipStrategy for every method, so calls reach only the views attached at that moment and
 * are never replayed.
 */
@StateStrategyType(SkipStrategy.class)
public interface TicketPlacesView extends BaseView {

    void onStartLoad();

    void onLoadData(Seats result, ArrayList<Seat> seats);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onNetworkError();

    void onSeatReserved(String seat);

    void onSeatsReserved(ReserveResponse response);

    void onSeatReservedError(ErrorItem error, String seat);

    void onSeatsReservedError(ErrorItem error);

    void onSeatUnReserved(String seat);

    void onSeatUnReservedError(String seat);

    void onLoadReserved(ArrayList<Seat> seats);

    void onLoadReservedError();

    void onOrderCreate(OrderCreateResponse result);

    void onOrderCreateError(ErrorItem error);

    void onClear();
}
