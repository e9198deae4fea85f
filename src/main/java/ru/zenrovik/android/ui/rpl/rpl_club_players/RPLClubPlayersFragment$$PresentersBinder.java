/*
 * Tells the MVP library how to fill the fragment's presenter field. There is one field entry,
 * named mPresenter and typed as RPLClubPlayersPresenter. Its bind writes a presenter into the
 * fragment, and its providePresenter builds a new one.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_players;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLClubPlayersFragment$$PresentersBinder extends PresenterBinder<RPLClubPlayersFragment> {
    @Override
    public List<PresenterField<RPLClubPlayersFragment>> getPresenterFields() {
        List<PresenterField<RPLClubPlayersFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<RPLClubPlayersFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, RPLClubPlayersPresenter.class);
        }

        @Override
        public void bind(RPLClubPlayersFragment target, MvpPresenter presenter) {
            target.mPresenter = (RPLClubPlayersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLClubPlayersFragment target) {
            // Builds a new presenter on every call, and its constructor runs the app component's
            // injection.
            return new RPLClubPlayersPresenter();
        }
    }
}
