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
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.screens.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The subscriptions that include one channel (all of them without a channel). No store billing
 * is available here, so a purchase always ends unpaid.
 */
public class SubscribeListActivity extends BaseActivity {

    private static final String EXTRAS_CHANNEL = "extras_channel_json";

    public static void start(Context context, Channel channel) {
        Intent intent = new Intent(context, SubscribeListActivity.class);
        if (channel != null) intent.putExtra(EXTRAS_CHANNEL, new Gson().toJson(channel));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.subscribe_list_title);
        String json = getIntent().getStringExtra(EXTRAS_CHANNEL);
        ArrayList<Channel> channels = new ArrayList<>();
        if (json != null) channels.add(new Gson().fromJson(json, Channel.class));
        ArrayList<SubscribeItem> items = json == null
                ? Model.get.getAvailableSubs() : Model.get.getAvailableSubs(channels);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SubscribeAdapter(items == null ? new ArrayList<>() : items, this::onBuy));
        setContentView(recyclerView);
    }

    private void onBuy(View v) {
        new MaterialDialog.Builder(this)
                .content(R.string.purchase_unpaid)
                .positiveText(android.R.string.ok)
                .show();
    }
}
