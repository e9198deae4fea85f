/*
 * Supplies the Moxy MVP framework with the presenter for RPLMatchFragment. getPresenterFields
 * returns one field descriptor, which creates a new RPLMatchPresenter and writes it into the
 * fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLMatchFragment$$PresentersBinder extends PresenterBinder<RPLMatchFragment> {

  public class mPresenterBinder extends PresenterField<RPLMatchFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, RPLMatchPresenter.class);
    }

    @Override
    public void bind(RPLMatchFragment target, MvpPresenter presenter) {
      // The cast expects the framework to pass back an RPLMatchPresenter, such as the one made by
      // providePresenter.
      target.mPresenter = (RPLMatchPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RPLMatchFragment target) {
      return new RPLMatchPresenter();
    }
  }

  @Override
  public List<PresenterField<RPLMatchFragment>> getPresenterFields() {
    List<PresenterField<RPLMatchFragment>> presenters = new ArrayList<>(1);
    presenters.add(new mPresenterBinder());
    return presenters;
  }
}
