/*
 * Tells the Moxy MVP library how to fill MBonusOperationsFragment's mPresenter field.
 * getPresenterFields returns a single field descriptor. That descriptor's providePresenter builds
 * a new MBonusOperationsPresenter, and its bind writes the presenter the library hands back into
 * the fragment.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MBonusOperationsFragment$$PresentersBinder extends PresenterBinder<MBonusOperationsFragment> {
    @Override
    public List<PresenterField<MBonusOperationsFragment>> getPresenterFields() {
        List<PresenterField<MBonusOperationsFragment>> presenters = new ArrayList<>(1);
        
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<MBonusOperationsFragment> {
        public mPresenterBinder() {
            // Names the target field and the presenter class; the second argument, the tag, is
            // left null.
            super("mPresenter", null, MBonusOperationsPresenter.class);
        }

        @Override
        public void bind(MBonusOperationsFragment target, MvpPresenter presenter) {
            target.mPresenter = (MBonusOperationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MBonusOperationsFragment delegated) {
            return new MBonusOperationsPresenter();
        }
    }
}
