/*
 * Records each call on the statistics view as a command object and forwards it to every attached
 * view. Each public method builds a command carrying its arguments, passes it to
 * mViewCommands.beforeApply, returns early when no view is attached, and otherwise calls the same
 * method on each view in mViews before calling afterApply. Every command is registered with
 * SkipStrategy, which in Moxy means the command is not kept for views that attach later.
 */
package ru.zenrovik.android.ui.game_statistic_statistic;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Stat;

public class GameStatView$$State extends MvpViewState<GameStatView> implements GameStatView {
  @Override
  public void onStartLoad() {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    // beforeApply runs before the no-view check, so the command queue sees the command even when
    // no view is attached and the method returns early.
    mViewCommands.beforeApply(onStartLoadCommand);

    if (hasNotView()) {
      return;
    }

    // Fans out to every attached view, not just one, so several views bound to the same presenter
    // all get the call.
    for (GameStatView view : mViews) {
      view.onStartLoad();
    }

    // afterApply is reached only when at least one view was attached.
    mViewCommands.afterApply(onStartLoadCommand);
  }

  @Override
  public void onLoadData(ArrayList<Stat> result) {
    // The command keeps the same list reference that is passed to the views.
    OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
    mViewCommands.beforeApply(onLoadDataCommand);

    if (hasNotView()) {
      return;
    }

    for (GameStatView view : mViews) {
      view.onLoadData(result);
    }

    mViewCommands.afterApply(onLoadDataCommand);
  }

  @Override
  public void onStopLoadLoad() {
    OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);

    if (hasNotView()) {
      return;
    }

    for (GameStatView view : mViews) {
      view.onStopLoadLoad();
    }

    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  @Override
  public void onError(ErrorItem error) {
    OnErrorCommand onErrorCommand = new OnErrorCommand(error);
    mViewCommands.beforeApply(onErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (GameStatView view : mViews) {
      view.onError(error);
    }

    mViewCommands.afterApply(onErrorCommand);
  }

  /**
   * The string given to super is the command tag, and SkipStrategy.class sets how the queue treats
   * it; apply replays the call on one view.
   */
  public class OnStartLoadCommand extends ViewCommand<GameStatView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    @Override
    public void apply(GameStatView mvpView) {
      mvpView.onStartLoad();
    }
  }

  public class OnLoadDataCommand extends ViewCommand<GameStatView> {
    /**
     * Holds the result list exactly as it was passed to onLoadData, so apply hands the views that
     * same list.
     */
    public final ArrayList<Stat> result;

    OnLoadDataCommand(ArrayList<Stat> result) {
      super("onLoadData", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(GameStatView mvpView) {
      mvpView.onLoadData(result);
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<GameStatView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(GameStatView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  public class OnErrorCommand extends ViewCommand<GameStatView> {
    /**
     * Holds the error so apply can pass it to the view.
     */
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(GameStatView mvpView) {
      mvpView.onError(error);
    }
  }
}
