/*
 * Tells the MVP library how to fill MBonusShopFragment's mPresenter field. getPresenterFields
 * returns a list with a single field descriptor. That descriptor's providePresenter builds a new
 * MBonusShopPresenter, and its bind casts the presenter handed back and stores it on the fragment.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MBonusShopFragment$$PresentersBinder extends PresenterBinder<MBonusShopFragment> {

    @Override
    public List<PresenterField<MBonusShopFragment>> getPresenterFields() {
        List<PresenterField<MBonusShopFragment>> presenters = new ArrayList<PresenterField<MBonusShopFragment>>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<MBonusShopFragment> {
        public mPresenterBinder() {
            // The field tag "mPresenter", a null presenter id and the presenter class identify
            // this slot to the library.
            super("mPresenter", null, MBonusShopPresenter.class);
        }

        @Override
        public void bind(MBonusShopFragment target, MvpPresenter presenter) {
            target.mPresenter = (MBonusShopPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MBonusShopFragment delegated) {
            return new MBonusShopPresenter();
        }
    }
}
