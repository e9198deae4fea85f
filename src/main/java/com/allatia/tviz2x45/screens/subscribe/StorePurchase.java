/*
 * Wraps one BillingClient for one product type. buy stores the caller's callback, connects, asks
 * the store for the sku's details and launches the purchase screen. The store then reports through
 * onPurchasesUpdated, which passes each purchased item to the stored callback. A non-OK result at
 * any step ends in showUnpaid with the store's debug message. consume and close act on the same
 * client; the owning activities call close from onDestroy.
 */
package com.allatia.tviz2x45.screens.subscribe;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allatia.tviz2x45.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Buys a product through the Play Billing client: connects to the store, looks the sku up and opens the store's
 * purchase screen. Each purchase made goes to the caller; any other answer of the store is shown as unpaid, with the
 * store's message.
 */
class StorePurchase implements PurchasesUpdatedListener {

    interface OnPurchase {
        void onPurchase(Purchase purchase);
    }

    private final Activity activity;
    private final String skuType;
    private final BillingClient client;
    /**
     * Callback of the latest buy. A later buy replaces it, so purchase updates go to whoever asked
     * last.
     */
    private OnPurchase onPurchase;

    /**
     * @param skuType BillingClient.SkuType.SUBS or INAPP
     */
    StorePurchase(Activity activity, String skuType) {
        this.activity = activity;
        this.skuType = skuType;
        // The billing library requires enablePendingPurchases before build; this object is
        // registered to receive purchase results.
        client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    void buy(String sku, OnPurchase onPurchase) {
        this.onPurchase = onPurchase;
        // A connection is started on each buy, and the query and launch run only from the setup
        // callback once it reports OK.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    showUnpaid(result.getDebugMessage());
                    return;
                }
                // Only one sku is asked for, under the type given at construction, so
                // details.get(0) below is the product wanted.
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(sku)).setType(skuType).build();
                client.querySkuDetailsAsync(params, (answer, details) -> {
                    // An OK code with null or empty details means the store returned nothing for
                    // this sku and type, and that too is shown as unpaid.
                    if (answer.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty()) {
                        showUnpaid(answer.getDebugMessage());
                        return;
                    }
                    BillingResult launched = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
                    // OK here only means the purchase screen opened. The purchase itself arrives
                    // later in onPurchasesUpdated.
                    if (launched.getResponseCode() != BillingClient.BillingResponseCode.OK) showUnpaid(launched.getDebugMessage());
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // the next purchase connects again
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A purchase the user cancels comes back with a code other than OK, so it also ends in the
        // unpaid dialog with the store's message.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            showUnpaid(result.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            // Only the PURCHASED state reaches the caller, so pending purchases are passed over
            // here. Without a stored callback the purchase is dropped.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && onPurchase != null) onPurchase.onPurchase(purchase);
        }
    }

    /**
     * Uses up a bought product (coins), so that it can be bought again.
     */
    void consume(Purchase purchase) {
        // The result callback is empty, so the caller never learns whether consuming succeeded.
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), (result, token) -> { });
    }

    void showUnpaid(String answer) {
        // The message is the format argument of purchase_unpaid. It comes from the store's debug
        // text or from the caller.
        new MaterialDialog.Builder(activity)
                .content(activity.getString(R.string.purchase_unpaid, answer))
                .positiveText(android.R.string.ok)
                .show();
    }

    void close() {
        // Ends the billing connection. Both activities call this from onDestroy.
        client.endConnection();
    }
}
