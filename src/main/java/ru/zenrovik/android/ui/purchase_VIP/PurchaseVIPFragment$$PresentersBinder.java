/*
 * Fills the fragment's mPresenter field for the Moxy library. getPresenterFields hands over one
 * descriptor. Its providePresenter asks the fragment for a new presenter, and its bind stores the
 * result back into the fragment.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PurchaseVIPFragment$$PresentersBinder extends PresenterBinder<ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment> {
    @Override
    public List<PresenterField<ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment>> getPresenterFields() {
        List<PresenterField<ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment>> list = 
                new ArrayList<PresenterField<ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment>>(1);

        // There is one entry because mPresenter is the fragment's only presenter field.
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder 
            extends PresenterField<ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment> {
        public mPresenterBinder() {
            // Passes the tag "mPresenter", no presenter id, and the class the library is to
            // create.
            super("mPresenter", null, ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter.class);
        }

        @Override
        public void bind(ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment target, 
                         MvpPresenter presenter) {
            // The cast fails for any presenter that is not a PurchaseVIPPresenter.
            target.mPresenter = (ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(
                ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment target) {
            return target.providePresenter();
        }
    }
}
