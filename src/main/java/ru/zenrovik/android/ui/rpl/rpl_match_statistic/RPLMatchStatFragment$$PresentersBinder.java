/*
 * Lets the MVP library find and fill the fragment's presenter field. getPresenterFields returns
 * one descriptor, which creates a new RPLMatchStatPresenter when one is needed and writes it into
 * the fragment.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for {@link RPLMatchStatFragment}'s presenter's binding
 */
public class RPLMatchStatFragment$$PresentersBinder extends PresenterBinder<RPLMatchStatFragment> {

    @Override
    public List<PresenterField<RPLMatchStatFragment>> getPresenterFields() {
        List<PresenterField<RPLMatchStatFragment>> presenters = new ArrayList<>(1);
        mPresenterBinder presenterBinder = new mPresenterBinder();
        presenters.add(presenterBinder);
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<RPLMatchStatFragment> {
        public mPresenterBinder() {
            // The tag "mPresenter" names the target field, and the class argument tells the
            // library which presenter type that field holds.
            super(
                    "mPresenter",
                    null,
                    RPLMatchStatPresenter.class
            );
        }

        @Override
        public void bind(RPLMatchStatFragment target, MvpPresenter presenter) {
            // Assigns the field directly, which works because the fragment's field has package
            // access and this class is in the same package.
            target.mPresenter = (RPLMatchStatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLMatchStatFragment target) {
            return new RPLMatchStatPresenter();
        }
    }

}
