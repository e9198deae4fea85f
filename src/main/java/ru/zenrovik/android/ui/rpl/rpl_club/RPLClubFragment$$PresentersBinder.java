/*
 * Tells the MVP library how to supply and attach the RPLClubFragment's presenter.
 * getPresenterFields returns one PresenterField, tagged "mPresenter", whose providePresenter
 * creates a new RPLClubPresenter when needed and whose bind writes it into the fragment.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLClubFragment$$PresentersBinder extends PresenterBinder<RPLClubFragment> {

    public class mPresenterBinder extends PresenterField<RPLClubFragment> {
        public mPresenterBinder() {
            // Registers the field under the tag "mPresenter" with RPLClubPresenter as its class.
            super("mPresenter", null, RPLClubPresenter.class);
        }

        @Override
        public void bind(RPLClubFragment target, MvpPresenter presenter) {
            // mPresenter is package-private in the fragment, so it can be set here without
            // reflection.
            target.mPresenter = (RPLClubPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLClubFragment target) {
            return new RPLClubPresenter();
        }
    }

    @Override
    public List<PresenterField<RPLClubFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field added below.
        List<PresenterField<RPLClubFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
