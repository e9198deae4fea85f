/*
 * Wires the two Moxy presenters of PurchaseVariantsFragment. getPresenterFields returns one
 * PresenterField per annotated field. Each field names its tag, presenter id and class, creates a
 * fresh presenter in providePresenter and, in bind, writes it into the fragment's package-private
 * field. Moxy calls providePresenter when no stored presenter exists for the tag, then calls bind.
 */
package ru.zenrovik.android.ui.purchase_variants;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.mvp.purchase.PurchasePresenter;

public class PurchaseVariantsFragment$$PresentersBinder extends PresenterBinder<PurchaseVariantsFragment> {
    @Override
    public List<PresenterField<PurchaseVariantsFragment>> getPresenterFields() {
        // Capacity two matches the two presenter fields added below.
        List<PresenterField<PurchaseVariantsFragment>> presenters = new ArrayList<>(2);

        presenters.add(new mPresenterBinder());

        presenters.add(new mPresenterPurchaseBinder());

        return presenters;
    }

    public class mPresenterPurchaseBinder extends PresenterField<PurchaseVariantsFragment> {
        public mPresenterPurchaseBinder() {
            // The tag is the field name and the presenter id is null; the last argument is the
            // presenter class.
            super("mPresenterPurchase", null, PurchasePresenter.class);
        }

        @Override
        public void bind(PurchaseVariantsFragment target, MvpPresenter presenter) {
            // The cast holds because this field's providePresenter only creates PurchasePresenter
            // instances.
            target.mPresenterPurchase = (PurchasePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PurchaseVariantsFragment delegated) {
            return new PurchasePresenter();
        }
    }

    public class mPresenterBinder extends PresenterField<PurchaseVariantsFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, PurchaseVariantsPresenter.class);
        }

        @Override
        public void bind(PurchaseVariantsFragment target, MvpPresenter presenter) {
            // Writes to the package-private mPresenter field, which is why this binder sits in the
            // fragment's package.
            target.mPresenter = (PurchaseVariantsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PurchaseVariantsFragment delegated) {
            return new PurchaseVariantsPresenter();
        }
    }
}
