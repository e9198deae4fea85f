/*
 * Tells the Moxy library how to fill OnAirPPVFragment's presenter: one field, mPresenter, with no
 * tag and type OnAirPPVPresenter. The library calls providePresenter when it needs a new presenter
 * and bind to store it in the fragment.
 */
package ru.zenrovik.android.ui.onair_ppv;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OnAirPPVFragment$$PresentersBinder extends PresenterBinder<OnAirPPVFragment>
{
	@Override
	public List<PresenterField<OnAirPPVFragment>> getPresenterFields()
	{
		List<PresenterField<OnAirPPVFragment>> presenters = new ArrayList<>(1);
		
		presenters.add(new mPresenterBinder());
		return presenters;
	}

	public class mPresenterBinder extends PresenterField<OnAirPPVFragment>
	{
		public mPresenterBinder()
		{
			// The name matches the field written in bind; the null tag leaves the tag choice to
			// the library.
			super("mPresenter", null, OnAirPPVPresenter.class);
		}

		@Override
		public void bind(OnAirPPVFragment target, MvpPresenter presenter)
		{
			// The field is package-private in OnAirPPVFragment, so this class in the same package
			// can assign it directly.
			target.mPresenter = (OnAirPPVPresenter)presenter;
		}
		
		@Override
		public MvpPresenter<?> providePresenter(OnAirPPVFragment target)
		{
			return new OnAirPPVPresenter();
		}
	}

}
