/*
 * Sits between the presenter and every attached OnAirPlayerFragmentView: each interface call is
 * wrapped in a command, recorded in the inherited command queue, and then forwarded to all
 * currently attached views. Every method follows the same order: build the command, call
 * beforeApply, return if no view is attached, otherwise loop over mViews and finish with
 * afterApply. Because recording comes before the view check, calls made while no view is attached
 * are still kept and later replayed through each command's apply. All thirteen commands use the
 * add-to-end-single strategy, so only the newest call of each kind stays queued.
 */
package ru.zenrovik.android.ui.onair_player;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;

public class OnAirPlayerFragmentView$$State extends MvpViewState<OnAirPlayerFragmentView> implements OnAirPlayerFragmentView {
    @Override
    public void onStartLoad() {
        // Under add-to-end-single, queuing drops any earlier command of the same class and appends
        // the new one. Example: onStartLoad, onStopLoadLoad, onStartLoad while detached leaves the
        // queue as [stop, start], so a view that attaches later ends in the loading state.
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        this.mViewCommands.beforeApply(onStartLoadCommand);


        // Returning here skips afterApply, but the command is already queued, so the call is not
        // lost; it reaches the view when one attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call with the same argument, in the order mViews
        // iterates.
        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onStartLoad();
        }

        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(CheckResponse result) {
        // The CheckResponse is held by the command, so a later replay hands the view this same
        // object rather than a fresh response.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        this.mViewCommands.beforeApply(onLoadDataCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onLoadData(result);
        }

