/*
 * Lets the MVP library create the cart screen's presenter and attach it to the fragment.
 * getPresenterFields returns one field binder. That binder's providePresenter builds a new
 * TicketCartPresenter, and its bind method writes the presenter into the fragment's mPresenter
 * field.
 */
package ru.zenrovik.android.tickets.ui.cart;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

//<editor-fold desc="Generated">
// Generated code. Do not modify!
public class TicketCartFragment$$PresentersBinder extends PresenterBinder<ru.zenrovik.android.tickets.ui.cart.TicketCartFragment> {

  @Override
  public List<PresenterField<ru.zenrovik.android.tickets.ui.cart.TicketCartFragment>> getPresenterFields() {
    // Capacity 1 matches the single presenter field that this fragment declares.
    List<PresenterField<ru.zenrovik.android.tickets.ui.cart.TicketCartFragment>> presenters = new ArrayList<>(1);
    presenters.add(new mPresenterBinder());
    return presenters;
  }

  /**
   * Presenter binder for {@link ru.zenrovik.android.tickets.ui.cart.TicketCartFragment#mPresenter}
   */
  public class mPresenterBinder extends PresenterField<ru.zenrovik.android.tickets.ui.cart.TicketCartFragment> {

    public mPresenterBinder() {
      super("mPresenter", null, ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter.class);
    }

    @Override
    public void bind(ru.zenrovik.android.tickets.ui.cart.TicketCartFragment target, MvpPresenter presenter) {
      // The cast holds for presenters made by providePresenter below, because it only creates
      // TicketCartPresenter instances.
      target.mPresenter = (ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ru.zenrovik.android.tickets.ui.cart.TicketCartFragment target) {
      // Each call builds a new presenter, and the target fragment is not read.
      return new TicketCartPresenter();
    }
  }
}
//</editor-fold>
