/*
 * Shows a settings dialog for one card. onCreateView decodes the card from a JSON argument and
 * fills the list with an adapter built from it. A handler that reposts itself refreshes the list
 * every thirty seconds until the view is destroyed. On each pause, the adapter's selected server
 * items are sent through the push API under the card's id.
 */
package com.allatia.tviz2x45.screens.settings;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.rest.PushApi;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class SettingsFragment extends TabletDialogFragment {
    public static final String FULL_CARD = "full_card";
    @Bind(R.id.alarms_recyclerView)
    RecyclerView recyclerView;
    private FullCard mFullCard;
    private Handler mHandler;

    /**
     * The card arrives as a JSON string under FULL_CARD; onCreateView decodes it with Gson, so the
     * fragment must be created here for getArguments to hold it.
     */
    public static SettingsFragment instance(String fullCard) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FULL_CARD, fullCard);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getDialogTitle() {
        return getString(getTitleRes());
    }

    public int getTitleRes() {
        return R.string.settings;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alarm, container, false);
        ButterKnife.bind(this, rootView);

        mFullCard = new Gson().fromJson(getArguments().getString(FULL_CARD), FullCard.class);

        // On phones the existing padding is kept and the navigation bar height is added to the
        // bottom padding only.
        if (!UtilsMethods.isTablet()) {
            final int bottomNavigationBar = UtilsMethods.getNavigationBarHeight(getActivity());
            recyclerView.setPadding(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    recyclerView.getPaddingBottom() + bottomNavigationBar);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SettingsAdapter(getActivity(), mFullCard));

        // The runnable reposts itself on the same handler after each run, so the refresh repeats
        // every 30 s until removeCallbacksAndMessages clears it in onDestroyView.
        final Handler handler = new Handler();
        mHandler = handler;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.getAdapter().notifyDataSetChanged();
                handler.postDelayed(this, HALF_MINUTE);
            }
        }, HALF_MINUTE);

        NewGA.sendScreenName("Notification");

        return rootView;
    }

    /**
     * 30 * 1000 = 30000 milliseconds between list refreshes.
     */
    final private int HALF_MINUTE = 30 * 1000;

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, which stops the repeating
        // refresh; the check covers a view that was never created.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving runs on every pause, not only when the dialog closes.
        saveSettingsServer();
    }

    private void saveSettingsServer() {
        String[] selected = ((SettingsAdapter) recyclerView.getAdapter()).getSelectedServerItems();

        // An empty selection makes no call.
        if (selected.length > 0)
            PushApi.get.addCardSettings(mFullCard.getId(), selected);
    }
}