        this.mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // Repeated errors do not pile up: a second onError replaces the first queued
        // OnErrorCommand, so a newly attached view sees only the latest ErrorItem.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        this.mViewCommands.beforeApply(onErrorCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onError(error);
        }

        this.mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onLoadScheduleData(ArrayList<OnAirSchedule> result) {
        OnLoadScheduleDataCommand onLoadScheduleDataCommand = new OnLoadScheduleDataCommand(result);
        this.mViewCommands.beforeApply(onLoadScheduleDataCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onLoadScheduleData(result);
        }

        this.mViewCommands.afterApply(onLoadScheduleDataCommand);
    }

    @Override
    public void onSchedule(long createdAt, long endAt) {
        // Both timestamps travel together in one command, so a replay always restores a matching
        // createdAt and endAt pair and never mixes values from two different calls.
        OnScheduleCommand onScheduleCommand = new OnScheduleCommand(createdAt, endAt);
        this.mViewCommands.beforeApply(onScheduleCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onSchedule(createdAt, endAt);
        }

        this.mViewCommands.afterApply(onScheduleCommand);
    }

    @Override
    public void onChannelInfo(ChannelInfoResponse info) {
        OnChannelInfoCommand onChannelInfoCommand = new OnChannelInfoCommand(info);
        this.mViewCommands.beforeApply(onChannelInfoCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onChannelInfo(info);
        }

        this.mViewCommands.afterApply(onChannelInfoCommand);
    }

    @Override
    public void onPurchase() {
        OnPurchaseCommand onPurchaseCommand = new OnPurchaseCommand();
        this.mViewCommands.beforeApply(onPurchaseCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onPurchase();
        }

        this.mViewCommands.afterApply(onPurchaseCommand);
    }

    @Override
    public void onPurchasePpv(long id) {
        // Only the newest id is kept, so if two pay-per-view purchases are requested while
        // detached, the view receives only the second one.
        OnPurchasePpvCommand onPurchasePpvCommand = new OnPurchasePpvCommand(id);
        this.mViewCommands.beforeApply(onPurchasePpvCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onPurchasePpv(id);
        }

        this.mViewCommands.afterApply(onPurchasePpvCommand);
    }

    @Override
    public void onChangeUser() {
        OnChangeUserCommand onChangeUserCommand = new OnChangeUserCommand();
        this.mViewCommands.beforeApply(onChangeUserCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onChangeUser();
        }

        this.mViewCommands.afterApply(onChangeUserCommand);
    }

    @Override
    public void showPurchaseView(int demo) {
        // Keeps the int argument so the view can be given it again after re-attaching.
        ShowPurchaseViewCommand showPurchaseViewCommand = new ShowPurchaseViewCommand(demo);
        this.mViewCommands.beforeApply(showPurchaseViewCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.showPurchaseView(demo);
        }

        this.mViewCommands.afterApply(showPurchaseViewCommand);
    }

    @Override
    public void onErrorLoad() {
        OnErrorLoadCommand onErrorLoadCommand = new OnErrorLoadCommand();
        this.mViewCommands.beforeApply(onErrorLoadCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onErrorLoad();
        }

        this.mViewCommands.afterApply(onErrorLoadCommand);
    }

    @Override
    public void onErrorLocation() {
        OnErrorLocationCommand onErrorLocationCommand = new OnErrorLocationCommand();
        this.mViewCommands.beforeApply(onErrorLocationCommand);


        if (hasNotView()) {
            return;
        }

        for (OnAirPlayerFragmentView view : this.mViews) {
            view.onErrorLocation();
        }

        this.mViewCommands.afterApply(onErrorLocationCommand);
    }

    /**
     * Each command passes the view method's name as its tag and the add-to-end-single strategy
     * class to the base constructor; apply repeats the original call, and the queue uses it when
     * replaying.
     */
    public class OnErrorLocationCommand extends ViewCommand<OnAirPlayerFragmentView> {
        OnErrorLocationCommand() {
            super("onErrorLocation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onErrorLocation();
        }
    }

    public class OnErrorLoadCommand extends ViewCommand<OnAirPlayerFragmentView> {
        OnErrorLoadCommand() {
            super("onErrorLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onErrorLoad();
        }
    }

    public class ShowPurchaseViewCommand extends ViewCommand<OnAirPlayerFragmentView> {
        /**
         * Holds the demo argument of showPurchaseView, and apply hands it back unchanged.
         */
        public final int demo_time;

        ShowPurchaseViewCommand(int demo) {
            super("showPurchaseView", AddToEndSingleStrategy.class);
            this.demo_time = demo;
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.showPurchaseView(demo_time);
        }
    }

    public class OnChangeUserCommand extends ViewCommand<OnAirPlayerFragmentView> {
        OnChangeUserCommand() {
            super("onChangeUser", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onChangeUser();
        }
    }

    public class OnPurchasePpvCommand extends ViewCommand<OnAirPlayerFragmentView> {
        /**
         * The pay-per-view id captured at call time.
         */
        public final long id;

        OnPurchasePpvCommand(long id) {
            super("onPurchasePpv", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onPurchasePpv(id);
        }
    }

    public class OnPurchaseCommand extends ViewCommand<OnAirPlayerFragmentView> {
        OnPurchaseCommand() {
            super("onPurchase", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onPurchase();
        }
    }

    public class OnChannelInfoCommand extends ViewCommand<OnAirPlayerFragmentView> {
        public final ChannelInfoResponse info;

        OnChannelInfoCommand(ChannelInfoResponse info) {
            super("onChannelInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onChannelInfo(info);
        }
    }

    public class OnScheduleCommand extends ViewCommand<OnAirPlayerFragmentView> {
        /**
         * start_date holds createdAt and end_date holds endAt; apply passes them back in that
         * order, so swapping them would invert the schedule range on replay.
         */
        public final long start_date;
        public final long end_date;

        OnScheduleCommand(long createdAt, long endAt) {
            super("onSchedule", AddToEndSingleStrategy.class);
            this.start_date = createdAt;
            this.end_date = endAt;
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onSchedule(start_date, end_date);
        }
    }

    public class OnLoadScheduleDataCommand extends ViewCommand<OnAirPlayerFragmentView> {
        /**
         * Holds the ArrayList reference that was passed in; changes the caller makes to that list
         * later show up in what a replay delivers.
         */
        public final ArrayList<OnAirSchedule> result;

        OnLoadScheduleDataCommand(ArrayList<OnAirSchedule> result) {
            super("onLoadScheduleData", AddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onLoadScheduleData(result);
        }
    }

    public class OnErrorCommand extends ViewCommand<OnAirPlayerFragmentView> {
        /**
         * The ErrorItem from the most recent onError call that is still queued.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<OnAirPlayerFragmentView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<OnAirPlayerFragmentView> {
        /**
         * The response that onLoadData forwards again on replay.
         */
        public final CheckResponse result;

        OnLoadDataCommand(CheckResponse result) {
            super("onLoadData", AddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    /**
     * Stays in the queue next to OnStopLoadLoadCommand, because the strategy removes only commands
     * of its own class, so replay order decides whether the view ends up loading or idle.
     */
    public class OnStartLoadCommand extends ViewCommand<OnAirPlayerFragmentView> {
        OnStartLoadCommand() {
            super("onStartLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnAirPlayerFragmentView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
