/*
 * Presenter for the purchase screen. Its constructor injects apiMain and mContext through the app
 * component, so both are set as soon as it is created. The back and navigation calls the fragment
 * makes come from BasePresenter.
 */
package ru.zenrovik.android.shop.ui.purchase;

import android.content.Context;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ShopPurchaseV1Presenter extends BasePresenter<ShopPurchaseV1View> {
	private static final String TAG = "ShopPurchasePresenter";

	@Inject
	protected ApiMainImpl apiMain;
	@Inject
    protected Context mContext;


	private boolean load = false;


	public ShopPurchaseV1Presenter() {
		App.getAppComponent().inject(this);
	}
}
