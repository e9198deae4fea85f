/*
 * Tells Moxy how to fill RPLMatchHighlightFragment.mPresenter. getPresenterFields returns a single
 * PresenterField; when a presenter is needed, that field builds RPLMatchHighlightPresenter with
 * its no-argument constructor, and bind casts the presenter it is handed and stores it in the
 * fragment.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLMatchHighlightFragment$$PresentersBinder extends PresenterBinder<RPLMatchHighlightFragment> {
  @Override
  public List<PresenterField<RPLMatchHighlightFragment>> getPresenterFields() {
    List<PresenterField<RPLMatchHighlightFragment>> target = new ArrayList<>(1);
    target.add(new mPresenterBinder());
    return target;
  }

  /**
   * Binder of presenters
   */
  public class mPresenterBinder extends PresenterField<RPLMatchHighlightFragment> {

    public mPresenterBinder() {
      // Names the target field "mPresenter" and its presenter class, so the binder and the
      // fragment field stay paired by these values.
      super("mPresenter", null, RPLMatchHighlightPresenter.class);

    }

    @Override
    public void bind(RPLMatchHighlightFragment target, MvpPresenter presenter) {
      target.mPresenter = (RPLMatchHighlightPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RPLMatchHighlightFragment delegate) {
      // Ignores the fragment argument; the presenter gets no constructor input from it.
      RPLMatchHighlightPresenter presenter = new RPLMatchHighlightPresenter();

      return presenter;
    }
  }
}
