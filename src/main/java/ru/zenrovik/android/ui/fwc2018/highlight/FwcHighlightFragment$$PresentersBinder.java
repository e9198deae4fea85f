/*
 * Tells the Moxy library how to fill the fragment's mPresenter field. getPresenterFields returns a
 * single PresenterField that gives the field name, a null tag and the presenter class.
 * providePresenter builds a new FwcHighlightPresenter when the library needs one. bind stores
 * whichever instance the library hands back into the fragment.
 */
package ru.zenrovik.android.ui.fwc2018.highlight;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcHighlightFragment$$PresentersBinder extends PresenterBinder<FwcHighlightFragment> {

    public class mPresenterBinder extends PresenterField<FwcHighlightFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, FwcHighlightPresenter.class);
        }

        @Override
        public void bind(FwcHighlightFragment target, MvpPresenter presenter) {
            target.mPresenter = (FwcHighlightPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FwcHighlightFragment target) {
            return new FwcHighlightPresenter();
        }
    }

    @Override
    public List<PresenterField<FwcHighlightFragment>> getPresenterFields() {
        // The initial capacity of 1 matches the single presenter field this fragment declares.
        List<PresenterField<FwcHighlightFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }
}
