/*
 * Tells Moxy how to create and inject RPLMatchTeamFragment's only presenter field.
 * getPresenterFields returns one entry. That entry's providePresenter builds a new
 * RPLMatchTeamPresenter, and its bind writes the presenter into the fragment's mPresenter.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLMatchTeamFragment$$PresentersBinder extends PresenterBinder<RPLMatchTeamFragment>
{
    @Override
    public List<PresenterField<RPLMatchTeamFragment>> getPresenterFields()
    {
        List<PresenterField<RPLMatchTeamFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }


    public class mPresenterBinder extends PresenterField<RPLMatchTeamFragment>
    {
        public mPresenterBinder()
        {
            // Passes the field name, no tag (null), and the presenter class the field holds.
            super("mPresenter", null, RPLMatchTeamPresenter.class);
        }

        @Override
        public void bind(RPLMatchTeamFragment target, MvpPresenter presenter)
        {
            // The cast matches the type providePresenter below returns.
            target.mPresenter = (RPLMatchTeamPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(RPLMatchTeamFragment target)
        {
            return new RPLMatchTeamPresenter();
        }
    }
}
