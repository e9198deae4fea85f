/*
 * Relays each presenter call to every attached ProfilePPVView and also records it as a command
 * object in the Moxy command queue. Every method follows the same order: build a command that
 * carries the arguments, pass it to beforeApply, stop if no view is attached, call the same method
 * on each view, then pass the command to afterApply. Every command uses SkipStrategy, so the queue
 * does not keep any of them. A call made while no view is attached is therefore dropped, not
 * replayed later.
 */
package ru.zenrovik.android.ui.profile_ppv;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.ppv.PurchasePPV;

/**
 * mViews and mViewCommands come from MvpViewState; the attached views in mViews are the targets of
 * each loop below.
 */
public class ProfilePPVView$$State extends MvpViewState<ProfilePPVView> implements ProfilePPVView {
    @Override
    public void onStartLoad() {
        // The command is built even when no view is attached, because beforeApply must see every
        // call before the view check.
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        this.mViewCommands.beforeApply(onStartLoadCommand);
        // With no view attached the method returns here, so afterApply is never reached for this
        // command and no view hears of the call.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the call in turn; if one throws, the later views and afterApply
        // are skipped.
        Iterator<ProfilePPVView> it = this.mViews.iterator();
        while (it.hasNext()) {
            ProfilePPVView profilePPVView = it.next();
            profilePPVView.onStartLoad();
        }
        // afterApply runs only after all views have handled the call, which keeps the strategy's
        // before and after hooks in that order.
        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<PurchasePPV> result) {
        // The command stores the list object the presenter passed, not a copy, and a null list
        // reaches the views unchanged.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        this.mViewCommands.beforeApply(onLoadDataCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfilePPVView> it = this.mViews.iterator();
        while (it.hasNext()) {
            ProfilePPVView profilePPVView = it.next();
            profilePPVView.onLoadData(result);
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
        Iterator<ProfilePPVView> it = this.mViews.iterator();
        while (it.hasNext()) {
            ProfilePPVView profilePPVView = it.next();
            profilePPVView.onStopLoadLoad();
        }
        this.mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // The error item goes to the views as given; OnError403Command carries its argument the
        // same way but calls onError403, so the two error paths stay separate.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        this.mViewCommands.beforeApply(onErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfilePPVView> it = this.mViews.iterator();
        while (it.hasNext()) {
            ProfilePPVView profilePPVView = it.next();
            profilePPVView.onError(error);
        }
        this.mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onError403(ErrorItem error) {
        OnError403Command onError403Command = new OnError403Command(error);
        this.mViewCommands.beforeApply(onError403Command);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfilePPVView> it = this.mViews.iterator();
        while (it.hasNext()) {
            ProfilePPVView profilePPVView = it.next();
            profilePPVView.onError403(error);
        }
        this.mViewCommands.afterApply(onError403Command);
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(onNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfilePPVView> it = this.mViews.iterator();
        while (it.hasNext()) {
            ProfilePPVView profilePPVView = it.next();
            profilePPVView.onNetworkError();
        }
        this.mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onBackRefresh() {
        // Like the other calls without arguments, this one leaves nothing in the queue when no
        // view is attached.
        OnBackRefreshCommand onBackRefreshCommand = new OnBackRefreshCommand();
        this.mViewCommands.beforeApply(onBackRefreshCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfilePPVView> it = this.mViews.iterator();
        while (it.hasNext()) {
            ProfilePPVView profilePPVView = it.next();
            profilePPVView.onBackRefresh();
        }
        this.mViewCommands.afterApply(onBackRefreshCommand);
    }

    /**
     * Each command class names its view method in the super call and replays that single call in
     * apply; the name and SkipStrategy together tell the queue how to treat it.
     */
    public class OnBackRefreshCommand extends ViewCommand<ProfilePPVView> {
        OnBackRefreshCommand() {
            super("onBackRefresh", SkipStrategy.class);
        }

        @Override
        public void apply(ProfilePPVView view) {
            view.onBackRefresh();
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<ProfilePPVView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfilePPVView view) {
            view.onNetworkError();
        }
    }

    public class OnError403Command extends ViewCommand<ProfilePPVView> {
        /**
         * Public and final, so the argument is fixed once it is captured and can still be read
         * while the command sits in the queue.
         */
        public final ErrorItem error;

        OnError403Command(ErrorItem errorItem) {
            super("onError403", SkipStrategy.class);
            this.error = errorItem;
        }

        @Override
        public void apply(ProfilePPVView view) {
            view.onError403(this.error);
        }
    }

    public class OnErrorCommand extends ViewCommand<ProfilePPVView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem errorItem) {
            super("onError", SkipStrategy.class);
            this.error = errorItem;
        }

        @Override
        public void apply(ProfilePPVView view) {
            view.onError(this.error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ProfilePPVView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfilePPVView view) {
            view.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ProfilePPVView> {
        /**
         * Holds the list by reference, so changes the presenter makes to it later are seen if
         * apply runs afterward.
         */
        public final ArrayList<PurchasePPV> result;

        OnLoadDataCommand(ArrayList<PurchasePPV> arrayList) {
            super("onLoadData", SkipStrategy.class);
            this.result = arrayList;
        }

        @Override
        public void apply(ProfilePPVView view) {
            view.onLoadData(this.result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<ProfilePPVView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfilePPVView view) {
            view.onStartLoad();
        }
    }
}
