/*
 * Lets Moxy find and create the single presenter field of FwcGroupInfoTabFragment:
 * getPresenterFields returns one binder for mPresenter, which creates a new
 * FwcGroupInfoTabPresenter and later assigns it to the fragment's field.
 */
package ru.zenrovik.android.ui.fwc2018.groupInfo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcGroupInfoTabFragment$$PresentersBinder extends PresenterBinder<FwcGroupInfoTabFragment> {

	@Override
	public List<PresenterField<FwcGroupInfoTabFragment>> getPresenterFields() {
		// Sized 1 because the fragment has exactly one injected presenter.
		List<PresenterField<FwcGroupInfoTabFragment>> list = new ArrayList<>(1);

		list.add(new mPresenterBinder());
		return list;
	}

	public class mPresenterBinder extends PresenterField<FwcGroupInfoTabFragment> {

		public mPresenterBinder() {
			super("mPresenter", null, ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter.class);
		}

		@Override
		public void bind(FwcGroupInfoTabFragment target, MvpPresenter presenter) {
			// The cast holds because providePresenter below only ever creates
			// FwcGroupInfoTabPresenter.
			target.mPresenter = (ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(FwcGroupInfoTabFragment target) {
			return new ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter();
		}
	}

}
