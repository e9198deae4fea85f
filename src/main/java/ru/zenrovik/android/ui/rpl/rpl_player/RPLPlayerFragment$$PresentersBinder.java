/*
 * Tells the MVP library how to fill the fragment's @InjectPresenter field. getPresenterFields
 * returns a one-element list. Its binder creates a fresh RPLPlayerPresenter with a null tag, then
 * assigns it to target.mPresenter through a cast from MvpPresenter.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLPlayerFragment$$PresentersBinder extends PresenterBinder<RPLPlayerFragment> {
    @Override
    public List<PresenterField<RPLPlayerFragment>> getPresenterFields() {
        List<PresenterField<RPLPlayerFragment>> presenterFields = new ArrayList<>(1);

        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

    public class mPresenterBinder extends PresenterField<RPLPlayerFragment> {
        public mPresenterBinder() {
            // The arguments are the field name, a null tag and the presenter class whose instances
            // this field receives.
            super("mPresenter", null, RPLPlayerPresenter.class);
        }

        @Override
        public void bind(RPLPlayerFragment target, MvpPresenter presenter) {
            target.mPresenter = (RPLPlayerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLPlayerFragment target) {
            return new RPLPlayerPresenter();
        }
    }
}
