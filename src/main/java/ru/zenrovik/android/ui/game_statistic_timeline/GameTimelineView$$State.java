/*
 * Stands between GameTimelinePresenter and its attached views. Each view method wraps its
 * arguments in a command and passes it to mViewCommands.beforeApply. It then forwards the call to
 * every attached view and passes the command to afterApply. All four commands use SkipStrategy, so
 * a view attached later gets none of them replayed. Commands keep their arguments, and
 * OnLoadDataCommand holds the same list reference it was given.
 */
package ru.zenrovik.android.ui.game_statistic_timeline;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class GameTimelineView$$State extends MvpViewState<GameTimelineView> implements GameTimelineView {

  @Override
  public void onStartLoad() {
    GameTimelineView$$State.OnStartLoadCommand onStartLoadCommand = new GameTimelineView$$State.OnStartLoadCommand();
    mViewCommands.beforeApply(onStartLoadCommand);

    // With no view attached the call ends here: nothing is delivered and afterApply is not
    // reached, so under SkipStrategy the update is lost.
    if (hasNotView()) {
      return;
    }

    for (GameTimelineView view : mViews) {
      view.onStartLoad();
    }

    mViewCommands.afterApply(onStartLoadCommand);
  }

  @Override
  public void onLoadData(ArrayList<BaseObject> result) {
    // The command keeps the same list object that is forwarded to the views.
    GameTimelineView$$State.OnLoadDataCommand onLoadDataCommand = new GameTimelineView$$State.OnLoadDataCommand(result);
    mViewCommands.beforeApply(onLoadDataCommand);

    if (hasNotView()) {
      return;
    }

    for (GameTimelineView view : mViews) {
      view.onLoadData(result);
    }

    mViewCommands.afterApply(onLoadDataCommand);
  }

  @Override
  public void onStopLoadLoad() {
    GameTimelineView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new GameTimelineView$$State.OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);

    if (hasNotView()) {
      return;
    }

    for (GameTimelineView view : mViews) {
      view.onStopLoadLoad();
    }

    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  @Override
  public void onError(ErrorItem error) {
    GameTimelineView$$State.OnErrorCommand onErrorCommand = new GameTimelineView$$State.OnErrorCommand(error);
    mViewCommands.beforeApply(onErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (GameTimelineView view : mViews) {
      view.onError(error);
    }

    mViewCommands.afterApply(onErrorCommand);
  }

  /**
   * Each command carries its method's arguments, and apply replays the call on one given view; the
   * name string matches the view method.
   */
  public class OnErrorCommand extends ViewCommand<GameTimelineView> {
    public final ErrorItem error;

    OnErrorCommand(final ErrorItem error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(GameTimelineView mvpView) {
      mvpView.onError(error);
    }
  }


  public class OnStopLoadLoadCommand extends ViewCommand<GameTimelineView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(GameTimelineView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }


  public class OnLoadDataCommand extends ViewCommand<GameTimelineView> {
    public final ArrayList<BaseObject> result;

    OnLoadDataCommand(final ArrayList<BaseObject> result) {
      super("onLoadData", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(GameTimelineView mvpView) {
      mvpView.onLoadData(result);
    }
  }


  public class OnStartLoadCommand extends ViewCommand<GameTimelineView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    @Override
    public void apply(GameTimelineView mvpView) {
      mvpView.onStartLoad();
    }
  }
}
