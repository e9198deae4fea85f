/*
 * Presenter for the checkout screen. It is created with new by the presenters binder, so its
 * constructor pulls its fields from the app component itself. The navigation calls the fragment
 * makes are inherited from BasePresenter.
 */
package ru.zenrovik.android.shop.ui.web;

import android.content.Context;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ShopPurchasePresenter extends BasePresenter<ShopPurchaseView> {
    private static final String TAG = "ShopPurchasePresenter";
    private boolean load = false;

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    public ShopPurchasePresenter() {
        App.getAppComponent().inject(this);
    }
}
