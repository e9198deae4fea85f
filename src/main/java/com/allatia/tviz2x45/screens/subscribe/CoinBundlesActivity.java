package com.allatia.tviz2x45.screens.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.screens.base.BaseActivity;

import java.util.ArrayList;

/**
 * The coin bundles on sale. No store billing is available here, so a purchase always ends unpaid.
 */
public class CoinBundlesActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinBundlesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.coin_bundles_title);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<SubscribeItem> items = Model.get.getCoinBundles();
        recyclerView.setAdapter(new CoinBundlesAdapter(items == null ? new ArrayList<>() : items, this::onBuy));
        setContentView(recyclerView);
    }

    private void onBuy(View v) {
        new MaterialDialog.Builder(this)
                .content(R.string.purchase_unpaid)
                .positiveText(android.R.string.ok)
                .show();
    }
}
