/*
 * Presenter for the pay-per-view purchase screen. The constructor injects the context and API
 * client from the app component, then keeps the CallbackResults it is given. It also holds a
 * loading flag that callers read and set.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import android.content.Context;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.rest.ApiMainImpl;

public class PurchasePPVPresenter extends BasePresenter<PurchasePPVView> {
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    private static final String TAG = "PurchasePPVPresenter";
    private CallbackResults purchaseEvent;
    private Offer lastOffer;

    public PurchasePPVPresenter(CallbackResults result) {
        // Injection happens in the constructor because the fragment creates this presenter with
        // new, not through the component.
        App.getAppComponent().inject(this);
        purchaseEvent = result;
    }

    /**
     * Starts false; only setLoadingState changes it.
     */
    private boolean loading = false;

    public boolean getLoadState() {
        return loading;
    }

    public void setLoadingState(boolean state) {
        loading = state;
    }
}
