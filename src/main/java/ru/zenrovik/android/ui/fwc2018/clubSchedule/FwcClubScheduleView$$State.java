/*
 * Relays each FwcClubScheduleView call to every attached view and wraps it in a command object so
 * the Moxy view-state queue can decide whether to keep it for views that attach later. Each
 * interface method builds its command and passes it to beforeApply. It then stops if no view is
 * attached, otherwise calls the same method on each view in mViews, and finally passes the command
 * to afterApply. Every command here is tagged with SkipStrategy, so the queue records none of them
 * and a view that attaches later is not replayed these calls.
 */
package ru.zenrovik.android.ui.fwc2018.clubSchedule;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ScheduleMatch;

public class FwcClubScheduleView$$State extends MvpViewState<ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView> implements ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView {
    @Override
    public void onStartLoad() {
        ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnStartLoadCommand command = new ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnStartLoadCommand();
        mViewCommands.beforeApply(command);
        // Returning here still lets beforeApply see the command first, so the queue's strategy
        // runs even when no view is attached; only afterApply is skipped in that case.
        if (hasNotView()) return;
        for(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view : mViews) { view.onStartLoad();}
        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadData(ArrayList<ScheduleMatch> result) {
        // The command keeps the same list reference that the views receive below; the list is
        // never copied.
        ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnLoadDataCommand command = new ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view : mViews) { view.onLoadData(result);}
        mViewCommands.afterApply(command);
    }

    @Override
    public void onStopLoadLoad() {
        ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnStopLoadLoadCommand command = new ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view : mViews) { view.onStopLoadLoad();}
        mViewCommands.afterApply(command);
    }

    @Override
    public void onError(ErrorItem error) {
        ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnErrorCommand command = new ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view : mViews) { view.onError(error);}
        mViewCommands.afterApply(command);
    }

    /**
     * Each command carries the method name and strategy class that the queue uses to identify it,
     * and apply repeats the original call on one view.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view) {
            view.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView> {
        /**
         * Held so that apply can pass the same list to a view.
         */
        public final ArrayList<ScheduleMatch> result;

        OnLoadDataCommand(ArrayList<ScheduleMatch> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view) {
            view.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view) {
            view.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView> {
        /**
         * Error handed unchanged to the view's onError when apply runs.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleView view) {
            view.onError(error);
        }
    }
}
