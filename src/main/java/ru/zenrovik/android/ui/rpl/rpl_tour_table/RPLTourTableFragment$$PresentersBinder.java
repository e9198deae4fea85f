/*
 * Tells the MVP library how to supply and attach this fragment's presenter. getPresenterFields
 * returns a single field descriptor. Its providePresenter creates a new RPLTourTablePresenter, and
 * its bind stores the presenter the library hands back into the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLTourTableFragment$$PresentersBinder extends PresenterBinder<RPLTourTableFragment> {
    @Override
    public List<PresenterField<RPLTourTableFragment>> getPresenterFields() {
        List<PresenterField<RPLTourTableFragment>> _presenterFields = new ArrayList<>(1);
        _presenterFields.add(new mPresenterBinder());
        return _presenterFields;
    }

    public class mPresenterBinder extends PresenterField<RPLTourTableFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, RPLTourTablePresenter.class);
        }

        @Override
        public void bind( RPLTourTableFragment target, MvpPresenter presenter) {
            // The cast matches the type that providePresenter on this same descriptor creates.
            target.mPresenter = (RPLTourTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( RPLTourTableFragment delegated) {
            return new RPLTourTablePresenter();
        }

    }
}
