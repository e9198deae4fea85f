/*
 * Connects MainActivity's two @InjectPresenter fields to the MVP library. getPresenterFields
 * returns one PresenterField per field, each naming its field by tag and by presenter class. The
 * library calls providePresenter to create a presenter and bind to store it in the activity's
 * field. This is why those fields are package-visible and not private.
 */
package ru.zenrovik.android.ui.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.mvp.purchase.PurchasePresenter;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {
    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below.
        List<PresenterField<MainActivity>> presenters = new ArrayList<>(2);

        presenters.add(new mPresenterBinder());
        presenters.add(new mPresenterPurchaseBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<MainActivity> {
        public mPresenterBinder() {
            super("mPresenter", null, MainActivityPresenter.class);
        }

        @Override
        public void bind(final MainActivity target, final MvpPresenter presenter) {
            // The cast is to MainActivityPresenter, the same class that is passed to super and
            // created in providePresenter.
            target.mPresenter = (MainActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final MainActivity target) {
            return new MainActivityPresenter();
        }
    }
    public class mPresenterPurchaseBinder extends PresenterField<MainActivity> {
        public mPresenterPurchaseBinder() {
            super("mPresenterPurchase", null, PurchasePresenter.class);
        }

        @Override
        public void bind(final MainActivity target, final MvpPresenter presenter) {
            // Writes straight into the activity's package-private field, which the activity then
            // uses as its purchase presenter.
            target.mPresenterPurchase = (PurchasePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final MainActivity target) {
            return new PurchasePresenter();
        }
    }
}
