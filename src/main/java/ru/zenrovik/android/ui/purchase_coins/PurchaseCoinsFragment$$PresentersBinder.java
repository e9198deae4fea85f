/*
 * Tells the MVP library which presenter fields the coins fragment has and how to fill them.
 * getPresenterFields returns one PresenterField per field. Each one names its field, creates its
 * presenter in providePresenter, and writes the presenter back into the fragment in bind.
 */
package ru.zenrovik.android.ui.purchase_coins;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.mvp.purchase.PurchasePresenter;

public class PurchaseCoinsFragment$$PresentersBinder extends PresenterBinder<PurchaseCoinsFragment>
{

	@Override
	public List<PresenterField<PurchaseCoinsFragment>> getPresenterFields()
	{
		// The capacity of 2 matches the two presenter fields declared on the fragment.
		List<PresenterField<PurchaseCoinsFragment>> presenters = new ArrayList<>(2);
		presenters.add(new mPresenterBinder());
		presenters.add(new mPresenterPurchaseBinder());
		return presenters;
	}

	public class mPresenterBinder extends PresenterField<PurchaseCoinsFragment>
	{
		public mPresenterBinder()
		{
			// The first argument is the fragment's field name as it stands, and the last is the
			// presenter class this field holds.
			super("mPresenter", null, PurchaseCoinsPresenter.class);
		}

		@Override
		public void bind(@NonNull PurchaseCoinsFragment target, @NonNull MvpPresenter presenter)
		{
			// The cast matches the class given to the constructor, which is also the only type
			// providePresenter below creates.
			target.mPresenter = (PurchaseCoinsPresenter) presenter;
		}

		@NonNull
		@Override
		public MvpPresenter<?> providePresenter(@NonNull PurchaseCoinsFragment delegated)
		{
			// Each call builds a new presenter, and the fragment passed in is not used to build
			// it.
			return new PurchaseCoinsPresenter();
		}
	}

	public class mPresenterPurchaseBinder extends PresenterField<PurchaseCoinsFragment>
	{
		public mPresenterPurchaseBinder()
		{
			// Same pattern as the binder above, for the presenter that runs billing transactions.
			super("mPresenterPurchase", null, PurchasePresenter.class);
		}

		@Override
		public void bind(@NonNull PurchaseCoinsFragment target, @NonNull MvpPresenter presenter)
		{
			target.mPresenterPurchase = (PurchasePresenter) presenter;
		}

		@NonNull
		@Override
		public MvpPresenter<?> providePresenter(@NonNull PurchaseCoinsFragment delegated)
		{
			return new PurchasePresenter();
		}
	}
}
