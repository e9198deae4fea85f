/*
 * Stands between SchedulePresenter and its attached ScheduleView instances, implementing each view
 * method as a forwarder. Each method wraps its arguments in a matching command, consults the
 * command queue before and after, and, if any view is attached, calls the same method on every one
 * of them. All commands use SkipStrategy, so nothing is queued and a view that attaches later does
 * not receive earlier calls.
 */
package ru.zenrovik.android.ui.schedule;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;

public class ScheduleView$$State extends MvpViewState<ScheduleView> implements ScheduleView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // With SkipStrategy this step leaves the queue untouched, so the command is never stored
        // for replay.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the call is dropped here, not postponed.
        if (hasNotView()) {
            return ;
        }

        // Every attached view gets the call, in the iteration order of mViews.
        for (ScheduleView scheduleView : mViews) {
            scheduleView.onStartLoad();
        }

        // The before/after pair is where the strategy manages the queue; SkipStrategy makes both
        // steps do nothing.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * Carries the method name and strategy class that identify the command in the queue; apply
     * repeats the call on one view.
     */
    public class OnStartLoadCommand extends ViewCommand<ScheduleView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<OnAirSchedule> schedules, int next_or_prior) {
        // The command is built even when no view is attached, because the queue is consulted
        // before that check.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(schedules, next_or_prior);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return ;
        }

        for (ScheduleView scheduleView : mViews) {
            scheduleView.onLoadData(schedules, next_or_prior);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    /**
     * Keeps the caller's list reference, not a copy, together with the direction code the
     * presenter passed as next_or_prior.
     */
    public class OnLoadDataCommand extends ViewCommand<ScheduleView> {
        public final ArrayList<OnAirSchedule> result;
        public final int direction;

        OnLoadDataCommand(ArrayList<OnAirSchedule> result, int direction) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.direction = direction;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.onLoadData(result, direction);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return ;
        }

        for (ScheduleView scheduleView : mViews) {
            scheduleView.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ScheduleView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    /**
     * The presenter sends the default ErrorItem here when no schedule body arrives.
     */
    @Override
    public void onError(ErrorItem errorItem) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(errorItem);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return ;
        }

        for (ScheduleView scheduleView : mViews) {
            scheduleView.onError(errorItem);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<ScheduleView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onPurchase(int id) {
        OnPurchaseCommand onPurchaseCommand = new OnPurchaseCommand(id);
        mViewCommands.beforeApply(onPurchaseCommand);

        if (hasNotView()) {
            return ;
        }

        for (ScheduleView scheduleView : mViews) {
            scheduleView.onPurchase(id);
        }

        mViewCommands.afterApply(onPurchaseCommand);
    }

    public class OnPurchaseCommand extends ViewCommand<ScheduleView> {
        public final int id;

        OnPurchaseCommand(int id) {
            super("onPurchase", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.onPurchase(id);
        }
    }

    /**
     * Called from getBanner; a banner sent while no view is attached is not shown later.
     */
    @Override
    public void onLoadBanner(BannerItem item) {
        OnLoadBannerCommand onLoadBannerCommand = new OnLoadBannerCommand(item);
        mViewCommands.beforeApply(onLoadBannerCommand);

        if (hasNotView()) {
            return ;
        }

        for (ScheduleView scheduleView : mViews) {
            scheduleView.onLoadBanner(item);
        }

        mViewCommands.afterApply(onLoadBannerCommand);
    }

    public class OnLoadBannerCommand extends ViewCommand<ScheduleView> {
        public final BannerItem banner;

        OnLoadBannerCommand(BannerItem banner) {
            super("onLoadBanner", SkipStrategy.class);
            this.banner = banner;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.onLoadBanner(banner);
        }
    }
}
