/*
 * Stands in for the fragment on the presenter's side. Each ShopListView call becomes a command
 * object. The command is offered to the command queue, then passed to every attached view if at
 * least one is attached. Every command uses SkipStrategy, so none is kept for replay. A view that
 * attaches later does not receive earlier onLoad or onLoadingError calls.
 */
package ru.zenrovik.android.shop.ui.shopList;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Shop;

public class ShopListView$$State extends MvpViewState<ShopListView> implements ShopListView {
  @Override
  public void onStartLoading() {
    OnStartLoadingCommand onStartLoadingCommand = new OnStartLoadingCommand();
    // With SkipStrategy the command queue does not keep this command. If no view is attached, the
    // call is simply lost.
    mViewCommands.beforeApply(onStartLoadingCommand);
    // Returns early when no view is attached. In that case afterApply is never called for the
    // command.
    if (hasNotView()) { return; }
    for(ShopListView v : mViews) {
        v.onStartLoading();
    }
    mViewCommands.afterApply(onStartLoadingCommand);
  }

  @Override
  public void onLoad(ArrayList<Shop> result) {
    OnLoadCommand onLoadCommand = new OnLoadCommand(result);
    mViewCommands.beforeApply(onLoadCommand);
    if (hasNotView()) { return; }
    for(ShopListView v : mViews) {
        v.onLoad(result);
    }
    mViewCommands.afterApply(onLoadCommand);
  }

  @Override
  public void onLoadingError(ErrorItem error) {
    OnLoadingErrorCommand onLoadingErrorCommand = new OnLoadingErrorCommand(error);
    mViewCommands.beforeApply(onLoadingErrorCommand);
    if (hasNotView()) { return; }
    for(ShopListView v : mViews) {
        v.onLoadingError(error);
    }
    mViewCommands.afterApply(onLoadingErrorCommand);
  }

  @Override
  public void onRetry() {
    OnRetryCommand onRetryCommand = new OnRetryCommand();
    mViewCommands.beforeApply(onRetryCommand);
    if (hasNotView()) { return; }
    for(ShopListView v : mViews) {
        v.onRetry();
    }
    mViewCommands.afterApply(onRetryCommand);
  }

  public class OnStartLoadingCommand extends ViewCommand<ShopListView> {
    /**
     * The string "onStartLoading" is the command's tag. SkipStrategy keeps the command from being
     * queued for replay.
     */
    OnStartLoadingCommand() { super("onStartLoading", SkipStrategy.class); }

    @Override
    public void apply(ShopListView mvpView) {
                mvpView.onStartLoading();
              }
  }

  public class OnLoadCommand extends ViewCommand<ShopListView> {
    /**
     * The command holds the same list the presenter passed in. This field is what apply hands to
     * the view.
     */
    public final ArrayList<Shop> result;

    OnLoadCommand(ArrayList<Shop> result) { super("onLoad", SkipStrategy.class); this.result = result; }

    @Override
    public void apply(ShopListView mvpView) {
                mvpView.onLoad(result);
              }
  }

  public class OnLoadingErrorCommand extends ViewCommand<ShopListView> {
    public final ErrorItem error;

    OnLoadingErrorCommand(ErrorItem error) { super("onLoadingError", SkipStrategy.class); this.error = error; }

    @Override
    public void apply(ShopListView mvpView) {
                mvpView.onLoadingError(error);
              }
  }

  public class OnRetryCommand extends ViewCommand<ShopListView> {
    OnRetryCommand() { super("onRetry", SkipStrategy.class); }

    @Override
    public void apply(ShopListView mvpView) {
                mvpView.onRetry();
              }
  }
}
