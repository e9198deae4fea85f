/*
 * Acts as the ProductView that ProductPresenter talks to. Each call wraps its arguments in a
 * ViewCommand, passes it to mViewCommands.beforeApply, forwards the call to every attached view,
 * and then calls afterApply. Every command uses SkipStrategy, under which the queue keeps nothing
 * for replay, so a call made while no view is attached is lost rather than delivered later. The
 * inner command classes exist so the queue can re-run a call with its saved arguments through
 * apply.
 */
package ru.zenrovik.android.shop.ui.product;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ProductItem;

public class ProductView$$State extends MvpViewState<ProductView> implements ProductView {
  @Override
  public void onStartLoading() {
    // A new command is built on every call, even when no view is attached.
    OnStartLoadingCommand onStartLoadingCommand = new OnStartLoadingCommand();
    mViewCommands.beforeApply(onStartLoadingCommand);

    // When no view is attached the method returns before afterApply, so the command is only
    // offered to beforeApply.
    if (hasNotView()) {
      return;
    }

    // Calls every currently attached view in turn, with the same arguments.
    for(ProductView view : mViews) {
      view.onStartLoading();
    }

    mViewCommands.afterApply(onStartLoadingCommand);
  }

  @Override
  public void onLoad(ArrayList<BaseObject> news) {
    // The list reference itself is stored in the command, not a copy, so later changes to it would
    // be seen by a replay.
    OnLoadCommand onLoadCommand = new OnLoadCommand(news);
    mViewCommands.beforeApply(onLoadCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onLoad(news);
    }

    mViewCommands.afterApply(onLoadCommand);
  }

  @Override
  public void onLoadingError(ErrorItem errorItem) {
    // errorItem may be a parsed server error or a generic title/message pair; it is forwarded
    // unchanged.
    OnLoadingErrorCommand onLoadingErrorCommand = new OnLoadingErrorCommand(errorItem);
    mViewCommands.beforeApply(onLoadingErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onLoadingError(errorItem);
    }

    mViewCommands.afterApply(onLoadingErrorCommand);
  }

  @Override
  public void onLoadProducts(ArrayList<ProductItem> products, int totalCount) {
    // totalCount is stored in the command's field named page.
    OnLoadProductsCommand onLoadProductsCommand = new OnLoadProductsCommand(products, totalCount);
    mViewCommands.beforeApply(onLoadProductsCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onLoadProducts(products, totalCount);
    }

    mViewCommands.afterApply(onLoadProductsCommand);
  }

  @Override
  public void onLoadProductsError(ErrorItem errorItem) {
    OnLoadProductsErrorCommand onLoadProductsErrorCommand = new OnLoadProductsErrorCommand(errorItem);
    mViewCommands.beforeApply(onLoadProductsErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onLoadProductsError(errorItem);
    }

    mViewCommands.afterApply(onLoadProductsErrorCommand);
  }

  @Override
  public void onStopLoadLoad() {
    // Signals the end of a getData load to the view; it is sent only after a result arrives, never
    // after a thrown error.
    OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onStopLoadLoad();
    }

    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  @Override
  public void onLoadCartCount(int count) {
    // count is the cart quantity taken from a successful count response.
    OnLoadCartCountCommand onLoadCartCountCommand = new OnLoadCartCountCommand(count);
    mViewCommands.beforeApply(onLoadCartCountCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onLoadCartCount(count);
    }

    mViewCommands.afterApply(onLoadCartCountCommand);
  }

  @Override
  public void onLoadingCartError(String message) {
    // message is an empty string for an unsuccessful HTTP response and the throwable's message,
    // possibly null, on an exception.
    OnLoadingCartErrorCommand onLoadingCartErrorCommand = new OnLoadingCartErrorCommand(message);
    mViewCommands.beforeApply(onLoadingCartErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onLoadingCartError(message);
    }

    mViewCommands.afterApply(onLoadingCartErrorCommand);
  }

  @Override
  public void onAddToCart() {
    // Carries no data; it only reports that the add-to-cart request succeeded.
    OnAddToCartCommand onAddToCartCommand = new OnAddToCartCommand();
    mViewCommands.beforeApply(onAddToCartCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onAddToCart();
    }

    mViewCommands.afterApply(onAddToCartCommand);
  }

  @Override
  public void onAddToCartError(String message) {
    // Same message rules as onLoadingCartError: empty for an HTTP failure, the exception message
    // otherwise.
    OnAddToCartErrorCommand onAddToCartErrorCommand = new OnAddToCartErrorCommand(message);
    mViewCommands.beforeApply(onAddToCartErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onAddToCartError(message);
    }

    mViewCommands.afterApply(onAddToCartErrorCommand);
  }

