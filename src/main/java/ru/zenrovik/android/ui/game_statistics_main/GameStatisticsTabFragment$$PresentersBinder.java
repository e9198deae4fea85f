/*
 * Lets the MVP library create the fragment's single presenter and attach it. getPresenterFields
 * reports one field. That field's binder names it, supplies a new GameStatisticsTabPresenter when
 * one is needed, and writes the chosen instance into the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.game_statistics_main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameStatisticsTabFragment$$PresentersBinder extends PresenterBinder<GameStatisticsTabFragment> {
    @Override
    public List<PresenterField<GameStatisticsTabFragment>> getPresenterFields() {
        List<PresenterField<GameStatisticsTabFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<GameStatisticsTabFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, GameStatisticsTabPresenter.class);
        }

        @Override
        public void bind(GameStatisticsTabFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's package-private field, so this binder has to
            // stay in the fragment's package.
            target.mPresenter = (GameStatisticsTabPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameStatisticsTabFragment target) {
            return new GameStatisticsTabPresenter();
        }
    }

}
