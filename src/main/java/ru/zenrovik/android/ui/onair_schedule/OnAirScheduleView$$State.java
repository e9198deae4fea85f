/*
 * Stands between the on-air schedule presenter and its attached views. Each OnAirScheduleView call
 * is wrapped in a command object and offered to the Moxy command queue through beforeApply. The
 * call is then forwarded to every attached view and reported through afterApply. All six commands
 * use SkipStrategy, so none is stored for replay, and a call made while no view is attached
 * returns early and is lost. Each nested command class keeps its call's arguments and a tag naming
 * the method.
 */
package ru.zenrovik.android.ui.onair_schedule;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;

/**
 * mViews and mViewCommands come from MvpViewState; mViews holds the views currently attached.
 */
public class OnAirScheduleView$$State extends MvpViewState<ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView> implements ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand
                = new OnStartLoadCommand();
        // beforeApply runs before the view check so the strategy sees every command; under
        // SkipStrategy it leaves the queue unchanged.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method stops here, so no view ever sees this call and
        // afterApply is not reached.
        if (hasNotView()) return;

        // Every attached view receives the same call, in the iteration order of mViews.
        for(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only once all attached views have handled the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<OnAirSchedule> result, int direction, boolean end) {
        OnLoadDataCommand onLoadDataCommand
                = new OnLoadDataCommand(result, direction, end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView view : mViews) {
            view.onLoadData(result, direction, end);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand
                = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand
                = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onPurchase(int id) {
        OnPurchaseCommand onPurchaseCommand
                = new OnPurchaseCommand(id);
        mViewCommands.beforeApply(onPurchaseCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView view : mViews) {
            view.onPurchase(id);
        }

        mViewCommands.afterApply(onPurchaseCommand);
    }

    @Override
    public void onSchedule(long start_date, long end_date) {
        OnScheduleCommand onScheduleCommand
                = new OnScheduleCommand(start_date, end_date);
        mViewCommands.beforeApply(onScheduleCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView view : mViews) {
            view.onSchedule(start_date, end_date);
        }

        mViewCommands.afterApply(onScheduleCommand);
    }

    /**
     * Each command class below keeps its call's arguments in final fields and passes its method
     * name as tag, with SkipStrategy, to ViewCommand; apply repeats the stored call on one given
     * view.
     */
    public class OnScheduleCommand extends ViewCommand<ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView> {
        public final long start_date;
        public final long end_date;
        OnScheduleCommand(long start_date, long end_date) {
            super("onSchedule", SkipStrategy.class);
            this.start_date = start_date;
            this.end_date = end_date;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView mvpView) {
            mvpView.onSchedule(start_date, end_date);
        }
    }

    public class OnPurchaseCommand extends ViewCommand<ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView> {
        public final int id;
        OnPurchaseCommand(int id) {
            super("onPurchase", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView mvpView) {
            mvpView.onPurchase(id);
        }
    }

    /**
     * The error is kept exactly as passed, null included, and handed unchanged to apply.
     */
    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView> {
        public final ErrorItem error;
        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView> {
        public final ArrayList<OnAirSchedule> result;
public final int direction;
public final boolean end;
        OnLoadDataCommand(ArrayList<OnAirSchedule> result, int direction, boolean end) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
this.direction = direction;
this.end = end;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView mvpView) {
            mvpView.onLoadData(result, direction, end);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
