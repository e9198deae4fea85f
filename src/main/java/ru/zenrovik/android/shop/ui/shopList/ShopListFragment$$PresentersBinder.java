/*
 * Tells the MVP library that ShopListFragment has one presenter field. It says how to fill that
 * field with a ShopListPresenter and how to make a new presenter when none exists yet under the
 * field's "mPresenter" tag.
 */
package ru.zenrovik.android.shop.ui.shopList;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment$$PresentersBinder extends PresenterBinder<ShopListFragment> {
  @Override
  public List<PresenterField<ShopListFragment>> getPresenterFields() {
    List<PresenterField<ShopListFragment>> presenters = new ArrayList<PresenterField<ShopListFragment>>(1);
    presenters.add(new mPresenterBinder());
    return presenters;
  }

  /**
   * Describes the fragment's mPresenter field: tag "mPresenter", no custom presenter id (null) and
   * presenter class ShopListPresenter.
   */
  public class mPresenterBinder extends PresenterField<ShopListFragment> {
    public mPresenterBinder() {
                super("mPresenter", null, ShopListPresenter.class);
              }
    @Override
    public void bind(ShopListFragment target, MvpPresenter presenter) {
              // The cast holds only because providePresenter below always creates a
              // ShopListPresenter.
              target.mPresenter = (ShopListPresenter) presenter;
            }
    @Override
    public MvpPresenter<?> providePresenter(ShopListFragment delegated) {
              // The new presenter injects its own dependencies in its constructor, so nothing
              // needs to be passed in here.
              return new ShopListPresenter();
            }
  }
}
