/*
 * Stands between a presenter and any attached TicketReserveView instances, forwarding each view
 * call through Moxy's MvpViewState. Every interface method wraps its argument in a ViewCommand and
 * passes it to mViewCommands.beforeApply. If at least one view is attached, it calls the same
 * method on each view and then afterApply. Each command carries SkipStrategy, so it is not kept
 * for replay: a view that attaches later never sees it. A call made while no view is attached is
 * dropped after beforeApply. The nested command classes hold the payload and can re-apply it to a
 * single view.
 */
package ru.zenrovik.android.tickets.ui.reserve;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.InReserveResponse;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.OrderInfo;

/**
 * Implements TicketReserveView itself, so a presenter can call this object as if it were the view.
 * The views to forward to are held in the inherited mViews collection.
 */
public class TicketReserveView$$State extends MvpViewState<TicketReserveView> implements TicketReserveView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before any view sees the call, which lets the command's strategy decide
        // on queueing first; under SkipStrategy the command is not stored.
        this.mViewCommands.beforeApply(onStartLoadCommand);

        // hasNotView is true when no view is attached. In that case neither the loop nor
        // afterApply runs, and the call has no further effect.
        if (!hasNotView()) {
            // The iterator is raw, so each element is cast to TicketReserveView. Views are called
            // one after another on the calling thread, in the collection's iteration order.
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onStartLoad();
            }
            // afterApply is reached only after every attached view has been called; an exception
            // thrown by one view skips the remaining views and this step.
            this.mViewCommands.afterApply(onStartLoadCommand);
        }
    }

    @Override
    public void onLoadData(OrderInfo result) {
        // The OrderInfo object itself is stored in the command and passed to each view, so every
        // view receives the same instance.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        this.mViewCommands.beforeApply(onLoadDataCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onLoadData(result);
            }

            this.mViewCommands.afterApply(onLoadDataCommand);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onStopLoadLoad();
            }
            this.mViewCommands.afterApply(onStopLoadLoadCommand);
        }
    }

    /**
     * Worked case: with two views attached, onError(e) calls beforeApply, then view1.onError(e)
     * and view2.onError(e), then afterApply. With zero views attached, only beforeApply runs and e
     * reaches no one.
     */
    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        this.mViewCommands.beforeApply(onErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onError(error);
            }
            this.mViewCommands.afterApply(onErrorCommand);
        }
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(onNetworkErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onNetworkError();
            }
            this.mViewCommands.afterApply(onNetworkErrorCommand);
        }
    }

    /**
     * Same pattern as the other no-argument calls. Under SkipStrategy the rejection is delivered
     * only to views attached at this moment.
     */
    @Override
    public void onOrderRejected() {
        OnOrderRejectedCommand onOrderRejectedCommand = new OnOrderRejectedCommand();
        this.mViewCommands.beforeApply(onOrderRejectedCommand);

        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onOrderRejected();
            }

            this.mViewCommands.afterApply(onOrderRejectedCommand);
        }
    }

    @Override
    public void onOrderRejectedError() {
        OnOrderRejectedErrorCommand onOrderRejectedErrorCommand = new OnOrderRejectedErrorCommand();
        this.mViewCommands.beforeApply(onOrderRejectedErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onOrderRejectedError();
            }
            this.mViewCommands.afterApply(onOrderRejectedErrorCommand);
        }
    }

    @Override
    public void onWebReturn() {
        OnWebReturnCommand onWebReturnCommand = new OnWebReturnCommand();
        this.mViewCommands.beforeApply(onWebReturnCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onWebReturn();
            }
            this.mViewCommands.afterApply(onWebReturnCommand);
        }
    }

    /**
     * The InReserveResponse is passed through unchanged; this layer does no null check, so a null
     * response reaches each view as null.
     */
    @Override
    public void onLoadReserved(InReserveResponse response) {
        OnLoadReservedCommand onLoadReservedCommand = new OnLoadReservedCommand(response);
        this.mViewCommands.beforeApply(onLoadReservedCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onLoadReserved(response);
            }
            this.mViewCommands.afterApply(onLoadReservedCommand);
        }
    }

    @Override
    public void onLoadReservedError(ErrorItem error) {
        OnLoadReservedErrorCommand onLoadReservedErrorCommand = new OnLoadReservedErrorCommand(error);
        this.mViewCommands.beforeApply(onLoadReservedErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onLoadReservedError(error);
            }
            this.mViewCommands.afterApply(onLoadReservedErrorCommand);
        }
    }

    /**
     * Follows the same before, forward, after sequence; only the payload type and tag differ from
     * the error variant below.
     */
    @Override
    public void onOrderCreate(OrderCreateResponse result) {
        OnOrderCreateCommand onOrderCreateCommand = new OnOrderCreateCommand(result);
        this.mViewCommands.beforeApply(onOrderCreateCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onOrderCreate(result);
            }
            this.mViewCommands.afterApply(onOrderCreateCommand);
        }
    }

    @Override
    public void onOrderCreateError(ErrorItem error) {
        OnOrderCreateErrorCommand onOrderCreateErrorCommand = new OnOrderCreateErrorCommand(error);
        this.mViewCommands.beforeApply(onOrderCreateErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TicketReserveView view = (TicketReserveView)iterator.next();
                view.onOrderCreateError(error);
            }
            this.mViewCommands.afterApply(onOrderCreateErrorCommand);
        }
    }

    /**
     * Each nested command is a non-static inner class, so every instance also holds a reference to
     * the enclosing view state.
     */
    public class OnOrderCreateErrorCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        /**
         * Public and final so the payload can be read from outside but not reassigned after
         * construction.
         */
        public final ErrorItem error;

        OnOrderCreateErrorCommand(ErrorItem error) {
            // The first argument is the command's tag and matches the view method name; the second
            // selects SkipStrategy for this command.
            super("onOrderCreateError", SkipStrategy.class);
            this.error = error;
        }

        /**
         * Replays the stored payload on one given view; the forwarding methods above call the
         * views directly instead of going through apply.
         */
        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onOrderCreateError(this.error);
        }
    }

    public class OnOrderCreateCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        public final OrderCreateResponse result;

        OnOrderCreateCommand(OrderCreateResponse result) {
            super("onOrderCreate", SkipStrategy.class);
            this.result = result;
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onOrderCreate(this.result);
        }
    }

    public class OnLoadReservedErrorCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        public final ErrorItem error;

        OnLoadReservedErrorCommand(ErrorItem error) {
            super("onLoadReservedError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onLoadReservedError(this.error);
        }
    }

    /**
     * Same shape as the other payload-carrying commands; its field is named response to match the
     * onLoadReserved parameter.
     */
    public class OnLoadReservedCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        public final InReserveResponse response;

        OnLoadReservedCommand(InReserveResponse response) {
            super("onLoadReserved", SkipStrategy.class);
            this.response = response;
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onLoadReserved(this.response);
        }
    }

    /**
     * The commands without arguments hold no fields; apply only calls the matching method on the
     * view.
     */
    public class OnWebReturnCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        OnWebReturnCommand() {
            super("onWebReturn", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onWebReturn();
        }
    }

    public class OnOrderRejectedErrorCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        OnOrderRejectedErrorCommand() {
            super("onOrderRejectedError", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onOrderRejectedError();
        }
    }

    public class OnOrderRejectedCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        OnOrderRejectedCommand() {
            super("onOrderRejected", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onOrderRejected();
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onNetworkError();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onError(this.error);
        }
    }

    /**
     * Tag and method name keep the doubled word onStopLoadLoad, so any renaming must change the
     * interface, the forwarding method and this tag together.
     */
    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onStopLoadLoad();
        }
    }

    /**
     * Holds the OrderInfo that onLoadData received and passes that same reference on to the view
     * in apply.
     */
    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        public final OrderInfo result;

        OnLoadDataCommand(OrderInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onLoadData(this.result);
        }
    }

    /**
     * Paired with OnStopLoadCommand by name. The view state does not enforce any order between the
     * start and stop calls; it forwards each call as it comes.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.tickets.ui.reserve.TicketReserveView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.tickets.ui.reserve.TicketReserveView view) {
            view.onStartLoad();
        }
    }
}
