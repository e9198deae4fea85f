/*
 * Tells the MVP framework how to fill ShopFragment's one presenter field: getPresenterFields
 * returns a single PresenterField tagged "mPresenter", whose providePresenter builds a new
 * ShopPresenter and whose bind stores it into the fragment.
 */
package ru.zenrovik.android.shop.ui.shop;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment$$PresentersBinder extends PresenterBinder<ShopFragment> {
  @Override
  public List<PresenterField<ShopFragment>> getPresenterFields() {
    List<PresenterField<ShopFragment>> presenters = new ArrayList<PresenterField<ShopFragment>>(1);
    presenters.add(new mPresenterBinder());
    return presenters;
  }

  public class mPresenterBinder extends PresenterField<ShopFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, ShopPresenter.class);
    }

    @Override
    public void bind(ShopFragment target, MvpPresenter presenter) {
      // The cast has no check, so the presenter handed in must be the ShopPresenter that
      // providePresenter built.
      target.mPresenter = (ShopPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ShopFragment delegated) {
      return new ShopPresenter();
    }
  }
}
