package ru.zenrovik.android.tickets.ui.createOrder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * DO NOT EDIT!
 * GENERATED PRESENTER BINDER
 */
public class CreateOrderFragment$$PresentersBinder extends PresenterBinder<CreateOrderFragment> {

	@Override
	public List<PresenterField<CreateOrderFragment>> getPresenterFields() {
		List<PresenterField<CreateOrderFragment>> presenterFields = new ArrayList<PresenterField<CreateOrderFragment>>(1);

		{ // mPresenter
		    PresenterField<CreateOrderFragment> mPresenterField__ = new mPresenterBinder();



			presenterFields.add(mPresenterField__);
		} // mPresenter


		return presenterFields;
	}

	public class mPresenterBinder extends PresenterField<CreateOrderFragment> {

		public mPresenterBinder() {
			super("mPresenter", null, CreateOrderPresenter.class);
		}

		@Override
		public void bind(CreateOrderFragment target, MvpPresenter presenter) {
			target.mPresenter =  (CreateOrderPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CreateOrderFragment delegate) {
			return new CreateOrderPresenter();
		}
    }

}
