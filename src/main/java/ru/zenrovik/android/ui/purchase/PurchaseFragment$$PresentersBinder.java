/*
 * Binds the fragment's mPresenter field for the MVP library. getPresenterFields hands back one
 * field descriptor: its providePresenter makes a new PurchaseFPresenter, and its bind stores the
 * presenter it is given into the fragment's field.
 */
package ru.zenrovik.android.ui.purchase;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFragment$$PresentersBinder extends PresenterBinder<PurchaseFragment> {

    @Override
    public List<PresenterField<PurchaseFragment>> getPresenterFields() {
        // The capacity of 1 matches the single field added below.
        List<PresenterField<PurchaseFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<PurchaseFragment> {
        public mPresenterBinder()
        {
            super("mPresenter",
                    null,
                    PurchaseFPresenter.class);
        }

        @Override
        public void bind(PurchaseFragment target, MvpPresenter presenter)
        {
            // The cast expects a PurchaseFPresenter, which is the type providePresenter makes.
            target.mPresenter = (PurchaseFPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PurchaseFragment delegated)
        {
            return new PurchaseFPresenter();
        }
    }
}
