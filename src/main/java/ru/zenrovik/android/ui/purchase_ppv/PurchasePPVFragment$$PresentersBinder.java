/*
 * Tells Moxy how to fill PurchasePPVFragment's presenter field. getPresenterFields returns one
 * binder for mPresenter. That binder obtains the instance from the fragment's providePresenter and
 * writes it back into the field.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PurchasePPVFragment$$PresentersBinder extends PresenterBinder<ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment> {
    @Override
    public List<PresenterField<ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment>> getPresenterFields() {
        ArrayList<PresenterField<ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment>> presenters = new ArrayList<PresenterField<ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment>>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment> {
        public mPresenterBinder() {
            // Passes the field name, no tag, and the presenter class the field must hold.
            super("mPresenter", null, PurchasePPVPresenter.class);
        }

        @Override
        public void bind(ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment target, MvpPresenter presenter) {
            // This direct assignment compiles only because mPresenter is not private in the
            // fragment and both classes share a package.
            target.mPresenter = (PurchasePPVPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment target) {
            return target.providePresenter();
        }
    }
}
