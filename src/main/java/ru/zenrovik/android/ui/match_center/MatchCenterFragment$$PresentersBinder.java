/*
 * Connects the fragment to the MVP library's presenter handling. getPresenterFields returns one
 * field descriptor for mPresenter. Its providePresenter asks the fragment to build the presenter,
 * and its bind casts the presenter and stores it into the fragment.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter binder class for the {@link ru.zenrovik.android.ui.match_center.MatchCenterFragment}
 */
public class MatchCenterFragment$$PresentersBinder extends PresenterBinder<ru.zenrovik.android.ui.match_center.MatchCenterFragment> {
  @Override
  public List<PresenterField<ru.zenrovik.android.ui.match_center.MatchCenterFragment>> getPresenterFields() {
    // The capacity of 1 matches the single presenter field the fragment declares.
    List<PresenterField<ru.zenrovik.android.ui.match_center.MatchCenterFragment>> list = new ArrayList<>(1);
    list.add(new mPresenterBinder());
    return list;
  }

  public class mPresenterBinder extends PresenterField<ru.zenrovik.android.ui.match_center.MatchCenterFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, MatchCenterPresenter.class);
    }

    @Override
    public void bind(ru.zenrovik.android.ui.match_center.MatchCenterFragment target, MvpPresenter presenter) {
      // The cast assumes a MatchCenterPresenter, as returned by providePresenter. A presenter of
      // any other type throws ClassCastException here.
      target.mPresenter = ((MatchCenterPresenter)presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(ru.zenrovik.android.ui.match_center.MatchCenterFragment target) {
      return target.providePresenter();
    }
  }
}
