/*
 * Stands in for ProductSubscribeView so the presenter can call the view whether or not a screen is
 * attached. Each method wraps the call in a command and hands it to mViewCommands with
 * beforeApply. It stops if no view is attached, so the command waits for replay. Otherwise it
 * calls every attached view and then afterApply. Every command uses AddToEndSingleStrategy: a new
 * command removes an earlier one of the same kind and goes to the end. For example, onStartLoad,
 * onError, onStartLoad leaves the queue as onError, onStartLoad.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ProductSubscribe;

public class ProductSubscribeView$$State extends MvpViewState<ProductSubscribeView> implements ProductSubscribeView {
  @Override
  public void onStartLoad() {
    ProductSubscribeView$$State.OnStartLoadCommand onStartLoadCommand = new ProductSubscribeView$$State.OnStartLoadCommand();
    // Queued before the view check, so a screen attached later still gets this call on replay.
    mViewCommands.beforeApply(onStartLoadCommand);

    // Returning early skips afterApply as well; the command stays queued for the next view that
    // attaches.
    if (hasNotView()) {
      return;
    }

    // Every attached view gets the call, in the order mViews yields them.
    for(ProductSubscribeView view : mViews) {
      view.onStartLoad();
    }

    // Gives the strategy its after-delivery step once all views have been called.
    mViewCommands.afterApply(onStartLoadCommand);
  }

  @Override
  public void onLoadData(ArrayList<ProductSubscribe> result) {
    // The command holds the same list object, not a copy. A later change to that list also changes
    // what a replay delivers.
    ProductSubscribeView$$State.OnLoadDataCommand onLoadDataCommand = new ProductSubscribeView$$State.OnLoadDataCommand(result);
    mViewCommands.beforeApply(onLoadDataCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductSubscribeView view : mViews) {
      view.onLoadData(result);
    }

    mViewCommands.afterApply(onLoadDataCommand);
  }

  @Override
  public void onStopLoadLoad() {
    ProductSubscribeView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new ProductSubscribeView$$State.OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductSubscribeView view : mViews) {
      view.onStopLoadLoad();
    }

    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  @Override
  public void onError(ErrorItem error) {
    ProductSubscribeView$$State.OnErrorCommand onErrorCommand = new ProductSubscribeView$$State.OnErrorCommand(error);
    mViewCommands.beforeApply(onErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductSubscribeView view : mViews) {
      view.onError(error);
    }

    mViewCommands.afterApply(onErrorCommand);
  }

  @Override
  public void onNetworkError() {
    ProductSubscribeView$$State.OnNetworkErrorCommand onNetworkErrorCommand = new ProductSubscribeView$$State.OnNetworkErrorCommand();
    // Queued like the others, so a view that attaches after a failed network check still shows the
    // network error.
    mViewCommands.beforeApply(onNetworkErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductSubscribeView view : mViews) {
      view.onNetworkError();
    }

    mViewCommands.afterApply(onNetworkErrorCommand);
  }

  @Override
  public void onBackRefresh() {
    ProductSubscribeView$$State.OnBackRefreshCommand onBackRefreshCommand = new ProductSubscribeView$$State.OnBackRefreshCommand();
    // Queued even with no screen attached, so a purchase completed while the view is away triggers
    // the refresh on return.
    mViewCommands.beforeApply(onBackRefreshCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductSubscribeView view : mViews) {
      view.onBackRefresh();
    }

    mViewCommands.afterApply(onBackRefreshCommand);
  }

  @Override
  public void onLoadBanner(BannerItem banner) {
    ProductSubscribeView$$State.OnLoadBannerCommand onLoadBannerCommand = new ProductSubscribeView$$State.OnLoadBannerCommand(banner);
    mViewCommands.beforeApply(onLoadBannerCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductSubscribeView view : mViews) {
      view.onLoadBanner(banner);
    }

    mViewCommands.afterApply(onLoadBannerCommand);
  }

  /**
   * The tag string and strategy passed to super decide how the queue treats this command against
   * earlier ones.
   */
  public class OnStartLoadCommand extends ViewCommand<ProductSubscribeView> {
    OnStartLoadCommand() {
      super("onStartLoad", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProductSubscribeView mvpView) {
      mvpView.onStartLoad();
    }
  }

  public class OnLoadDataCommand extends ViewCommand<ProductSubscribeView> {
    /**
     * Public and final so the queued command can replay the exact list it was built with.
     */
    public final ArrayList<ProductSubscribe> result;

    OnLoadDataCommand(ArrayList<ProductSubscribe> result) {
      super("onLoadData", AddToEndSingleStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(ProductSubscribeView mvpView) {
      mvpView.onLoadData(result);
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<ProductSubscribeView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProductSubscribeView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  public class OnErrorCommand extends ViewCommand<ProductSubscribeView> {
    /**
     * The error delivered on replay; it is null if the presenter passed a null error.
     */
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error) {
      super("onError", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ProductSubscribeView mvpView) {
      mvpView.onError(error);
    }
  }

  public class OnNetworkErrorCommand extends ViewCommand<ProductSubscribeView> {
    OnNetworkErrorCommand() {
      super("onNetworkError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProductSubscribeView mvpView) {
      mvpView.onNetworkError();
    }
  }

  public class OnBackRefreshCommand extends ViewCommand<ProductSubscribeView> {
    OnBackRefreshCommand() {
      super("onBackRefresh", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProductSubscribeView mvpView) {
      mvpView.onBackRefresh();
    }
  }

  public class OnLoadBannerCommand extends ViewCommand<ProductSubscribeView> {
    /**
     * Kept so a replay after reattach shows the last loaded banner again.
     */
    public final BannerItem banner;

    OnLoadBannerCommand(BannerItem banner) {
      super("onLoadBanner", AddToEndSingleStrategy.class);
      this.banner = banner;
    }

    @Override
    public void apply(ProductSubscribeView mvpView) {
      mvpView.onLoadBanner(banner);
    }
  }
}
