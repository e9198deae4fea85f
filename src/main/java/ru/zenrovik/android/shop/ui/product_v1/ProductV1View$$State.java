/*
 * Moxy view-state proxy for ProductV1View. Each interface method wraps its arguments in a
 * ViewCommand, passes the command to the command queue according to its strategy, and then
 * forwards the call to every attached view. All ten commands use SkipStrategy, so a call made
 * while no view is attached is not stored and is not replayed when a view attaches later. The
 * presenter reaches these methods through getViewState(). Each inner command class holds one
 * call's arguments and can repeat that call on a view through apply.
 */
package ru.zenrovik.android.shop.ui.product_v1;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.ProductDetail;

public class ProductV1View$$State extends MvpViewState<ProductV1View> implements ProductV1View {
  /**
   * Every method below follows the same four steps: build the command, pass it to beforeApply,
   * return if hasNotView() is true, and otherwise call each view in mViews and then afterApply.
   */
  @Override
  public void onLoad(ProductDetail result) {
    OnLoadCommand onLoadCommand = new OnLoadCommand(result);
    // beforeApply runs before the view check, so the strategy sees the command even when no view
    // is attached; under SkipStrategy the queue is left unchanged.
    mViewCommands.beforeApply(onLoadCommand);
    // For example, an onLoad result that arrives while no view is attached is lost, and nothing in
    // the presenter sends it again.
    if (hasNotView()) {
      return;
    }

    // mViews can hold several views, and each one receives the same ProductDetail reference.
    for(ProductV1View view : mViews) {
      view.onLoad(result);
    }
    mViewCommands.afterApply(onLoadCommand);
  }

  @Override
  public void onLoadingError(ErrorItem error) {
    OnLoadingErrorCommand onLoadingErrorCommand = new OnLoadingErrorCommand(error);
    mViewCommands.beforeApply(onLoadingErrorCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onLoadingError(error);
    }
    mViewCommands.afterApply(onLoadingErrorCommand);
  }

  @Override
  public void onStartLoading() {
    OnStartLoadingCommand onStartLoadingCommand = new OnStartLoadingCommand();
    mViewCommands.beforeApply(onStartLoadingCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onStartLoading();
    }
    mViewCommands.afterApply(onStartLoadingCommand);
  }

  @Override
  public void onStopLoadLoad() {
    OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onStopLoadLoad();
    }
    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  @Override
  public void onLoadCartCount(int count) {
    OnLoadCartCountCommand onLoadCartCountCommand = new OnLoadCartCountCommand(count);
    mViewCommands.beforeApply(onLoadCartCountCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onLoadCartCount(count);
    }
    mViewCommands.afterApply(onLoadCartCountCommand);
  }

  @Override
  public void onLoadingCartError(String message) {
    OnLoadingCartErrorCommand onLoadingCartErrorCommand = new OnLoadingCartErrorCommand(message);
    mViewCommands.beforeApply(onLoadingCartErrorCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onLoadingCartError(message);
    }
    mViewCommands.afterApply(onLoadingCartErrorCommand);
  }

  @Override
  public void onAddToCart() {
    OnAddToCartCommand onAddToCartCommand = new OnAddToCartCommand();
    mViewCommands.beforeApply(onAddToCartCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onAddToCart();
    }
    mViewCommands.afterApply(onAddToCartCommand);
  }

  @Override
  public void onAddToCartError(String message) {
    OnAddToCartErrorCommand onAddToCartErrorCommand = new OnAddToCartErrorCommand(message);
    mViewCommands.beforeApply(onAddToCartErrorCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onAddToCartError(message);
    }
    mViewCommands.afterApply(onAddToCartErrorCommand);
  }

  @Override
  public void onUpdateCart() {
    OnUpdateCartCommand onUpdateCartCommand = new OnUpdateCartCommand();
    mViewCommands.beforeApply(onUpdateCartCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onUpdateCart();
    }
    mViewCommands.afterApply(onUpdateCartCommand);
  }

  @Override
  public void onUpdateCartError(ErrorItem error) {
    OnUpdateCartErrorCommand onUpdateCartErrorCommand = new OnUpdateCartErrorCommand(error);
    mViewCommands.beforeApply(onUpdateCartErrorCommand);
    if (hasNotView()) {
      return;
    }

    for(ProductV1View view : mViews) {
      view.onUpdateCartError(error);
    }
    mViewCommands.afterApply(onUpdateCartErrorCommand);
  }

  public class OnLoadCommand extends ViewCommand<ProductV1View> {
    public final ProductDetail result;

    OnLoadCommand(ProductDetail result) {
      // The tag is the method name and the strategy is SkipStrategy, matching the class-level
      // StateStrategyType on the interface.
      super("onLoad", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(ProductV1View mvpView) {
      // apply repeats the wrapped call on one view. The view-state methods above call the views
      // directly and use the command only for beforeApply and afterApply.
      mvpView.onLoad(result);
    }
  }

  public class OnLoadingErrorCommand extends ViewCommand<ProductV1View> {
    public final ErrorItem error;

    OnLoadingErrorCommand(ErrorItem error) {
      super("onLoadingError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onLoadingError(error);
    }
  }

  /**
   * Commands for methods without arguments carry no fields, so two instances differ only by
   * identity.
   */
  public class OnStartLoadingCommand extends ViewCommand<ProductV1View> {
    OnStartLoadingCommand() {
      super("onStartLoading", SkipStrategy.class);
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onStartLoading();
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<ProductV1View> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  /**
   * The count is stored by value, so a later change to the cart count does not alter this command.
   */
  public class OnLoadCartCountCommand extends ViewCommand<ProductV1View> {
    public final int count;

    OnLoadCartCountCommand(int count) {
      super("onLoadCartCount", SkipStrategy.class);
      this.count = count;
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onLoadCartCount(count);
    }
  }

  public class OnLoadingCartErrorCommand extends ViewCommand<ProductV1View> {
    /**
     * Holds the onLoadingCartError message, which getCountCart can pass as an empty string or as
     * null.
     */
    public final String str;

    OnLoadingCartErrorCommand(String str) {
      super("onLoadingCartError", SkipStrategy.class);
      this.str = str;
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onLoadingCartError(str);
    }
  }

  public class OnAddToCartCommand extends ViewCommand<ProductV1View> {
    OnAddToCartCommand() {
      super("onAddToCart", SkipStrategy.class);
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onAddToCart();
    }
  }

  public class OnAddToCartErrorCommand extends ViewCommand<ProductV1View> {
    public final String str;

    OnAddToCartErrorCommand(String str) {
      super("onAddToCartError", SkipStrategy.class);
      this.str = str;
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onAddToCartError(str);
    }
  }

  public class OnUpdateCartCommand extends ViewCommand<ProductV1View> {
    OnUpdateCartCommand() {
      super("onUpdateCart", SkipStrategy.class);
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onUpdateCart();
    }
  }

  public class OnUpdateCartErrorCommand extends ViewCommand<ProductV1View> {
    /**
     * str holds the ErrorItem given to onUpdateCartError. The presenter passes either the default
     * error or an item built from title_error and an exception message.
     */
    public final ErrorItem str;

    OnUpdateCartErrorCommand(ErrorItem str) {
      super("onUpdateCartError", SkipStrategy.class);
      this.str = str;
    }

    @Override
    public void apply(ProductV1View mvpView) {
      mvpView.onUpdateCartError(str);
    }
  }
}
