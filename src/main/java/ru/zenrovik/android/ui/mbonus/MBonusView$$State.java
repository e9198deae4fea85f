/*
 * Stands between MBonusPresenter and its attached MBonusView instances. Each MBonusView call is
 * wrapped in a ViewCommand, offered to the command queue, forwarded to every attached view and
 * then reported back to the queue. All eight commands use SkipStrategy, so the queue keeps none of
 * them and a view attached later sees no replay. With no view attached, a call stops after
 * beforeApply and reaches no one. Each nested command class holds one call's arguments and can
 * repeat that call on a view through apply.
 */
package ru.zenrovik.android.ui.mbonus;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbShop;

public class MBonusView$$State extends MvpViewState<MBonusView> implements MBonusView
{
    @Override
    public void onStartLoad()
    {

        OnStartLoadCommand onStartLoadCommand
                = new OnStartLoadCommand();
        // beforeApply runs before the hasNotView check, so the strategy sees the command even when
        // no view is attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly, in mViews iteration order.
        for(MBonusView view : mViews)
        {
            view.onStartLoad();
        }

        // afterApply is reached only when at least one view received the call.
        mViewCommands.afterApply(onStartLoadCommand);

    }

    public class OnStartLoadCommand extends ViewCommand<MBonusView>
    {
        OnStartLoadCommand()
        {
            // The string names the command for the strategy, and the class sets how the queue
            // treats it. SkipStrategy matches the interface annotation.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<MbShop> result, boolean next, boolean end)
    {

        // The command captures the list and both flags, so apply repeats the exact call.
        OnLoadDataCommand onLoadDataCommand
                = new OnLoadDataCommand(result, next, end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for(MBonusView view : mViews)
        {
            view.onLoadData(result, next, end);
        }

        mViewCommands.afterApply(onLoadDataCommand);

    }

    public class OnLoadDataCommand extends ViewCommand<MBonusView>
    {
        /**
         * The captured list is stored by reference, not copied.
         */
        public final ArrayList<MbShop> result;
        public final boolean next;
        public final boolean end;

        OnLoadDataCommand(ArrayList<MbShop> result, boolean next, boolean end)
        {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onLoadData(result, next, end);
        }
    }

    @Override
    public void onComplete(int count)
    {

        OnCompleteCommand onCompleteCommand
                = new OnCompleteCommand(count);
        mViewCommands.beforeApply(onCompleteCommand);

        if (hasNotView()) {
            return;
        }

        for(MBonusView view : mViews)
        {
            view.onComplete(count);
        }

        mViewCommands.afterApply(onCompleteCommand);

    }

    public class OnCompleteCommand extends ViewCommand<MBonusView>
    {
        public final int count;

        OnCompleteCommand(int count)
        {
            super("onComplete", SkipStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onComplete(count);
        }
    }

    @Override
    public void onStopLoadLoad()
    {

        // onStopLoadLoad carries no arguments, so its command holds no fields and apply is a plain
        // call.
        OnStopLoadLoadCommand onStopLoadLoadCommand
                = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for(MBonusView view : mViews)
        {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);

    }

    public class OnStopLoadLoadCommand extends ViewCommand<MBonusView>
    {
        OnStopLoadLoadCommand()
        {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem errorItem)
    {

        OnErrorCommand onErrorCommand
                = new OnErrorCommand(errorItem);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(MBonusView view : mViews)
        {
            view.onError(errorItem);
        }

        mViewCommands.afterApply(onErrorCommand);

    }

    public class OnErrorCommand extends ViewCommand<MBonusView>
    {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onError(error);
        }
    }

    @Override
    public void onNetworkError()
    {

        OnNetworkErrorCommand onNetworkErrorCommand
                = new OnNetworkErrorCommand();
        // Reached only from the presenter's offline check in getShops and getUrl.
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(MBonusView view : mViews)
        {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);

    }

    public class OnNetworkErrorCommand extends ViewCommand<MBonusView>
    {
        OnNetworkErrorCommand()
        {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onNetworkError();
        }
    }

    @Override
    public void onGetUrl(String url)
    {

        OnGetUrlCommand onGetUrlCommand
                = new OnGetUrlCommand(url);
        mViewCommands.beforeApply(onGetUrlCommand);

        if (hasNotView()) {
            return;
        }

        for(MBonusView view : mViews)
        {
            // The URL is passed on unchanged; the presenter sends only a URL that came with a
            // successful response.
            view.onGetUrl(url);
        }

        mViewCommands.afterApply(onGetUrlCommand);

    }

    public class OnGetUrlCommand extends ViewCommand<MBonusView>
    {
        public final String url;

        OnGetUrlCommand(String url)
        {
            super("onGetUrl", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onGetUrl(url);
        }
    }

    @Override
    public void onGetUrlError(ErrorItem errorItem)
    {

        OnGetUrlErrorCommand onGetUrlErrorCommand
                = new OnGetUrlErrorCommand(errorItem);
        mViewCommands.beforeApply(onGetUrlErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(MBonusView view : mViews)
        {
            // Kept apart from onError: the presenter sends it only for URL lookups, while list
            // failures go through onError.
            view.onGetUrlError(errorItem);
        }

        mViewCommands.afterApply(onGetUrlErrorCommand);

    }

    public class OnGetUrlErrorCommand extends ViewCommand<MBonusView>
    {
        public final ErrorItem error;

        OnGetUrlErrorCommand(ErrorItem error)
        {
            super("onGetUrlError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MBonusView mvpView)
        {
            mvpView.onGetUrlError(error);
        }
    }
}
