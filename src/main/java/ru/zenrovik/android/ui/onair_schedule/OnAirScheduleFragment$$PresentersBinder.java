/*
 * Links the fragment's injected presenter field to the MVP library. getPresenterFields returns one
 * descriptor for mPresenter; its providePresenter builds a new OnAirSchedulePresenter, and bind
 * casts the presenter it is handed and stores it in the fragment's field.
 */
package ru.zenrovik.android.ui.onair_schedule;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OnAirScheduleFragment$$PresentersBinder extends PresenterBinder<OnAirScheduleFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public List<PresenterField<OnAirScheduleFragment>> getPresenterFields() {
    List<PresenterField<OnAirScheduleFragment>> list = new ArrayList<>(1);
    list.add(new mPresenterBinder());
    return list;
  }

  public class mPresenterBinder extends PresenterField<OnAirScheduleFragment> {
    public mPresenterBinder() {
      // The field name, a null tag and the presenter class are what the library gets to identify
      // this field.
      super("mPresenter", null, OnAirSchedulePresenter.class);
    }

    @Override
    public void bind(OnAirScheduleFragment target, MvpPresenter presenter) {
      target.mPresenter = (OnAirSchedulePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(OnAirScheduleFragment target) {
      return new OnAirSchedulePresenter();
    }
  }
}
