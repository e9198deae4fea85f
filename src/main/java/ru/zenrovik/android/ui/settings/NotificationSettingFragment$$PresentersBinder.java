/*
 * Tells the Moxy MVP library which presenter fields NotificationSettingFragment has: one,
 * mPresenter. The framework calls providePresenter to build a NotificationSettingPresenter when it
 * needs one, then calls bind to write it into the fragment's package-visible field.
 */
package ru.zenrovik.android.ui.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class NotificationSettingFragment$$PresentersBinder extends PresenterBinder<NotificationSettingFragment> {

	public class mPresenterBinder extends PresenterField<NotificationSettingFragment> {
		public mPresenterBinder() {
			super("mPresenter", null, NotificationSettingPresenter.class);
		}

		@Override
		public void bind(NotificationSettingFragment target, MvpPresenter presenter) {
			target.mPresenter = (NotificationSettingPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(NotificationSettingFragment target) {
			// Builds the presenter with no arguments; its constructor injects its own
			// dependencies.
			return new NotificationSettingPresenter();
		}
	}

	@Override
	public List<PresenterField<NotificationSettingFragment>> getPresenterFields() {
		List<PresenterField<NotificationSettingFragment>> presenters = new ArrayList<>(1);
		presenters.add(new mPresenterBinder());
		return presenters;
	}
}
