/*
 * Tells the MVP library how to create and attach this fragment's presenter. getPresenterFields
 * lists one field. Its binder builds a new RPLClubMatchesPresenter on request and assigns the
 * supplied presenter to the fragment's mPresenter. That field must stay non-private and in this
 * package for the assignment to compile.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLClubMatchesFragment$$PresentersBinder extends PresenterBinder<RPLClubMatchesFragment> {

    @Override
    public List<PresenterField<RPLClubMatchesFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field.
        List<PresenterField<RPLClubMatchesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<RPLClubMatchesFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, RPLClubMatchesPresenter.class);
        }

        @Override
        public void bind(RPLClubMatchesFragment target, MvpPresenter presenter) {
            target.mPresenter = (RPLClubMatchesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLClubMatchesFragment target) {
            return new RPLClubMatchesPresenter();
        }
    }

}
