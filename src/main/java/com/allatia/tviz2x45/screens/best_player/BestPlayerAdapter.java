/*
 * Binds one team's player list to rows inflated from item_player, all of one view type.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.player.PlayerItem;

import java.util.ArrayList;

/**
 * One team's players with their places and points.
 */
public class BestPlayerAdapter extends RecyclerView.Adapter<ViewHolderPlayer> {

    /**
     * The owner's list is kept by reference, so later changes show only after a notify call; it
     * must not be null, since getItemCount reads its size.
     */
    private final ArrayList<PlayerItem> mItems;

    public BestPlayerAdapter(ArrayList<PlayerItem> items) {
        mItems = items;
    }

    @Override
    public ViewHolderPlayer onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is one type; every holder is made in TYPE_PLACE mode
        // with null as the third argument.
        return new ViewHolderPlayer(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false), ViewHolderPlayer.TYPE_PLACE, null);
    }

    @Override
    public void onBindViewHolder(ViewHolderPlayer holder, int position) {
        holder.init(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
