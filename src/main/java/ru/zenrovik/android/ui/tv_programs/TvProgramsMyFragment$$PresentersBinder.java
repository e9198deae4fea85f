/*
 * Connects the fragment's mPresenter field to the Moxy MVP library. getPresenterFields returns a
 * single field descriptor. Its providePresenter builds a new TvProgramsPresenter with no
 * arguments, and its bind stores the presenter the library passes in.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TvProgramsMyFragment$$PresentersBinder extends PresenterBinder<TvProgramsMyFragment> {

  @Override
  public List<PresenterField<TvProgramsMyFragment>> getPresenterFields() {
    List<PresenterField<TvProgramsMyFragment>> presenters = new ArrayList<>(1);
    presenters.add(new mPresenterBinder());
    return presenters;
  }

  public class mPresenterBinder extends PresenterField<TvProgramsMyFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, TvProgramsPresenter.class);
    }

    @Override
    public void bind(TvProgramsMyFragment target, MvpPresenter presenter) {
      // The cast expects the object made by providePresenter above, so both methods must name the
      // same presenter class.
      target.mPresenter = (TvProgramsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TvProgramsMyFragment delegated) {
      return new TvProgramsPresenter();
    }
  }

}
