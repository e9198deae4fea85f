/*
 * Lists the coin bundles from Model and buys the one whose row is tapped. onBuy takes the
 * SubscribeItem from the row's tag, StorePurchase buys it as an in-app product, and the store
 * receipt goes to Api.postCoinBundle. Only once the backend accepts is the purchase consumed, the
 * signed user's coin count replaced and the list redrawn. The StorePurchase is made in onCreate
 * and closed in onDestroy, so its billing connection lives as long as the activity.
 */
package com.allatia.tviz2x45.screens.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.screens.base.BaseActivity;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

/**
 * The coin bundles on sale. A bundle is bought in the store, and the purchase is posted to the
 * backend, which adds the coins.
 */
public class CoinBundlesActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinBundlesActivity.class));
    }

    private StorePurchase store;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.coin_bundles_title);
        recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<SubscribeItem> items = Model.get.getCoinBundles();
        // A null list from the model becomes an empty one, so the adapter is always given a list.
        recyclerView.setAdapter(new CoinBundlesAdapter(items == null ? new ArrayList<>() : items, this::onBuy));
        setContentView(recyclerView);
        store = new StorePurchase(this, BillingClient.SkuType.INAPP);
    }

    @Override
    protected void onDestroy() {
        store.close();
        super.onDestroy();
    }

    private void onBuy(View v) {
        // The row's tag must hold a SubscribeItem; its sku names the product both to the store and
        // to the backend.
        String sku = ((SubscribeItem) v.getTag()).sku;
        store.buy(sku, purchase -> Api.get.postCoinBundle(sku, purchase.getOriginalJson(), answer -> {
            // A null answer is treated as a refusal with a fixed message; otherwise the backend's
            // own error text is shown.
            if (answer == null || answer.error != null) {
                store.showUnpaid(answer == null ? getString(R.string.purchase_refused) : answer.error.getMessage());
            } else {
                // Consuming only after the backend accepted lets the same bundle be bought again.
                // On a refusal the purchase stays unconsumed.
                store.consume(purchase);
                // The balance is set to the backend's figure, not increased locally.
                TvizApplication.socialController.getSignedUser().coins = answer.coins;
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }));
    }
}
