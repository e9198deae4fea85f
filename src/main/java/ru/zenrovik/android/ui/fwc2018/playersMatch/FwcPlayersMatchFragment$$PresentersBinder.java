/*
 * Tells the Moxy library which FwcPlayersMatchFragment field receives a presenter and how to
 * create and assign it. getPresenterFields returns one entry, describing mPresenter.
 * providePresenter builds a new FwcPlayersMatchPresenter, and bind casts the presenter and stores
 * it in the fragment's field.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcPlayersMatchFragment$$PresentersBinder extends PresenterBinder<FwcPlayersMatchFragment> {
  @Override
  public List<PresenterField<FwcPlayersMatchFragment>> getPresenterFields() {
    // Sized 1 because exactly one presenter field is described.
    List<PresenterField<FwcPlayersMatchFragment>>valueList = new ArrayList<PresenterField<FwcPlayersMatchFragment>>(1);

    valueList.add(new mPresenterBinder());

    return valueList;
  }

  public class mPresenterBinder extends PresenterField<FwcPlayersMatchFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, FwcPlayersMatchPresenter.class);
    }

    @Override
    public void bind(FwcPlayersMatchFragment target,
        MvpPresenter presenter) {
      // The cast relies on the library passing back the presenter made by providePresenter; any
      // other type throws ClassCastException.
      target.mPresenter = (FwcPlayersMatchPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(FwcPlayersMatchFragment target) {
      return new FwcPlayersMatchPresenter();
    }
  }
}
