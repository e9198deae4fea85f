/*
 * Records and forwards the shop screen's MBonusShopView callbacks through Moxy's view state. Each
 * interface method wraps its arguments in a matching command object and hands it to the command
 * queue with beforeApply. It then calls the same method on every attached view and reports the
 * command again with afterApply. Every command is built with SkipStrategy, the strategy class the
 * queue consults to decide what to keep for views that attach later. When no view is attached, the
 * method returns right after beforeApply, so both the view calls and afterApply are skipped.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbShopInfo;

public class MBonusShopView$$State extends MvpViewState<MBonusShopView> implements MBonusShopView {

  @Override
  public void onStartLoad() {
    // The command is built before the view check so the queue sees it even when there is no view
    // to call.
    MBonusShopView$$State.OnStartLoadCommand onStartLoadCommand = new MBonusShopView$$State.OnStartLoadCommand();
    this.mViewCommands.beforeApply(onStartLoadCommand);

    // Returning here skips afterApply as well as the loop, so only beforeApply has seen the
    // command.
    if(this.hasNotView()) {
      return;
    } else {
      // mViews may hold several views, and each one gets the same call with the same arguments in
      // iteration order.
      for(MBonusShopView view : this.mViews) {
        view.onStartLoad();
      }
    }

    this.mViewCommands.afterApply(onStartLoadCommand);
  }

  @Override
  public void onLoadData(ArrayList<MbShopInfo> dataPage) {
    // The same ArrayList object goes into the command and to every view, so a change a view makes
    // to it is also visible through the command's result field.
    MBonusShopView$$State.OnLoadDataCommand onLoadDataCommand = new MBonusShopView$$State.OnLoadDataCommand(dataPage);
    this.mViewCommands.beforeApply(onLoadDataCommand);

    if(this.hasNotView()) {
      return;
    } else {
      for(MBonusShopView view : this.mViews) {
        view.onLoadData(dataPage);
      }
    }

    // Reached only after at least one attached view has been called.
    this.mViewCommands.afterApply(onLoadDataCommand);
  }

  @Override
  public void onGetUrl(String url) {
    MBonusShopView$$State.OnGetUrlCommand onGetUrlCommand = new MBonusShopView$$State.OnGetUrlCommand(url);
    this.mViewCommands.beforeApply(onGetUrlCommand);

    if(this.hasNotView()) {
      return;
    } else {
      for(MBonusShopView view : this.mViews) {
        view.onGetUrl(url);
      }
    }

    this.mViewCommands.afterApply(onGetUrlCommand);
  }

  @Override
  public void onGetUrlError(ErrorItem errorItem) {
    MBonusShopView$$State.OnGetUrlErrorCommand onGetUrlErrorCommand = new MBonusShopView$$State.OnGetUrlErrorCommand(errorItem);
    this.mViewCommands.beforeApply(onGetUrlErrorCommand);

    if(this.hasNotView()) {
      return;
    } else {
      for(MBonusShopView view : this.mViews) {
        view.onGetUrlError(errorItem);
      }
    }

    this.mViewCommands.afterApply(onGetUrlErrorCommand);
  }

  @Override
  public void onStopLoadLoad() {
    MBonusShopView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new MBonusShopView$$State.OnStopLoadLoadCommand();
    this.mViewCommands.beforeApply(onStopLoadLoadCommand);

    if(this.hasNotView()) {
      return;
    } else {
      for(MBonusShopView view : this.mViews) {
        view.onStopLoadLoad();
      }
    }

    this.mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  @Override
  public void onError(ErrorItem errorItem) {
    MBonusShopView$$State.OnErrorCommand onErrorCommand = new MBonusShopView$$State.OnErrorCommand(errorItem);
    this.mViewCommands.beforeApply(onErrorCommand);

    if(this.hasNotView()) {
      return;
    } else {
      for(MBonusShopView view : this.mViews) {
        view.onError(errorItem);
      }
    }

    this.mViewCommands.afterApply(onErrorCommand);
  }

  @Override
  public void onNetworkError() {
    MBonusShopView$$State.OnNetworkErrorCommand onNetworkErrorCommand = new MBonusShopView$$State.OnNetworkErrorCommand();
    this.mViewCommands.beforeApply(onNetworkErrorCommand);

    if(this.hasNotView()) {
      return;
    } else {
      for(MBonusShopView view : this.mViews) {
        view.onNetworkError();
      }
    }

    this.mViewCommands.afterApply(onNetworkErrorCommand);
  }

  /**
   * The tag string and strategy class passed to the super constructor identify this command to the
   * queue, and apply replays the call on a given view with no arguments.
   */
  public class OnStartLoadCommand extends ViewCommand<MBonusShopView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    @Override
    public void apply(MBonusShopView mvpView) {
      mvpView.onStartLoad();
    }
  }

  public class OnLoadDataCommand extends ViewCommand<MBonusShopView> {
    /**
     * Holds the page passed to onLoadData so apply can hand the same list to a view later.
     */
    public final ArrayList<MbShopInfo> result;

    OnLoadDataCommand(ArrayList<MbShopInfo> result) {
      super("onLoadData", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(MBonusShopView mvpView) {
      mvpView.onLoadData(result);
    }
  }

  public class OnGetUrlCommand extends ViewCommand<MBonusShopView> {
    public final String url;

    OnGetUrlCommand(String url) {
      super("onGetUrl", SkipStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(MBonusShopView mvpView) {
      mvpView.onGetUrl(url);
    }
  }

  /**
   * OnGetUrlErrorCommand and OnErrorCommand both carry an ErrorItem but replay different view
   * methods, so the two error paths stay apart in the queue.
   */
  public class OnGetUrlErrorCommand extends ViewCommand<MBonusShopView> {
    public final ErrorItem error;

    OnGetUrlErrorCommand(ErrorItem error) {
      super("onGetUrlError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(MBonusShopView mvpView) {
      mvpView.onGetUrlError(error);
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<MBonusShopView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(MBonusShopView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  public class OnErrorCommand extends ViewCommand<MBonusShopView> {
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(MBonusShopView mvpView) {
      mvpView.onError(error);
    }
  }

  public class OnNetworkErrorCommand extends ViewCommand<MBonusShopView> {
    OnNetworkErrorCommand() {
      super("onNetworkError", SkipStrategy.class);
    }

    @Override
    public void apply(MBonusShopView mvpView) {
      mvpView.onNetworkError();
    }
  }
}
