/*
 * Sits between EventsPresenter and its attached views. It implements EventsView so the presenter
 * can call it, forwards each call to every attached view, and wraps the call in a command object
 * that holds its arguments. Each view method creates its command and passes it to beforeApply on
 * the command queue. It stops there if no view is attached; otherwise it calls every view in
 * mViews and then passes the command to afterApply. Every command uses SkipStrategy, so none is
 * kept for replay to views attached later.
 */
package ru.zenrovik.android.ui.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Event;
import ru.zenrovik.android.models.V2.EventSettings;

public class EventsView$$State extends MvpViewState<EventsView> implements EventsView {
    /**
     * Holds the error for one onLoadSettingsError call, and apply replays it on a given view. The
     * other command classes below follow the same shape for their own method and arguments.
     */
    public class OnLoadSettingsErrorCommand extends ViewCommand<EventsView> {
        public final ErrorItem error;

        OnLoadSettingsErrorCommand(ErrorItem error) {
            // The string tags the command, and the class sets how the queue treats it; every
            // command here passes SkipStrategy.
            super("onLoadSettingsError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onLoadSettingsError(error);
        }
    }

    public class OnLoadSettingsCommand extends ViewCommand<EventsView> {
        public final ArrayList<EventSettings> result;

        OnLoadSettingsCommand(ArrayList<EventSettings> result) {
            super("onLoadSettings", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onLoadSettings(result);
        }
    }

    public class OnEventReadCommand extends ViewCommand<EventsView> {
        public final int position;

        OnEventReadCommand(int position) {
            super("onEventRead", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onEventRead(position);
        }
    }

    public class OnError403Command extends ViewCommand<EventsView> {
        public final ErrorItem error;

        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onError403(error);
        }
    }

    public class OnErrorCommand extends ViewCommand<EventsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<EventsView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<EventsView> {
        public final ArrayList<Event> result;

        OnLoadDataCommand(ArrayList<Event> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<EventsView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(EventsView mvpView) {
            mvpView.onStartLoad();
        }
    }

    /**
     * Example: if the presenter calls onStartLoad while the screen is detached, hasNotView is true
     * and the method returns right after beforeApply. With SkipStrategy the start signal is then
     * lost rather than delivered when a view reattaches.
     */
    @Override
    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // beforeApply runs before the attached check, so the queue's strategy sees the command
        // even when no view receives it.
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Views are called directly rather than through command.apply; here the command only
        // serves the queue bookkeeping.
        for (EventsView view : mViews) {
            view.onStartLoad();
        }

        // Reached only when at least one view was attached and called.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadData(ArrayList<Event> result) {
        OnLoadDataCommand command = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EventsView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EventsView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * onError and onError403 are separate commands, so a view can tell a 403 failure in getEvents
     * apart from other failures.
     */
    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EventsView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onError403(ErrorItem error) {
        OnError403Command command = new OnError403Command(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EventsView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onEventRead(int position) {
        OnEventReadCommand command = new OnEventReadCommand(position);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EventsView view : mViews) {
            view.onEventRead(position);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The same list reference goes to the command and to each view; nothing here copies it.
     */
    @Override
    public void onLoadSettings(ArrayList<EventSettings> result) {
        OnLoadSettingsCommand command = new OnLoadSettingsCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EventsView view : mViews) {
            view.onLoadSettings(result);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadSettingsError(ErrorItem error) {
        OnLoadSettingsErrorCommand command = new OnLoadSettingsErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EventsView view : mViews) {
            view.onLoadSettingsError(error);
        }

        mViewCommands.afterApply(command);
    }
}
