/*
 * Passes calls from a presenter to every attached TicketPlacesView. Each call is wrapped in a
 * ViewCommand that stores its arguments, handed to the command queue, and then forwarded to each
 * view in mViews. All sixteen overrides follow the same order: beforeApply, then the early return
 * when no view is attached, then the loop, then afterApply. Every command is built with
 * SkipStrategy, under which the queue keeps nothing, so a call made while no view is attached is
 * lost and is not replayed when a view attaches later. The nested command classes let the base
 * state re-run a stored call on a single view through apply.
 */
package ru.zenrovik.android.tickets.ui.places;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.ReserveResponse;
import ru.zenrovik.android.models.tickets.Seat;
import ru.zenrovik.android.models.tickets.Seats;

/**
 * MvpViewState supplies mViews (the attached views), mViewCommands (the command queue) and
 * hasNotView; this class adds only the per-method forwarding and the command types.
 */
public class TicketPlacesView$$State extends MvpViewState<TicketPlacesView> implements TicketPlacesView {

    @Override
    public void onStartLoad() {
        // The command is built before anything else, even when no view will receive the call,
        // because the queue needs it to decide what to keep.
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs ahead of the view check so the strategy sees the call whether or not a
        // view is attached; with SkipStrategy nothing is stored, so with zero views this call has
        // no lasting effect.
        mViewCommands.beforeApply(onStartLoadCommand);

        // Returning here also skips afterApply, so afterApply only runs once at least one view has
        // been called.
        if (hasNotView())
            return;

        // Every attached view receives the same call in mViews iteration order; if one view
        // throws, the loop stops, later views miss the call and afterApply is not reached.
        for (TicketPlacesView view : mViews) {
            view.onStartLoad();
        }

        // afterApply lets the strategy adjust the queue now that the views have the call; for
        // SkipStrategy the queue stays as it was.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(Seats result, ArrayList<Seat> seats) {
        // Both arguments are stored by reference, not copied, so later changes the caller makes to
        // the Seats or to the list are seen by anything that applies this command afterwards.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, seats);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            // Views receive the same list instance, so a view that modifies it affects the views
            // after it in the loop.
            view.onLoadData(result, seats);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onSeatReserved(String seat) {
        // Here a seat is a String, while onLoadData and onLoadReserved carry Seat objects.
        OnSeatReservedCommand onSeatReservedCommand = new OnSeatReservedCommand(seat);
        mViewCommands.beforeApply(onSeatReservedCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onSeatReserved(seat);
        }

        mViewCommands.afterApply(onSeatReservedCommand);
    }

    @Override
    public void onSeatsReserved(ReserveResponse response) {
        // Results for several seats arrive as a single ReserveResponse rather than one call per
        // seat.
        OnSeatsReservedCommand onSeatsReservedCommand = new OnSeatsReservedCommand(response);
        mViewCommands.beforeApply(onSeatsReservedCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onSeatsReserved(response);
        }

        mViewCommands.afterApply(onSeatsReservedCommand);
    }

    @Override
    public void onSeatReservedError(ErrorItem error, String seat) {
        // The failing seat travels with its ErrorItem, so a view gets both in one call.
        OnSeatReservedErrorCommand onSeatReservedErrorCommand = new OnSeatReservedErrorCommand(error, seat);
        mViewCommands.beforeApply(onSeatReservedErrorCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onSeatReservedError(error, seat);
        }

        mViewCommands.afterApply(onSeatReservedErrorCommand);
    }

    @Override
    public void onSeatsReservedError(ErrorItem error) {
        OnSeatsReservedErrorCommand onSeatsReservedErrorCommand = new OnSeatsReservedErrorCommand(error);
        mViewCommands.beforeApply(onSeatsReservedErrorCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onSeatsReservedError(error);
        }

        mViewCommands.afterApply(onSeatsReservedErrorCommand);
    }

    @Override
    public void onSeatUnReserved(String seat) {
        OnSeatUnReservedCommand onSeatUnReservedCommand = new OnSeatUnReservedCommand(seat);
        mViewCommands.beforeApply(onSeatUnReservedCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onSeatUnReserved(seat);
        }

        mViewCommands.afterApply(onSeatUnReservedCommand);
    }

    @Override
    public void onSeatUnReservedError(String seat) {
        // Unlike onSeatReservedError, only the seat is carried and no ErrorItem.
        OnSeatUnReservedErrorCommand onSeatUnReservedErrorCommand = new OnSeatUnReservedErrorCommand(seat);
        mViewCommands.beforeApply(onSeatUnReservedErrorCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onSeatUnReservedError(seat);
        }

        mViewCommands.afterApply(onSeatUnReservedErrorCommand);
    }

    @Override
    public void onLoadReserved(ArrayList<Seat> seats) {
        OnLoadReservedCommand onLoadReservedCommand = new OnLoadReservedCommand(seats);
        mViewCommands.beforeApply(onLoadReservedCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onLoadReserved(seats);
        }

        mViewCommands.afterApply(onLoadReservedCommand);
    }

    @Override
    public void onLoadReservedError() {
        // No argument is carried, so views get only the fact that loading reserved seats failed.
        OnLoadReservedErrorCommand onLoadReservedErrorCommand = new OnLoadReservedErrorCommand();
        mViewCommands.beforeApply(onLoadReservedErrorCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onLoadReservedError();
        }

        mViewCommands.afterApply(onLoadReservedErrorCommand);
    }

    @Override
    public void onOrderCreate(OrderCreateResponse result) {
        // The OrderCreateResponse is passed through untouched; nothing in this state reads it.
        OnOrderCreateCommand onOrderCreateCommand = new OnOrderCreateCommand(result);
        mViewCommands.beforeApply(onOrderCreateCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onOrderCreate(result);
        }

        mViewCommands.afterApply(onOrderCreateCommand);
    }

    @Override
    public void onOrderCreateError(ErrorItem error) {
        OnOrderCreateErrorCommand onOrderCreateErrorCommand = new OnOrderCreateErrorCommand(error);
        mViewCommands.beforeApply(onOrderCreateErrorCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onOrderCreateError(error);
        }

        mViewCommands.afterApply(onOrderCreateErrorCommand);
    }

    @Override
    public void onClear() {
        // Nothing in the state is reset by onClear; since SkipStrategy keeps no calls, there is no
        // queued history to discard.
        OnClearCommand onClearCommand = new OnClearCommand();
        mViewCommands.beforeApply(onClearCommand);

        if (hasNotView())
            return;

        for (TicketPlacesView view : mViews) {
            view.onClear();
        }

        mViewCommands.afterApply(onClearCommand);
    }

    /**
     * Each command class pairs a tag equal to its method name with SkipStrategy and keeps the
     * call's arguments; apply replays the call on one view.
     */
    public class OnStartLoadCommand extends ViewCommand<TicketPlacesView> {
        OnStartLoadCommand() {
            // The strategy passed here matches the SkipStrategy annotation on TicketPlacesView;
            // changing one without the other makes the state behave differently from what the
            // interface declares.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<TicketPlacesView> {
        /**
         * Public final fields hold the arguments as given, null included, for the command's whole
         * life.
         */
        public final Seats result;
        public final ArrayList<Seat> seats;

        /**
         * Constructors are package-private, so commands are created by this state class or code in
         * the same package.
         */
        OnLoadDataCommand(Seats result, ArrayList<Seat> seats) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.seats = seats;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onLoadData(result, seats);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<TicketPlacesView> {
        OnStopLoadLoadCommand() {
            // The tag spells the method name exactly, including its doubled word.
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<TicketPlacesView> {
        /**
         * A null ErrorItem is stored and forwarded as is; no check is made.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<TicketPlacesView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onNetworkError();
        }
    }

    public class OnSeatReservedCommand extends ViewCommand<TicketPlacesView> {
        /**
         * The seat String is kept unchanged for apply.
         */
        public final String seat;

        OnSeatReservedCommand(String seat) {
            super("onSeatReserved", SkipStrategy.class);
            this.seat = seat;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onSeatReserved(seat);
        }
    }

    public class OnSeatsReservedCommand extends ViewCommand<TicketPlacesView> {
        /**
         * The whole ReserveResponse is held, not its parts.
         */
        public final ReserveResponse response;

        OnSeatsReservedCommand(ReserveResponse response) {
            super("onSeatsReserved", SkipStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onSeatsReserved(response);
        }
    }

    public class OnSeatReservedErrorCommand extends ViewCommand<TicketPlacesView> {
        /**
         * Both fields are needed for apply, in the same order as the interface method.
         */
        public final ErrorItem error;
        public final String seat;

        OnSeatReservedErrorCommand(ErrorItem error, String seat) {
            super("onSeatReservedError", SkipStrategy.class);
            this.error = error;
            this.seat = seat;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onSeatReservedError(error, seat);
        }
    }

    public class OnSeatsReservedErrorCommand extends ViewCommand<TicketPlacesView> {
        /**
         * Only the error is held; which seats failed is not carried.
         */
        public final ErrorItem error;

        OnSeatsReservedErrorCommand(ErrorItem error) {
            super("onSeatsReservedError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onSeatsReservedError(error);
        }
    }

    public class OnSeatUnReservedCommand extends ViewCommand<TicketPlacesView> {
        /**
         * Holds the seat whose reservation was released.
         */
        public final String seat;

        OnSeatUnReservedCommand(String seat) {
            super("onSeatUnReserved", SkipStrategy.class);
            this.seat = seat;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onSeatUnReserved(seat);
        }
    }

    public class OnSeatUnReservedErrorCommand extends ViewCommand<TicketPlacesView> {
        /**
         * Holds just the seat; no error detail exists for this failure.
         */
        public final String seat;

        OnSeatUnReservedErrorCommand(String seat) {
            super("onSeatUnReservedError", SkipStrategy.class);
            this.seat = seat;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onSeatUnReservedError(seat);
        }
    }

    public class OnLoadReservedCommand extends ViewCommand<TicketPlacesView> {
        /**
         * The list reference is kept, so changes made to it after construction appear when apply
         * runs.
         */
        public final ArrayList<Seat> seats;

        OnLoadReservedCommand(ArrayList<Seat> seats) {
            super("onLoadReserved", SkipStrategy.class);
            this.seats = seats;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onLoadReserved(seats);
        }
    }

    public class OnLoadReservedErrorCommand extends ViewCommand<TicketPlacesView> {
        /**
         * Carries no data, so every instance replays the same call.
         */
        OnLoadReservedErrorCommand() {
            super("onLoadReservedError", SkipStrategy.class);
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onLoadReservedError();
        }
    }

    public class OnOrderCreateCommand extends ViewCommand<TicketPlacesView> {
        /**
         * The OrderCreateResponse is kept for apply.
         */
        public final OrderCreateResponse result;

        OnOrderCreateCommand(OrderCreateResponse result) {
            super("onOrderCreate", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onOrderCreate(result);
        }
    }

    public class OnOrderCreateErrorCommand extends ViewCommand<TicketPlacesView> {
        /**
         * The ErrorItem is kept for apply, null included.
         */
        public final ErrorItem error;

        OnOrderCreateErrorCommand(ErrorItem error) {
            super("onOrderCreateError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onOrderCreateError(error);
        }
    }

    /**
     * Like the other commands, this one is never kept by SkipStrategy, so apply runs only if
     * something applies the command directly.
     */
    public class OnClearCommand extends ViewCommand<TicketPlacesView> {
        OnClearCommand() {
            super("onClear", SkipStrategy.class);
        }

        @Override
        public void apply(TicketPlacesView mvpView) {
            mvpView.onClear();
        }
    }
}
