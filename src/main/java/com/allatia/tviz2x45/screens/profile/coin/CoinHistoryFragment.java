/*
 * Shows the signed-in user's coin balance and a list of past coin actions, with a button that
 * opens the coin bundle screen. onCreateView inflates and binds the views and wires the button, so
 * it must run before onResume touches any bound field. Each onResume first shows the balance
 * cached on the signed user, then requests the coin history off the main thread. The reply is
 * handled on the main thread and replaces the balance and the list contents. initCoinsColor sets
 * the balance color each time the balance text changes.
 */
package com.allatia.tviz2x45.screens.profile.coin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.CoinsHistory;
import com.allatia.tviz2x45.screens.base.BaseFragment;
import com.allatia.tviz2x45.screens.subscribe.CoinBundlesActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoinHistoryFragment extends BaseFragment {

    @Bind(R.id.countTextView)
    TextView coinsTextView;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.progress)
    View progress;

    @Bind(R.id.add)
    View addCoins;

    @Bind(R.id.noItemsStub)
    View noItemsStub;

    public static CoinHistoryFragment instance() {
        return new CoinHistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coin_history, container, false);
        ButterKnife.bind(this, rootView);
        addCoins.setOnClickListener(v -> CoinBundlesActivity.start(getActivity()));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        SignedUser user = TvizApplication.socialController.getSignedUser();
        // The cached balance keeps the screen from sitting blank while the request runs, and it
        // stays in place if the request fails or returns null.
        initCoinsColor(user.coins);
        coinsTextView.setText(String.valueOf(user.coins));

        // The spinner shows and the list hides until a reply or an error arrives; both handlers
        // hide the spinner again.
        progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // The request is composed with bindToLifecycle before scheduling; work runs on a new
        // thread and results are observed on the main thread, where views may be touched.
        Api.get.getCoinsHistory()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CoinsHistory o) -> {
                    progress.setVisibility(View.GONE);
                    // A null reply only shows the empty stub; the list stays hidden and the cached
                    // balance is kept.
                    if (o == null) {
                        noItemsStub.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        // A fresh layout manager and adapter are set on every resume, so the list
                        // always reflects the latest reply.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(new CoinsHistoryAdapter(o.actions));
                        coinsTextView.setText(String.valueOf(o.coins));
                        initCoinsColor(o.coins);
                        // The stub also covers an empty history: with null actions or actions of
                        // size 0 it is visible over the empty list, otherwise it is hidden.
                        noItemsStub.setVisibility(o.actions == null || o.actions.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, throwable -> {
                    progress.setVisibility(View.GONE);
                    noItemsStub.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Exactly zero coins gives gray text, and any other value, negative included, gives green; for
     * example 0 is gray and 15 is green.
     */
    public void initCoinsColor(int coins) {
        if (coins == 0) {
            coinsTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_gray));
        } else {
            coinsTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_green));
        }
    }
}
