/*
 * Tells Moxy which presenter fields ProductOfferFragment holds and how to fill them.
 * getPresenterFields returns one PresenterField per annotated field, two in all. For each field,
 * Moxy asks providePresenter for an instance when it needs one and then calls bind to store it in
 * the fragment. bind writes the fields directly, so they must stay visible from this package.
 */
package ru.zenrovik.android.ui.product_offer;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.mvp.purchase.PurchasePresenter;

// Generated code from Moxy. Do not modify!
public class ProductOfferFragment$$PresentersBinder extends PresenterBinder<ru.zenrovik.android.ui.product_offer.ProductOfferFragment>
{
	@Override
	public List<PresenterField<ru.zenrovik.android.ui.product_offer.ProductOfferFragment>> getPresenterFields()
	{
		// Capacity 2 matches the two fields added below.
		List<PresenterField<ru.zenrovik.android.ui.product_offer.ProductOfferFragment>> result = new ArrayList<>(2);
		result.add(new mPresenterBinder());
		result.add(new mPresenterPurchaseBinder());
		return result;
	}

	public class mPresenterBinder extends PresenterField<ru.zenrovik.android.ui.product_offer.ProductOfferFragment>
	{
		public mPresenterBinder()
		{
			// The tag string names the fragment field; the class tells Moxy which presenter type
			// the field holds.
			super("mPresenter", null, ProductOfferPresenter.class);
		}

		@Override
		public void bind(ru.zenrovik.android.ui.product_offer.ProductOfferFragment target, MvpPresenter presenter)
		{
			// The cast succeeds because providePresenter for this field only ever creates a
			// ProductOfferPresenter.
			target.mPresenter = (ProductOfferPresenter) presenter;
		}

		@Override
		public  MvpPresenter<?> providePresenter(ru.zenrovik.android.ui.product_offer.ProductOfferFragment delegateActivity)
		{
			// A new presenter built with its no-argument constructor, so it receives nothing from
			// the fragment.
			return new ProductOfferPresenter();
		}
	}

	public class mPresenterPurchaseBinder extends PresenterField<ru.zenrovik.android.ui.product_offer.ProductOfferFragment>
	{
		public mPresenterPurchaseBinder()
		{
			super("mPresenterPurchase", null, PurchasePresenter.class);
		}

		@Override
		public void bind(ru.zenrovik.android.ui.product_offer.ProductOfferFragment target, MvpPresenter presenter)
		{
			target.mPresenterPurchase = (PurchasePresenter) presenter;
		}

		@Override
		public  MvpPresenter<?> providePresenter(ru.zenrovik.android.ui.product_offer.ProductOfferFragment delegateActivity)
		{
			return new PurchasePresenter();
		}
	}

}
