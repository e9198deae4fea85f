/*
 * Sits between the presenter and any attached fragments. Each FwcStatView method wraps its call in
 * a command and offers it to the command queue with beforeApply. It then sends the call to every
 * attached view and reports it with afterApply. With no view attached, the method returns right
 * after beforeApply. All four commands carry SkipStrategy, so a call made while no fragment is
 * attached is not redelivered later.
 */
package ru.zenrovik.android.ui.fwc2018.stat;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Stat;

public class FwcStatView$$State extends MvpViewState<FwcStatView> implements FwcStatView {
  /**
   * The name string tags the command, and apply replays the same call on one view.
   */
  public class OnStartLoadCommand extends ViewCommand<FwcStatView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    @Override
    public void apply(FwcStatView mvpView) {
      mvpView.onStartLoad();
    }
  }

  @Override
  public void onStartLoad() {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    mViewCommands.beforeApply(onStartLoadCommand);

    // No attached view: stop here without calling afterApply.
    if (hasNotView()) {
      return;
    }

    // Calls every attached view directly, in the order mViews holds them.
    for (FwcStatView view : mViews) {
      view.onStartLoad();
    }

    // Reported only after every view has received the call.
    mViewCommands.afterApply(onStartLoadCommand);
  }

  public class OnLoadDataCommand extends ViewCommand<FwcStatView> {
    /**
     * Holds the same list object passed to onLoadData, so apply hands over that exact list.
     */
    public final ArrayList<Stat> result;

    OnLoadDataCommand(ArrayList<Stat> result) {
      super("onLoadData", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(FwcStatView mvpView) {
      mvpView.onLoadData(result);
    }
  }

  @Override
  public void onLoadData(ArrayList<Stat> result) {
    OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
    mViewCommands.beforeApply(onLoadDataCommand);

    // No attached view: the result is not delivered to any fragment.
    if (hasNotView()) {
      return;
    }

    for (FwcStatView view : mViews) {
      view.onLoadData(result);
    }

    mViewCommands.afterApply(onLoadDataCommand);
  }

  public class OnStopLoadLoadCommand extends ViewCommand<FwcStatView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(FwcStatView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  @Override
  public void onStopLoadLoad() {
    OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);

    // No attached view: stop without calling afterApply.
    if (hasNotView()) {
      return;
    }

    for (FwcStatView view : mViews) {
      view.onStopLoadLoad();
    }

    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  public class OnErrorCommand extends ViewCommand<FwcStatView> {
    /**
     * Holds the error item so that apply can pass it on unchanged.
     */
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(FwcStatView mvpView) {
      mvpView.onError(error);
    }
  }

  @Override
  public void onError(ErrorItem item) {
    OnErrorCommand onErrorCommand = new OnErrorCommand(item);
    mViewCommands.beforeApply(onErrorCommand);

    // No attached view: the error is not delivered to any fragment.
    if (hasNotView()) {
      return;
    }

    for (FwcStatView view : mViews) {
      view.onError(item);
    }

    mViewCommands.afterApply(onErrorCommand);
  }
}
