/*
 * Records each call made to the month-rating view as a Moxy command and forwards it to every
 * attached view. Each method follows the same order: it builds a command holding the arguments and
 * passes it to mViewCommands.beforeApply. If no view is attached it returns at that point.
 * Otherwise it calls the same method on each view in mViews and then calls afterApply. Every
 * command is built with SkipStrategy, so under Moxy the call is not kept for views that attach
 * later.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserStat;

public class MonthRatingView$$State extends MvpViewState<MonthRatingView> implements MonthRatingView {

    @Override
    public void onStartLoad() {

        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the view check, so the strategy sees the command even when no
        // view is attached; with SkipStrategy it is then simply dropped.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method returns here and afterApply is never reached, so the
        // call is lost rather than queued.
        if (hasNotView())
            return;

        // Every attached view receives the call, not only the most recent one, in the order mViews
        // iterates.
        for (MonthRatingView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }


    @Override
    public void onLoadMonthsData(ArrayList<String> result) {

        OnLoadMonthsDataCommand onLoadMonthsDataCommand = new OnLoadMonthsDataCommand(result);
        mViewCommands.beforeApply(onLoadMonthsDataCommand);

        if (hasNotView())
            return;

        for (MonthRatingView view : mViews) {
            view.onLoadMonthsData(result);
        }

        mViewCommands.afterApply(onLoadMonthsDataCommand);
    }

    @Override
    public void onLoadData(ArrayList<UserStat> result, boolean refresh, boolean end) {

        // The result list and both flags are captured together so that a later apply hands a view
        // exactly the three arguments given here.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, refresh, end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView())
            return;

        for (MonthRatingView view : mViews) {
            view.onLoadData(result, refresh, end);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }


    @Override
    public void onStopLoadLoad() {

        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView())
            return;

        for (MonthRatingView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onLoadMyRate(UserStat result) {

        OnLoadMyRateCommand onLoadMyRateCommand = new OnLoadMyRateCommand(result);
        mViewCommands.beforeApply(onLoadMyRateCommand);

        if (hasNotView())
            return;

        for (MonthRatingView view : mViews) {
            view.onLoadMyRate(result);
        }

        mViewCommands.afterApply(onLoadMyRateCommand);
    }

    @Override
    public void onError(ErrorItem error) {

        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView())
            return;

        for (MonthRatingView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Carries the ErrorItem so apply can replay onError on a single view; "onError" is the tag
     * passed to ViewCommand together with the strategy class.
     */
    public class OnErrorCommand extends ViewCommand<MonthRatingView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MonthRatingView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnLoadMyRateCommand extends ViewCommand<MonthRatingView> {
        public final UserStat result;

        OnLoadMyRateCommand(UserStat result) {
            super("onLoadMyRate", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MonthRatingView mvpView) {
            mvpView.onLoadMyRate(result);
        }
    }

    /**
     * Takes no arguments, so apply only repeats the bare callback; the same holds for
     * OnStartLoadCommand.
     */
    public class OnStopLoadLoadCommand extends ViewCommand<MonthRatingView> {

        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(MonthRatingView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    /**
     * Public final fields keep the page of stats and the refresh and end flags fixed from
     * construction until apply.
     */
    public class OnLoadDataCommand extends ViewCommand<MonthRatingView> {
        public final ArrayList<UserStat> result;
        public final boolean refresh;
        public final boolean end;

        OnLoadDataCommand(ArrayList<UserStat> result, boolean refresh, boolean end) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.refresh = refresh;
            this.end = end;
        }

        @Override
        public void apply(MonthRatingView mvpView) {
            mvpView.onLoadData(result, refresh, end);
        }
    }

    /**
     * Holds the month strings list as given; apply passes that same list object to the view.
     */
    public class OnLoadMonthsDataCommand extends ViewCommand<MonthRatingView> {
        public final ArrayList<String> result;

        OnLoadMonthsDataCommand(ArrayList<String> result) {
            super("onLoadMonthsData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MonthRatingView mvpView) {
            mvpView.onLoadMonthsData(result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<MonthRatingView> {

        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(MonthRatingView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
