/*
 * Tells Moxy how to fill GameTeamFragment.mPresenter. getPresenterFields returns a single field
 * descriptor tagged "mPresenter"; its providePresenter makes a new GameTeamPresenter with the
 * no-argument constructor, and bind casts the presenter Moxy supplies and assigns it to the
 * fragment field.
 */
package ru.zenrovik.android.ui.game_statistic_teams;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameTeamFragment$$PresentersBinder extends PresenterBinder<GameTeamFragment> {
  public class mPresenterBinder extends PresenterField<GameTeamFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, GameTeamPresenter.class);

    }

    @Override
    public void bind(GameTeamFragment target, MvpPresenter presenter) {
      // The cast holds because this field descriptor only ever provides GameTeamPresenter
      // instances.
      target.mPresenter = (GameTeamPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(GameTeamFragment target) {
      return new GameTeamPresenter();
    }
  }

  @Override
  public List<PresenterField<GameTeamFragment>> getPresenterFields() {
    List<PresenterField<GameTeamFragment>> result = new ArrayList<>(1);

    result.add(new mPresenterBinder());
    return result;
  }
}
