/*
 * Keeps the presenter's calls to the TV programs screen and forwards them to any attached views,
 * using the Moxy MvpViewState base. Each interface method wraps its arguments in a matching
 * ViewCommand and lets mViewCommands file or drop it by the command's strategy. If at least one
 * view is attached, it then calls the same method on every view before signalling afterApply.
 * Queued commands are later replayed through their apply methods, so a view that attaches
 * afterwards gets the stored calls in queue order. The strategy named in each command constructor
 * decides what survives: Skip commands are not stored, AddToEnd commands pile up, and
 * AddToEndSingle commands replace an older one of the same class.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.ppv.PurchasePPV;

/**
 * Acts as the TvProgramsView the presenter talks to, so callers never hold a view directly;
 * mViewCommands and mViews are inherited state shared by all methods below.
 */
public class TvProgramsView$$State extends MvpViewState<TvProgramsView> implements TvProgramsView {

    @Override
    public void onInit() {
        OnInitCommand command = new OnInitCommand();
        // beforeApply runs before the view check so the strategy can record the command even when
        // nothing is attached; a Skip command is not recorded, so an onInit sent with no view is
        // lost.
        this.mViewCommands.beforeApply(command);

        // Returning here also skips afterApply, which is only signalled once the call has reached
        // the attached views.
        if(this.hasNotView()) return;

        // mViews may hold more than one view; each receives the same call in iteration order.
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onInit();
        }

        // afterApply lets the strategy act after delivery, using the same command instance that
        // was passed to beforeApply.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // AddToEnd appends a new command on every call, so each start in a load cycle stays queued
        // and is replayed together with the matching onStopLoadLoad in the order they happened.
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onStartLoad();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The command keeps the list reference rather than a copy, so changes made to result after
        // this call also show when the command is replayed.
        OnLoadDataCommand command = new OnLoadDataCommand(result);
        this.mViewCommands.beforeApply(command);

