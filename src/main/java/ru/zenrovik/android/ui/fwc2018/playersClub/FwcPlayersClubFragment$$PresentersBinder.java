/*
 * Tells Moxy how to create and attach the one presenter field of FwcPlayersClubFragment:
 * getPresenterFields returns a single entry whose providePresenter builds a new
 * FwcPlayersClubPresenter and whose bind writes it into the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcPlayersClubFragment$$PresentersBinder extends PresenterBinder<FwcPlayersClubFragment> {
    @Override
    public List<PresenterField<FwcPlayersClubFragment>> getPresenterFields() {
        List<PresenterField<FwcPlayersClubFragment>> presenters = new ArrayList<>(1);
        presenters.add(new FwcPlayersClubFragment$$PresentersBinder.mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<FwcPlayersClubFragment> {
        public mPresenterBinder() {
            // The field name, a null tag and the presenter class identify this field to Moxy.
            super("mPresenter", null, FwcPlayersClubPresenter.class);
        }

        @Override
        public void bind(FwcPlayersClubFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back the presenter this same entry provided.
            target.mPresenter = (FwcPlayersClubPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FwcPlayersClubFragment delegateTarget) {
            return new FwcPlayersClubPresenter();
        }
    }
}
