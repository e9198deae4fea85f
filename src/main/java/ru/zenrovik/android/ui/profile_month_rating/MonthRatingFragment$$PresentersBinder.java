/*
 * Gives the MVP library MonthRatingFragment's one presenter slot, so that it can create a
 * MonthRatingPresenter and write it into the fragment's mPresenter field. getPresenterFields hands
 * out a single binder. The library calls providePresenter when it needs a new instance, then bind
 * to attach that instance to the fragment.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class MonthRatingFragment$$PresentersBinder extends PresenterBinder<MonthRatingFragment> {
  @Override
  public List<PresenterField<MonthRatingFragment>> getPresenterFields() {
    List<PresenterField<MonthRatingFragment>> presenters = new ArrayList<PresenterField<MonthRatingFragment>>(1);
    mPresenterBinder presenterBinder = new mPresenterBinder();
    presenters.add(presenterBinder);
    return presenters;
  }

  public class mPresenterBinder extends PresenterField<MonthRatingFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, MonthRatingPresenter.class);
    }

    @Override
    public void bind(MonthRatingFragment target, MvpPresenter presenter) {
      // The cast writes straight into mPresenter, so that field must stay visible to this package
      // and cannot be private.
      target.mPresenter = (MonthRatingPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MonthRatingFragment target) {
      // The no-argument constructor injects the presenter's own dependencies, so nothing from the
      // target is passed in.
      return new MonthRatingPresenter();
    }
  }
}
