/*
 * Tells the MVP library how TvProgramsTodayFragment gets its presenter. A single field entry,
 * tagged "mPresenter", builds a TvProgramsPresenter with no arguments and writes it into the
 * fragment's mPresenter field, casting the presenter it is handed.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TvProgramsTodayFragment$$PresentersBinder extends PresenterBinder<TvProgramsTodayFragment> {

	public class mPresenterBinder extends PresenterField<TvProgramsTodayFragment> {
		public mPresenterBinder() {
			super("mPresenter", null, TvProgramsPresenter.class);
		}

		@Override
		public void bind(TvProgramsTodayFragment target, MvpPresenter presenter) {
			target.mPresenter = (TvProgramsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(TvProgramsTodayFragment target) {
			return new TvProgramsPresenter();
		}
	}

	@Override
	public List<PresenterField<TvProgramsTodayFragment>> getPresenterFields() {
		// A fresh one-element list is built on each call, so callers never share it.
		return new ArrayList<PresenterField<TvProgramsTodayFragment>>(1) {{
			add(new mPresenterBinder());
		}};
	}

}
