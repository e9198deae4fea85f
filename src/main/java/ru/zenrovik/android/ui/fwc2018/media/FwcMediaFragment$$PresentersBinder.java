/*
 * Tells Moxy how to fill FwcMediaFragment's mPresenter field. getPresenterFields returns one field
 * descriptor: its providePresenter creates a new FwcMediaPresenter, and its bind casts that
 * presenter and assigns it to the fragment.
 */
package ru.zenrovik.android.ui.fwc2018.media;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcMediaFragment$$PresentersBinder extends PresenterBinder<FwcMediaFragment> {

    public class mPresenterBinder extends PresenterField<FwcMediaFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, FwcMediaPresenter.class);
        }

        @Override
        public void bind(FwcMediaFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates FwcMediaPresenter.
            target.mPresenter = (FwcMediaPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FwcMediaFragment delegated) {
            return new FwcMediaPresenter();
        }
    }

    @Override
    public List<PresenterField<FwcMediaFragment>> getPresenterFields() {
        // The initial capacity of 1 matches the single injected presenter field.
        ArrayList<PresenterField<FwcMediaFragment>> delegated = new ArrayList<PresenterField<FwcMediaFragment>>(1);
                    delegated.add(new mPresenterBinder());
        return delegated;
    }
}