        // Because AddToEndSingle stored the command first, a view attached later still gets the
        // latest data even if none was attached now.
        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onLoadData(result);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onStopLoadLoad() {
        // Queued by AddToEnd like onStartLoad, so every start and stop call stays in the queue and
        // is replayed in sequence to a view that attaches later.
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onError(ErrorItem e) {
        // onError uses AddToEnd, so every general error stays queued and is shown again to each
        // view that attaches later, unlike the Skip errors below.
        OnErrorCommand command = new OnErrorCommand(e);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onError(e);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadTodayPPV(ArrayList<OnAirSchedule> programs) {
        // Replaces any earlier queued onLoadTodayPPV command and puts the new one at the end of
        // the queue, so only the latest schedule is replayed.
        OnLoadTodayPPVCommand command = new OnLoadTodayPPVCommand(programs);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onLoadTodayPPV(programs);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onTodayError(ErrorItem error) {
        // Skip: an error reported while no view is attached is dropped and never reaches a later
        // view.
        OnTodayErrorCommand command = new OnTodayErrorCommand(error);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onTodayError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadMyPPV(ArrayList<PurchasePPV> result) {
        // Also Skip, so purchased items sent here reach only views attached at this moment;
        // onLoadAll carries such items too, in a command that is queued.
        OnLoadMyPPVCommand command = new OnLoadMyPPVCommand(result);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onLoadMyPPV(result);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onMyPPVError403(ErrorItem e) {
        // Takes the same path as onMyError; the two differ only in which view method is finally
        // called.
        OnMyPPVError403Command command = new OnMyPPVError403Command(e);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onMyPPVError403(e);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onMyError(ErrorItem error) {
        OnMyErrorCommand command = new OnMyErrorCommand(error);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onMyError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadAllPPV(ArrayList<OnAirSchedule> result, boolean more) {
        // AddToEndSingle matches by command class, so this replaces an earlier onLoadAllPPV but
        // leaves a queued onLoadAll alone; the boolean is passed on unchanged.
        OnLoadAllPPVCommand command = new OnLoadAllPPVCommand(result, more);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onLoadAllPPV(result, more);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onAllError(ErrorItem error) {
        OnAllErrorCommand command = new OnAllErrorCommand(error);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onAllError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadAll(ArrayList<OnAirSchedule> today, ArrayList<OnAirSchedule> all,
                          boolean more, ArrayList<PurchasePPV> myPpvItems) {
        // All four arguments go into one command, so a replay hands them to the view together; a
        // newer onLoadAll replaces the stored one as a whole.
        OnLoadAllCommand command = new OnLoadAllCommand(today, all, more, myPpvItems);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onLoadAll(today, all, more, myPpvItems);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onPurchase(int position) {
        // position is stored in the command's id field; only the latest purchase call is kept for
        // replay.
        OnPurchaseCommand command = new OnPurchaseCommand(position);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onPurchase(position);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onPurchaseError(ErrorItem error) {
        // Unlike the other error commands, purchase errors use AddToEndSingle, so the latest one
        // is replayed to a view that attaches later.
        OnPurchaseErrorCommand command = new OnPurchaseErrorCommand(error);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) return;

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            TvProgramsView view = (TvProgramsView)iterator.next();
            view.onPurchaseError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Each nested command is a non-static inner class, so it holds a reference to this state
     * object as well as its own arguments.
     */
    public class OnInitCommand extends ViewCommand<TvProgramsView> {

        OnInitCommand() {
            // The first argument is the command's tag, the second the strategy class mViewCommands
            // applies to it.
            super("onInit", SkipStrategy.class);
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onInit();
        }
    }

    public class OnStartLoadCommand extends ViewCommand<TvProgramsView> {

        OnStartLoadCommand() {
            super("onStartLoad", AddToEndStrategy.class);
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<TvProgramsView> {
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> arg) {
            super("onLoadData", AddToEndSingleStrategy.class);
            this.result = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<TvProgramsView> {

        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", AddToEndStrategy.class);
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<TvProgramsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem arg) {
            super("onError", AddToEndStrategy.class);
            this.error = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnLoadTodayPPVCommand extends ViewCommand<TvProgramsView> {
        public final ArrayList<OnAirSchedule> result;

        OnLoadTodayPPVCommand(ArrayList<OnAirSchedule> arg) {
            super("onLoadTodayPPV", AddToEndSingleStrategy.class);
            this.result = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onLoadTodayPPV(result);
        }
    }

    public class OnTodayErrorCommand extends ViewCommand<TvProgramsView> {
        public final ErrorItem error;

        OnTodayErrorCommand(ErrorItem arg) {
            super("onTodayError", SkipStrategy.class);
            this.error = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onTodayError(error);
        }
    }

    public class OnLoadMyPPVCommand extends ViewCommand<TvProgramsView> {
        public final ArrayList<PurchasePPV> result;

        OnLoadMyPPVCommand(ArrayList<PurchasePPV> arg) {
            super("onLoadMyPPV", SkipStrategy.class);
            this.result = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onLoadMyPPV(result);
        }
    }

    public class OnMyPPVError403Command extends ViewCommand<TvProgramsView> {
        public final ErrorItem error;

        OnMyPPVError403Command(ErrorItem arg) {
            super("onMyPPVError403", SkipStrategy.class);
            this.error = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onMyPPVError403(error);
        }
    }

    public class OnMyErrorCommand extends ViewCommand<TvProgramsView> {
        public final ErrorItem error;

        OnMyErrorCommand(ErrorItem arg) {
            super("onMyError", SkipStrategy.class);
            this.error = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onMyError(error);
        }
    }

    public class OnLoadAllPPVCommand extends ViewCommand<TvProgramsView> {
        public final ArrayList<OnAirSchedule> result;
        /**
         * Holds the value passed as more; apply passes it back in the same position.
         */
        public final boolean end;

        OnLoadAllPPVCommand(ArrayList<OnAirSchedule> res, boolean arg1) {
            super("onLoadAllPPV", AddToEndSingleStrategy.class);
            this.result = res;
            this.end = arg1;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onLoadAllPPV(result, end);
        }
    }

    public class OnAllErrorCommand extends ViewCommand<TvProgramsView> {
        public final ErrorItem error;

        OnAllErrorCommand(ErrorItem arg) {
            super("onAllError", SkipStrategy.class);
            this.error = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onAllError(error);
        }
    }

    public class OnLoadAllCommand extends ViewCommand<TvProgramsView> {
        public final ArrayList<OnAirSchedule> today;
        public final ArrayList<OnAirSchedule> all;
        public final boolean end;
        /**
         * Holds myPpvItems from onLoadAll.
         */
        public final ArrayList<PurchasePPV> purchased;

        OnLoadAllCommand(ArrayList<OnAirSchedule> arg,
                         ArrayList<OnAirSchedule> res, boolean arg1, ArrayList<PurchasePPV> arg2) {
            super("onLoadAll", AddToEndSingleStrategy.class);
            this.today = arg;
            this.all = res;
            this.end = arg1;
            this.purchased = arg2;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onLoadAll(today, all, end, purchased);
        }
    }

    public class OnPurchaseCommand extends ViewCommand<TvProgramsView> {
        /**
         * Holds the position argument of onPurchase.
         */
        public final int id;

        OnPurchaseCommand(int arg) {
            super("onPurchase", AddToEndSingleStrategy.class);
            this.id = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onPurchase(id);
        }
    }

    public class OnPurchaseErrorCommand extends ViewCommand<TvProgramsView> {
        public final ErrorItem error;

        OnPurchaseErrorCommand(ErrorItem arg) {
            super("onPurchaseError", AddToEndSingleStrategy.class);
            this.error = arg;
        }

        @Override
        public void apply(TvProgramsView mvpView) {
            mvpView.onPurchaseError(error);
        }
    }
}
