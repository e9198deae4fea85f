/*
 * Tells Moxy how to create the fragment's one presenter field and how to assign it.
 * getPresenterFields returns a single PresenterField; the framework asks it for a new presenter
 * through providePresenter and then stores that presenter in the fragment through bind.
 */
package ru.zenrovik.android.ui.fwc2018.clubGames;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcClubGamesInfoTabFragment$$PresentersBinder extends PresenterBinder<FwcClubGamesInfoTabFragment> {

	public class mPresenterBinder extends PresenterField<FwcClubGamesInfoTabFragment>
	{
		public mPresenterBinder()
		{
			// Registers the field under the name "mPresenter", with FwcClubGamesInfoTabPresenter
			// as the presenter class.
			super("mPresenter", null, FwcClubGamesInfoTabPresenter.class);
		}

		@Override
		public void bind(FwcClubGamesInfoTabFragment target, MvpPresenter presenter)
		{
			// Writes the field directly, so mPresenter must stay reachable from this package and
			// the cast must match its type.
			target.mPresenter = (FwcClubGamesInfoTabPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(FwcClubGamesInfoTabFragment target)
		{
			// Builds a new presenter with its no-argument constructor, which runs its own
			// dependency injection.
			return new FwcClubGamesInfoTabPresenter();
		}
	}

	@Override
	public List<PresenterField<FwcClubGamesInfoTabFragment>> getPresenterFields()
	{
		List<PresenterField<FwcClubGamesInfoTabFragment>> presenters = new ArrayList<PresenterField<FwcClubGamesInfoTabFragment>>(1);

		presenters.add(new mPresenterBinder());

		return presenters;
	}
}
