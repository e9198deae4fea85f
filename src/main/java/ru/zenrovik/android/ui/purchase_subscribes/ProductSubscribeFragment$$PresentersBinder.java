/*
 * Tells Moxy which field of ProductSubscribeFragment holds its presenter and how to create one.
 * getPresenterFields returns a one-element list. Its entry assigns the presenter to mPresenter and
 * gets new instances from the fragment's providePresenter.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProductSubscribeFragment$$PresentersBinder extends PresenterBinder<ProductSubscribeFragment> {
  @Override
  public List<PresenterField<ProductSubscribeFragment>> getPresenterFields() {
    List<PresenterField<ProductSubscribeFragment>> presenters = new ArrayList<PresenterField<ProductSubscribeFragment>>(1);

    PresenterField<ProductSubscribeFragment> presenterField;

    presenterField = new mPresenterBinder();
    presenters.add(presenterField);

    return presenters;
  }

  public class mPresenterBinder extends PresenterField<ProductSubscribeFragment> {
    public mPresenterBinder() {
      // The presenter class given here must match the cast in bind.
      super("mPresenter", null, ProductSubscribePresenter.class);
    }

    @Override
    public void bind(ProductSubscribeFragment target, MvpPresenter presenter) {
      // A presenter of another type would fail here with a ClassCastException.
      target.mPresenter = (ProductSubscribePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductSubscribeFragment delegated) {
      // The call goes through the fragment so the presenter is built with the fragment's injected
      // CallbackResults.
      return delegated.providePresenter();
    }
  }
}
