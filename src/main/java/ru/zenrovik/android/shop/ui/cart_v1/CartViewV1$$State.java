/*
 * Moxy view-state proxy for CartViewV1 that presenters talk to in place of a real view. Each
 * interface method wraps its arguments in a ViewCommand and hands it to mViewCommands.beforeApply.
 * If a view is attached, it forwards the call to every view in mViews and then calls afterApply.
 * Every command uses SkipStrategy, under which Moxy keeps nothing for replay, so a call made while
 * no view is attached is dropped rather than delivered on reattach.
 */
package ru.zenrovik.android.shop.ui.cart_v1;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.TotalItemUI;
import ru.zenrovik.android.models.shop.v1.CartItem;

public class CartViewV1$$State extends MvpViewState<CartViewV1> implements CartViewV1 {
  @Override
  public void onStartCartLoading() {
    // The command is built before the view check so the strategy sees every call, even ones that
    // reach no view.
    ViewCommand<CartViewV1> command = new OnStartCartLoadingCommand();
    mViewCommands.beforeApply(command);

    // Returning here skips afterApply as well as delivery, so the command's two strategy hooks run
    // only as a pair when a view is present.
    if (hasNotView()) return;

    // Every attached view receives the same call in iteration order; with two views attached, both
    // show loading.
    for (CartViewV1 view: mViews) {
      view.onStartCartLoading();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onCartLoad(ArrayList<CartItem> cartItems) {
    // The command keeps the same list reference that is passed to the views, not a copy, so later
    // changes to the list are visible through the command's result field.
    ViewCommand<CartViewV1> command = new OnCartLoadCommand(cartItems);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onCartLoad(cartItems);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onLoadingCartError(ErrorItem errorItem) {
    ViewCommand<CartViewV1> command = new OnLoadingCartErrorCommand(errorItem);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onLoadingCartError(errorItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onLoadingCart403Error(ErrorItem errorItem) {
    // Built the same way as the general loading error; only the command tag and target method
    // differ, leaving the view to treat the two cases apart.
    ViewCommand<CartViewV1> command = new OnLoadingCart403ErrorCommand(errorItem);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onLoadingCart403Error(errorItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onLoadCartCount(int count) {
    // The int count is captured by value, so the command holds the number as it was at call time.
    ViewCommand<CartViewV1> command = new OnLoadCartCountCommand(count);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onLoadCartCount(count);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onAddToCart() {
    ViewCommand<CartViewV1> command = new OnAddToCartCommand();
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onAddToCart();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onAddToCartError(ErrorItem errorItem) {
    ViewCommand<CartViewV1> command = new OnAddToCartErrorCommand(errorItem);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onAddToCartError(errorItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onCreateOrder(String url) {
    // The url string goes to the views unchanged; this proxy does no checking or formatting of it.
    ViewCommand<CartViewV1> command = new OnCreateOrderCommand(url);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onCreateOrder(url);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onCreateOrderError(ErrorItem errorItem) {
    ViewCommand<CartViewV1> command = new OnCreateOrderErrorCommand(errorItem);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onCreateOrderError(errorItem);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Like the other argument-less signals, this builds a fresh command each time, so repeated calls
   * each reach attached views.
   */
  @Override
  public void onUpdateCart() {
    ViewCommand<CartViewV1> command = new OnUpdateCartCommand();
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onUpdateCart();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onDeleteItem() {
    ViewCommand<CartViewV1> command = new OnDeleteItemCommand();
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onDeleteItem();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onDeleteItemError(ErrorItem errorItem) {
    ViewCommand<CartViewV1> command = new OnDeleteItemErrorCommand(errorItem);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onDeleteItemError(errorItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onUpdateCartError(ErrorItem errorItem) {
    ViewCommand<CartViewV1> command = new OnUpdateCartErrorCommand(errorItem);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onUpdateCartError(errorItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onTotalLoad(TotalItemUI totalItemUI) {
    // The totals object is passed through by reference, like the cart list.
    ViewCommand<CartViewV1> command = new OnTotalLoadCommand(totalItemUI);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onTotalLoad(totalItemUI);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onButtonLoad(ButtonItem buttonItem) {
    ViewCommand<CartViewV1> command = new OnButtonLoadCommand(buttonItem);
    mViewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (CartViewV1 view: mViews) {
      view.onButtonLoad(buttonItem);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Non-static inner command. Its tag string names the view method, and it declares SkipStrategy
   * itself, matching the strategy set on the interface.
   */
  public class OnStartCartLoadingCommand extends ViewCommand<CartViewV1> {
    OnStartCartLoadingCommand() {
      super("onStartCartLoading", SkipStrategy.class);
    }

    /**
     * apply is how Moxy replays a stored command onto a view; under SkipStrategy nothing is
     * stored, so this path goes unused.
     */
    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onStartCartLoading();
    }
  }

  public class OnCartLoadCommand extends ViewCommand<CartViewV1> {
    /**
     * Public and final so strategies and tests can read what was delivered, while the value stays
     * fixed after construction.
     */
    public final ArrayList<CartItem> result;

    OnCartLoadCommand(ArrayList<CartItem> result) {
      super("onCartLoad", SkipStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onCartLoad(result);
    }
  }

  public class OnLoadingCartErrorCommand extends ViewCommand<CartViewV1> {
    public final ErrorItem error;

    OnLoadingCartErrorCommand(ErrorItem error) {
      super("onLoadingCartError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onLoadingCartError(error);
    }
  }

  public class OnLoadingCart403ErrorCommand extends ViewCommand<CartViewV1> {
    public final ErrorItem error;

    OnLoadingCart403ErrorCommand(ErrorItem error) {
      super("onLoadingCart403Error", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onLoadingCart403Error(error);
    }
  }

  /**
   * The one command carrying a primitive; its count field is a copy fixed at construction.
   */
  public class OnLoadCartCountCommand extends ViewCommand<CartViewV1> {
    public final int count;

    OnLoadCartCountCommand(int count) {
      super("onLoadCartCount", SkipStrategy.class);
      this.count = count;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onLoadCartCount(count);
    }
  }

  public class OnAddToCartCommand extends ViewCommand<CartViewV1> {
    OnAddToCartCommand() {
      super("onAddToCart", SkipStrategy.class);
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onAddToCart();
    }
  }

  public class OnAddToCartErrorCommand extends ViewCommand<CartViewV1> {
    public final ErrorItem error;

    OnAddToCartErrorCommand(ErrorItem error) {
      super("onAddToCartError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onAddToCartError(error);
    }
  }

  public class OnCreateOrderCommand extends ViewCommand<CartViewV1> {
    public final String url;

    OnCreateOrderCommand(String url) {
      super("onCreateOrder", SkipStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onCreateOrder(url);
    }
  }

  public class OnCreateOrderErrorCommand extends ViewCommand<CartViewV1> {
    /**
     * Despite the name str, this field holds the ErrorItem passed to onCreateOrderError.
     */
    public final ErrorItem str;

    OnCreateOrderErrorCommand(ErrorItem str) {
      super("onCreateOrderError", SkipStrategy.class);
      this.str = str;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onCreateOrderError(str);
    }
  }

  /**
   * Carries no data; the view learns only that the update succeeded.
   */
  public class OnUpdateCartCommand extends ViewCommand<CartViewV1> {
    OnUpdateCartCommand() {
      super("onUpdateCart", SkipStrategy.class);
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onUpdateCart();
    }
  }

  public class OnDeleteItemCommand extends ViewCommand<CartViewV1> {
    OnDeleteItemCommand() {
      super("onDeleteItem", SkipStrategy.class);
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onDeleteItem();
    }
  }

  /**
   * Same shape as the other error commands: it stores one ErrorItem and replays it to the matching
   * view method.
   */
  public class OnDeleteItemErrorCommand extends ViewCommand<CartViewV1> {
    public final ErrorItem error;

    OnDeleteItemErrorCommand(ErrorItem error) {
      super("onDeleteItemError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onDeleteItemError(error);
    }
  }

  public class OnUpdateCartErrorCommand extends ViewCommand<CartViewV1> {
    public final ErrorItem error;

    OnUpdateCartErrorCommand(ErrorItem error) {
      super("onUpdateCartError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onUpdateCartError(error);
    }
  }

  public class OnTotalLoadCommand extends ViewCommand<CartViewV1> {
    public final TotalItemUI item;

    OnTotalLoadCommand(TotalItemUI item) {
      super("onTotalLoad", SkipStrategy.class);
      this.item = item;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onTotalLoad(item);
    }
  }

  /**
   * Last command type; it pairs with onButtonLoad in the same way as the totals command pairs with
   * onTotalLoad.
   */
  public class OnButtonLoadCommand extends ViewCommand<CartViewV1> {
    public final ButtonItem item;

    OnButtonLoadCommand(ButtonItem item) {
      super("onButtonLoad", SkipStrategy.class);
      this.item = item;
    }

    @Override
    public void apply(CartViewV1 mvpView) {
      mvpView.onButtonLoad(item);
    }
  }
}
