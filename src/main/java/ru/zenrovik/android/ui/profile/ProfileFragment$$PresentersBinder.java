/*
 * Binds the fragment's presenter field for the Moxy MVP library. It describes the one field named
 * mPresenter, with a null tag, and creates a new ProfilePresenter when one is needed. It then
 * assigns the presenter it is handed into the fragment's package-visible field.
 */
package ru.zenrovik.android.ui.profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment$$PresentersBinder extends PresenterBinder<ProfileFragment> {
      public class mPresenterBinder extends PresenterField<ProfileFragment> {
      public mPresenterBinder() {
        super("mPresenter", null, ProfilePresenter.class);
      }

      @Override
      public void bind(ProfileFragment target, MvpPresenter presenter) {
        target.mPresenter = (ProfilePresenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(ProfileFragment target) {
        return new ProfilePresenter();
      }
    }

  @Override
  public List<PresenterField<ProfileFragment>> getPresenterFields() {
    // Each call returns a new one-element list, filled by the initializer of an anonymous
    // ArrayList subclass.
    return new ArrayList<PresenterField<ProfileFragment>>(1) {{
        add(new mPresenterBinder());
      }};
  }

}
