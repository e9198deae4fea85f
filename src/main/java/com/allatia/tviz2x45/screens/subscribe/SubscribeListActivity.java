/*
 * Lists the subscriptions on sale, narrowed to one channel when that channel arrives as JSON in
 * the intent, and buys a tapped one through StorePurchase as a subscription. The store receipt is
 * posted to Api.postSubscription. A non-null channel list back means success: the user's data is
 * fetched again and the screen closes. StorePurchase is made in onCreate and closed in onDestroy.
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
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.screens.base.BaseActivity;
import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The subscriptions that include one channel (all of them without a channel). A subscription is
 * bought in the store, and the purchase is posted to the backend.
 */
public class SubscribeListActivity extends BaseActivity {

    private static final String EXTRAS_CHANNEL = "extras_channel_json";

    private StorePurchase store;

    public static void start(Context context, Channel channel) {
        Intent intent = new Intent(context, SubscribeListActivity.class);
        // The channel travels as Gson JSON under EXTRAS_CHANNEL. A null channel adds no extra, and
        // onCreate reads that as all subscriptions.
        if (channel != null) intent.putExtra(EXTRAS_CHANNEL, new Gson().toJson(channel));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.subscribe_list_title);
        String json = getIntent().getStringExtra(EXTRAS_CHANNEL);
        ArrayList<Channel> channels = new ArrayList<>();
        // The channel is rebuilt from the JSON with Gson, so Channel must round-trip through it
        // field for field.
        if (json != null) channels.add(new Gson().fromJson(json, Channel.class));
        // The branch depends on whether the extra is present, not on the list. A one-channel list
        // goes to the filtering overload, and a missing extra goes to the unfiltered one.
        ArrayList<SubscribeItem> items = json == null
                ? Model.get.getAvailableSubs() : Model.get.getAvailableSubs(channels);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null list from the model becomes an empty one, so the adapter is always given a list.
        recyclerView.setAdapter(new SubscribeAdapter(items == null ? new ArrayList<>() : items, this::onBuy));
        setContentView(recyclerView);
        store = new StorePurchase(this, BillingClient.SkuType.SUBS);
    }

    @Override
    protected void onDestroy() {
        store.close();
        super.onDestroy();
    }

    private void onBuy(View v) {
        // The row's tag must hold a SubscribeItem, whose sku names the product both in the store
        // and to the backend.
        String sku = ((SubscribeItem) v.getTag()).sku;
        store.buy(sku, purchase -> Api.get.postSubscription(sku, purchase.getOriginalJson(), channels -> {
            // Only a null answer counts as a refusal. Unlike coin bundles, nothing is consumed
            // here, since subscriptions are not consumable products.
            if (channels == null) {
                store.showUnpaid(getString(R.string.purchase_refused));
            } else {
                // the user's subscriptions are read again
                TvizApplication.socialController.regetUserData(null);
                // The screen closes only on success, so after a refusal the list stays open for
                // another try.
                finish();
            }
        }));
    }
}
