/*
 * Records each FwcPlayersClubView call as a command and forwards it to every attached view. Each
 * public method builds a command holding its arguments and hands it to mViewCommands.beforeApply.
 * It returns early when no view is attached; otherwise it calls the same method on every view in
 * mViews and then calls afterApply. Every command class carries its method name and SkipStrategy,
 * which in Moxy means the command is not queued for views that attach later.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Player;

public class FwcPlayersClubView$$State extends MvpViewState<FwcPlayersClubView> implements FwcPlayersClubView {
  public void onStartLoad() {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    // beforeApply runs before the view check, so the strategy decides the command's fate first.
    // Under SkipStrategy nothing is stored, so a call made while no view is attached is simply
    // dropped.
    this.mViewCommands.beforeApply(onStartLoadCommand);
    if (hasNotView()) {
      return;
    }
    for (FwcPlayersClubView fwcPlayersClubView : this.mViews) {
      fwcPlayersClubView.onStartLoad();
    }
    // Reached only after every attached view has received the call; the early return skips it.
    this.mViewCommands.afterApply(onStartLoadCommand);
  }

  public void onLoadData(ArrayList<Player> result) {
    OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
    this.mViewCommands.beforeApply(onLoadDataCommand);
    if (hasNotView()) {
      return;
    }
    for (FwcPlayersClubView fwcPlayersClubView : this.mViews) {
      fwcPlayersClubView.onLoadData(result);
    }
    this.mViewCommands.afterApply(onLoadDataCommand);
  }

  public void onStopLoadLoad() {
    OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
    this.mViewCommands.beforeApply(onStopLoadLoadCommand);
    if (hasNotView()) {
      return;
    }
    for (FwcPlayersClubView fwcPlayersClubView : this.mViews) {
      fwcPlayersClubView.onStopLoadLoad();
    }
    this.mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  public void onError(ErrorItem error) {
    OnErrorCommand onErrorCommand = new OnErrorCommand(error);
    this.mViewCommands.beforeApply(onErrorCommand);
    if (hasNotView()) {
      return;
    }
    for (FwcPlayersClubView fwcPlayersClubView : this.mViews) {
      fwcPlayersClubView.onError(error);
    }
    this.mViewCommands.afterApply(onErrorCommand);
  }

  public class OnStartLoadCommand extends ViewCommand<FwcPlayersClubView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    /**
     * Replays the stored call onto one view. The name passed to super matches the interface method
     * it stands for.
     */
    public void apply(FwcPlayersClubView mViewState) {
      mViewState.onStartLoad();
    }
  }

  public class OnLoadDataCommand extends ViewCommand<FwcPlayersClubView> {
    /**
     * Keeps the list reference passed to the constructor, not a copy of it.
     */
    public final ArrayList<Player> result;

    OnLoadDataCommand(ArrayList<Player> result) {
      super("onLoadData", SkipStrategy.class);
      this.result = result;
    }

    public void apply(FwcPlayersClubView mViewState) {
      mViewState.onLoadData(result);
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<FwcPlayersClubView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    public void apply(FwcPlayersClubView mViewState) {
      mViewState.onStopLoadLoad();
    }
  }

  public class OnErrorCommand extends ViewCommand<FwcPlayersClubView> {
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    public void apply(FwcPlayersClubView mViewState) {
      mViewState.onError(error);
    }
  }
}
