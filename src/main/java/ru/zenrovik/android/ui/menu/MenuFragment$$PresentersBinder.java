/*
 * Tells Moxy which presenter field MenuFragment has. There is one entry, for the mPresenter field:
 * providePresenter creates a new MenuPresenter and bind assigns it back into the fragment.
 */
package ru.zenrovik.android.ui.menu;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment$$PresentersBinder extends PresenterBinder<MenuFragment> {

  @Override
  public List<PresenterField<MenuFragment>> getPresenterFields() {
    List<PresenterField<MenuFragment>> presenters = new ArrayList<>(1);

    ru.zenrovik.android.ui.menu.MenuFragment$$PresentersBinder.mPresenterBinder mPresenterBinder1 = new ru.zenrovik.android.ui.menu.MenuFragment$$PresentersBinder.mPresenterBinder();
    presenters.add(mPresenterBinder1);

    return presenters;
  }

  public class mPresenterBinder extends PresenterField<MenuFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, MenuPresenter.class);
    }

    @Override
    public void bind(MenuFragment target, MvpPresenter presenter) {
      // Writes the field directly, so MenuFragment.mPresenter must stay non-private and of type
      // MenuPresenter.
      target.mPresenter = (MenuPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MenuFragment target) {
      return new MenuPresenter();
    }
  }
}