  @Override
  public void onUpdateCart() {
    // Reports a successful cart update; the response body is not passed to the view.
    OnUpdateCartCommand onUpdateCartCommand = new OnUpdateCartCommand();
    mViewCommands.beforeApply(onUpdateCartCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onUpdateCart();
    }

    mViewCommands.afterApply(onUpdateCartCommand);
  }

  @Override
  public void onUpdateCartError(String message) {
    // Sent after the presenter has cleared its load flag when the failure was an exception; for an
    // HTTP failure the message is empty.
    OnUpdateCartErrorCommand onUpdateCartErrorCommand = new OnUpdateCartErrorCommand(message);
    mViewCommands.beforeApply(onUpdateCartErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ProductView view : mViews) {
      view.onUpdateCartError(message);
    }

    mViewCommands.afterApply(onUpdateCartErrorCommand);
  }

  /**
   * The string passed to super is the command's tag; SkipStrategy is given explicitly, matching
   * the interface's default.
   */
  public class OnStartLoadingCommand extends ViewCommand<ProductView> {
    OnStartLoadingCommand() {
      super("onStartLoading", SkipStrategy.class);
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onStartLoading();
    }
  }

  public class OnLoadCommand extends ViewCommand<ProductView> {
    /**
     * Holds the list to pass again if the queue re-applies this command.
     */
    public final ArrayList<BaseObject> result;

    OnLoadCommand(ArrayList<BaseObject> result) {
      super("onLoad", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onLoad(result);
    }
  }

  public class OnLoadingErrorCommand extends ViewCommand<ProductView> {
    public final ErrorItem error;

    OnLoadingErrorCommand(ErrorItem error) {
      super("onLoadingError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onLoadingError(error);
    }
  }

  /**
   * Stores both arguments so apply can re-issue the call with the same values.
   */
  public class OnLoadProductsCommand extends ViewCommand<ProductView> {
    public final ArrayList<ProductItem> result;

    /**
     * Holds the value passed as totalCount to onLoadProducts.
     */
    public final int page;

    OnLoadProductsCommand(ArrayList<ProductItem> result, int page) {
      super("onLoadProducts", SkipStrategy.class);
      this.result = result;
      this.page = page;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onLoadProducts(result, page);
    }
  }

  public class OnLoadProductsErrorCommand extends ViewCommand<ProductView> {
    public final ErrorItem error;

    OnLoadProductsErrorCommand(ErrorItem error) {
      super("onLoadProductsError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onLoadProductsError(error);
    }
  }

  public class OnStopLoadLoadCommand extends ViewCommand<ProductView> {
    OnStopLoadLoadCommand() {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onStopLoadLoad();
    }
  }

  public class OnLoadCartCountCommand extends ViewCommand<ProductView> {
    public final int count;

    OnLoadCartCountCommand(int count) {
      super("onLoadCartCount", SkipStrategy.class);
      this.count = count;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onLoadCartCount(count);
    }
  }

  public class OnLoadingCartErrorCommand extends ViewCommand<ProductView> {
    /**
     * Holds the error message exactly as received, which may be empty or null.
     */
    public final String str;

    OnLoadingCartErrorCommand(String str) {
      super("onLoadingCartError", SkipStrategy.class);
      this.str = str;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onLoadingCartError(str);
    }
  }

  public class OnAddToCartCommand extends ViewCommand<ProductView> {
    OnAddToCartCommand() {
      super("onAddToCart", SkipStrategy.class);
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onAddToCart();
    }
  }

  public class OnAddToCartErrorCommand extends ViewCommand<ProductView> {
    public final String str;

    OnAddToCartErrorCommand(String str) {
      super("onAddToCartError", SkipStrategy.class);
      this.str = str;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onAddToCartError(str);
    }
  }

  public class OnUpdateCartCommand extends ViewCommand<ProductView> {
    OnUpdateCartCommand() {
      super("onUpdateCart", SkipStrategy.class);
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onUpdateCart();
    }
  }

  public class OnUpdateCartErrorCommand extends ViewCommand<ProductView> {
    public final String str;

    /**
     * Stores the message for apply; like the other error commands it is not kept after delivery
     * under SkipStrategy.
     */
    OnUpdateCartErrorCommand(String str) {
      super("onUpdateCartError", SkipStrategy.class);
      this.str = str;
    }

    @Override
    public void apply(ProductView mvpView) {
      mvpView.onUpdateCartError(str);
    }
  }
}
