/*
 * Connects ArenaFragment to its presenter through the MVP library's binder: getPresenterFields
 * returns a list holding one field descriptor, which creates a fresh ArenaPresenter when the
 * library asks for one and writes the presenter it is handed into the fragment's package-visible
 * mPresenter field.
 */
package ru.zenrovik.android.tickets.ui.arena;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ArenaFragment$$PresentersBinder extends PresenterBinder<ArenaFragment> {
    @Override
    public List<PresenterField<ArenaFragment>> getPresenterFields() {
        List<PresenterField<ArenaFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());

        return list;
    }

    /**
     * Describes the single presenter field, named "mPresenter" with presenter class
     * ArenaPresenter.
     */
    public class mPresenterBinder extends PresenterField<ArenaFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ArenaPresenter.class);
        }

        @Override
        public void bind(ArenaFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back an ArenaPresenter, such as the one
            // providePresenter returned.
            target.mPresenter = (ArenaPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ArenaFragment delegated) {
            return new ArenaPresenter();
        }
    }
}
