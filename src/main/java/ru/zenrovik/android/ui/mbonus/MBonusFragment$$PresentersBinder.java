/*
 * Lets the Moxy framework create MBonusPresenter and place it in MBonusFragment.mPresenter.
 * getPresenterFields returns a single field binder: its providePresenter builds a new presenter,
 * and its bind casts the instance Moxy hands back and stores it.
 */
package ru.zenrovik.android.ui.mbonus;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MBonusFragment$$PresentersBinder extends PresenterBinder<MBonusFragment> {
  @Override
  public List<PresenterField<MBonusFragment>> getPresenterFields() {
    List<PresenterField<MBonusFragment>> presenters = new ArrayList<>(1);

    presenters.add(new mPresenterBinder());

    return presenters;
  }

  public class mPresenterBinder extends PresenterField<MBonusFragment> {
    public mPresenterBinder() {
      // Identifies the presenter by the field name and the presenter class; the second argument is
      // left null.
      super(
      "mPresenter", 
      null, 
      MBonusPresenter.class);
    }

    @Override
    public void bind(MBonusFragment target, MvpPresenter presenter) {
      target.mPresenter = (MBonusPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MBonusFragment target) {
      return new MBonusPresenter();
    }
  }
}
