/*
 * Stands between the presenter and its attached views: each DailyBonusView call is wrapped in a
 * command object, offered to the view command queue, and then forwarded to every attached view.
 * Every command uses SkipStrategy, so under Moxy's strategy rules nothing is stored for replay. A
 * call made while no view is attached is dropped, and a view that attaches later does not receive
 * earlier results. The nested command classes hold the call's arguments and reissue the call
 * through apply.
 */
package ru.zenrovik.android.ui.daily_bonus;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.DailyBonus;
import ru.zenrovik.android.models.V2.ErrorItem;

public class DailyBonusView$$State extends MvpViewState<DailyBonusView> implements DailyBonusView {
  @Override
  public void onStartLoad() {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    // beforeApply lets the command's strategy update the queue before delivery; with SkipStrategy
    // the queue stays unchanged.
    mViewCommands.beforeApply(onStartLoadCommand);

    // With no view attached the call ends here, and because the strategy kept nothing, the call is
    // lost rather than deferred.
    if (hasNotView()) return;

    // Each attached view receives the call directly, not through the command object.
    for(DailyBonusView view : mViews) {
      view.onStartLoad();
    }

    // The strategy's after-delivery hook, which is skipped when no view was attached.
    mViewCommands.afterApply(onStartLoadCommand);
  }

  @Override
  public void onLoadData(ArrayList<DailyBonus> result) {
    OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
    mViewCommands.beforeApply(onLoadDataCommand);

    if (hasNotView()) return;

    for(DailyBonusView view : mViews) {
      view.onLoadData(result);
    }

    mViewCommands.afterApply(onLoadDataCommand);
  }

  @Override
  public void onLoadBanner(BannerItem result) {
    // A banner sent while the screen is detached is lost, as with the list; only a new getBanner
    // call would deliver it.
    OnLoadBannerCommand onLoadBannerCommand = new OnLoadBannerCommand(result);
    mViewCommands.beforeApply(onLoadBannerCommand);

    if (hasNotView()) return;

    for(DailyBonusView view : mViews) {
      view.onLoadBanner(result);
    }

    mViewCommands.afterApply(onLoadBannerCommand);
  }

  @Override
  public void onStopLoadLoad() {
    // If the view detaches between onStartLoad and this call, the stop is dropped as well, and a
    // reattached view does not learn from this state that loading ended.
    OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);

    if (hasNotView()) return;

    for(DailyBonusView view : mViews) {
      view.onStopLoadLoad();
    }

    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  @Override
  public void onError(ErrorItem error) {
    OnErrorCommand onErrorCommand = new OnErrorCommand(error);
    mViewCommands.beforeApply(onErrorCommand);

    if (hasNotView()) return;

    for(DailyBonusView view : mViews) {
      view.onError(error);
    }

    mViewCommands.afterApply(onErrorCommand);
  }

  @Override
  public void onNetworkError() {
    OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
    // Sent from the presenter's connectivity check; like the others, it reaches only views
    // attached at that moment.
    mViewCommands.beforeApply(onNetworkErrorCommand);

    if (hasNotView()) return;

    for(DailyBonusView view : mViews) {
      view.onNetworkError();
    }

    mViewCommands.afterApply(onNetworkErrorCommand);
  }

  @Override
  public void onAcceptError(ErrorItem error) {
    OnAcceptErrorCommand onAcceptErrorCommand = new OnAcceptErrorCommand(error);
    mViewCommands.beforeApply(onAcceptErrorCommand);

    if (hasNotView()) return;

    for(DailyBonusView view : mViews) {
      view.onAcceptError(error);
    }

    mViewCommands.afterApply(onAcceptErrorCommand);
  }

  @Override
  public void onActivated() {
    OnActivatedCommand onActivatedCommand = new OnActivatedCommand();
    mViewCommands.beforeApply(onActivatedCommand);

    if (hasNotView()) return;

    for(DailyBonusView view : mViews) {
      view.onActivated();
    }

    mViewCommands.afterApply(onActivatedCommand);
  }

  /**
   * The tag names the view method, and the strategy class decides how the queue treats this
   * command.
   */
  public class OnStartLoadCommand extends ViewCommand<DailyBonusView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onStartLoad();
    }
  }

  public class OnLoadDataCommand extends ViewCommand<DailyBonusView> {
    /**
     * Holds the same list reference the presenter passed, so later changes to that list would show
     * if the command were applied again.
     */
    public final ArrayList<DailyBonus> result;

    OnLoadDataCommand(ArrayList<DailyBonus> result) {
      super("onLoadData", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onLoadData(result);
    }
  }

  public class OnLoadBannerCommand extends ViewCommand<DailyBonusView> {
    /**
     * Named banner, while the view method's parameter is named result; both hold the same
     * BannerItem.
     */
    public final BannerItem banner;

    OnLoadBannerCommand(BannerItem banner) {
      super("onLoadBanner", SkipStrategy.class);
      this.banner = banner;
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onLoadBanner(banner);
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<DailyBonusView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  public class OnErrorCommand extends ViewCommand<DailyBonusView> {
    /**
     * onError and onAcceptError carry the same ErrorItem type but are separate commands, so the
     * view can treat list errors and activation errors differently.
     */
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onError(error);
    }
  }

  public class OnNetworkErrorCommand extends ViewCommand<DailyBonusView> {
    OnNetworkErrorCommand() {
      super("onNetworkError", SkipStrategy.class);
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onNetworkError();
    }
  }

  public class OnAcceptErrorCommand extends ViewCommand<DailyBonusView> {
    public final ErrorItem error;

    OnAcceptErrorCommand(ErrorItem error) {
      super("onAcceptError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onAcceptError(error);
    }
  }

  public class OnActivatedCommand extends ViewCommand<DailyBonusView> {
    OnActivatedCommand() {
      super("onActivated", SkipStrategy.class);
    }

    @Override
    public void apply(DailyBonusView mvpView) {
      mvpView.onActivated();
    }
  }
}
