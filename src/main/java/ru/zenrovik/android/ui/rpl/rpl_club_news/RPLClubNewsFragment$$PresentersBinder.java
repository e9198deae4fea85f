/*
 * Tells Moxy how to give RPLClubNewsFragment its presenter: getPresenterFields returns a single
 * field description, whose providePresenter builds a new RPLNewsPresenter and whose bind casts it
 * and writes it into the fragment's mPresenter.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_news;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter;

public class RPLClubNewsFragment$$PresentersBinder extends PresenterBinder<RPLClubNewsFragment> {
    @Override
    public List<PresenterField<RPLClubNewsFragment>> getPresenterFields() {
        List<PresenterField<RPLClubNewsFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<RPLClubNewsFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, RPLNewsPresenter.class);
        }

        @Override
        public void bind(RPLClubNewsFragment target, MvpPresenter presenter) {
            // Writes the field directly, so mPresenter must stay non-private and in this package.
            target.mPresenter = (RPLNewsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLClubNewsFragment delegated) {
            return new RPLNewsPresenter();
        }
    }
}
