/*
 * Lists every player of one team in a vertical RecyclerView. The team arrives as a JSON string in
 * the arguments, and onCreateView parses it with Gson before building a BestPlayerAdapter from its
 * players.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.player.MonthPlayers;

public class BestPlayerMoreFragment extends Fragment {
    public static final String EXTRAS_TEAM_JSON = "extras_team_json";
    private MonthPlayers.Team team;
    private RecyclerView recyclerView;

    public static BestPlayerMoreFragment instance(String json) {
        BestPlayerMoreFragment f = new BestPlayerMoreFragment();
        Bundle args = new Bundle();
        args.putString(EXTRAS_TEAM_JSON, json);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_best_payer_more, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        try {
            // A missing argument falls back to "{}", which parses into a Team whose player list is
            // null, so no adapter is set. Parse failures are swallowed and leave team null, so the
            // list stays empty.
            String teamJson = getArguments().getString(EXTRAS_TEAM_JSON, "{}");
            team = new Gson().fromJson(teamJson, MonthPlayers.Team.class);
        } catch (Exception e) {
        }
        // The adapter is set only when there is at least one player.
        if (team != null && team.items != null && team.items.size() >= 1) {
            initAdapter();
        }
        return rootView;
    }

    private void initAdapter() {
        // Relies on the check in onCreateView that team and its items are non-null.
        BestPlayerAdapter adapter = new BestPlayerAdapter(team.items);
        recyclerView.setAdapter(adapter);
    }

}
