/*
 * Sits between a presenter and its ArenaView screens, wrapping every ArenaView call in a command
 * object. All six methods follow the same steps: build the command, call beforeApply on
 * mViewCommands, return early if no view is attached, call the method on every view in mViews,
 * then call afterApply. Each command records its method name and SkipStrategy and keeps the call's
 * arguments, so apply can repeat the call on a given view. Under Moxy's SkipStrategy a command is
 * not kept in the queue, so a call made while no view is attached is dropped rather than replayed
 * later.
 */
package ru.zenrovik.android.tickets.ui.arena;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.TicketStadium;

public class ArenaView$$State extends MvpViewState<ArenaView> implements ArenaView {
  @Override
  public void onStartLoad() {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    // beforeApply runs before the attached-view check, so the strategy sees the command even when
    // no view will receive it.
    mViewCommands.beforeApply(onStartLoadCommand);

    // With no view attached, afterApply is skipped too, so the call does nothing beyond what
    // beforeApply did.
    if (hasNotView()) {
      return;
    }
    // Each attached view gets the same call, in the iteration order of mViews.
    for (ArenaView view : mViews) {
      view.onStartLoad();
    }

    mViewCommands.afterApply(onStartLoadCommand);
  }

  @Override
  public void onLoadData(TicketStadium ticketStadium) {
    // The command stores a reference to the stadium, so a later apply passes the same object
    // rather than a copy.
    OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(ticketStadium);
    mViewCommands.beforeApply(onLoadDataCommand);

    if (hasNotView()) {
      return;
    }
    for (ArenaView view : mViews) {
      view.onLoadData(ticketStadium);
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
    for (ArenaView view : mViews) {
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
    for (ArenaView view : mViews) {
      view.onError(error);
    }

    mViewCommands.afterApply(onErrorCommand);
  }

  @Override
  public void onNetworkError() {
    OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
    mViewCommands.beforeApply(onNetworkErrorCommand);

    if (hasNotView()) {
      return;
    }
    for (ArenaView view : mViews) {
      view.onNetworkError();
    }

    mViewCommands.afterApply(onNetworkErrorCommand);
  }

  @Override
  public void onWebReturn() {
    OnWebReturnCommand onWebReturnCommand = new OnWebReturnCommand();
    mViewCommands.beforeApply(onWebReturnCommand);

    if (hasNotView()) {
      return;
    }
    for (ArenaView view : mViews) {
      view.onWebReturn();
    }

    mViewCommands.afterApply(onWebReturnCommand);
  }

  /**
   * Replays onStartLoad on a given view; the name string and strategy class go to ViewCommand for
   * the queue's bookkeeping.
   */
  public class OnStartLoadCommand extends ViewCommand<ArenaView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    @Override
    public void apply(ArenaView mvpView) {
      mvpView.onStartLoad();
    }
  }

  public class OnLoadDataCommand extends ViewCommand<ArenaView> {
    /**
     * Holds the call's argument for replay; it is public final, so it can be read but not
     * reassigned after construction.
     */
    public final TicketStadium ticketStadium;

    OnLoadDataCommand(TicketStadium ticketStadium) {
      super("onLoadData", SkipStrategy.class);
      this.ticketStadium = ticketStadium;
    }

    @Override
    public void apply(ArenaView mvpView) {
      mvpView.onLoadData(ticketStadium);
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<ArenaView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(ArenaView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  public class OnErrorCommand extends ViewCommand<ArenaView> {
    /**
     * Keeps the error item so apply can pass the same object to a view later.
     */
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ArenaView mvpView) {
      mvpView.onError(error);
    }
  }

  public class OnNetworkErrorCommand extends ViewCommand<ArenaView> {
    OnNetworkErrorCommand() {
      super("onNetworkError", SkipStrategy.class);
    }

    @Override
    public void apply(ArenaView mvpView) {
      mvpView.onNetworkError();
    }
  }

  public class OnWebReturnCommand extends ViewCommand<ArenaView> {
    OnWebReturnCommand() {
      super("onWebReturn", SkipStrategy.class);
    }

    @Override
    public void apply(ArenaView mvpView) {
      mvpView.onWebReturn();
    }
  }
}
