/*
 * Tells the Moxy MVP framework how to fill the fragment's presenter field. getPresenterFields
 * returns one PresenterField for "mPresenter". Its providePresenter builds a new RPLMainPresenter,
 * and its bind casts a presenter and stores it into the fragment.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLMainFragment$$PresentersBinder extends PresenterBinder<RPLMainFragment> {
    @Override
    public List<PresenterField<RPLMainFragment>> getPresenterFields() {
        List<PresenterField<RPLMainFragment>> presenters = new ArrayList<>(1);

        mPresenterBinder presenterBinder = new mPresenterBinder();

        presenters.add(presenterBinder);
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<RPLMainFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, RPLMainPresenter.class);
        }

        @Override
        public void bind(RPLMainFragment target, MvpPresenter presenter) {
            // The cast holds for presenters from providePresenter, which only ever creates
            // RPLMainPresenter.
            target.mPresenter = (RPLMainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLMainFragment target) {
            return new RPLMainPresenter();
        }
    }
}
