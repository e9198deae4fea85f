/*
 * Gives the MVP library a fresh TicketCartView$$State for the cart presenter, which holds the
 * commands sent to the view.
 */
package ru.zenrovik.android.tickets.ui.cart;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

//<editor-fold desc="Generated">
// Generated code. Do not modify!
public class TicketCartPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ru.zenrovik.android.tickets.ui.cart.TicketCartView$$State();
  }
}
//</editor-fold>
