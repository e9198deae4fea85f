/*
 * Shows the players of a best-player poll as a list and lets the user cast one vote. The fragment
 * passes in the player list, the user's earlier choice and whether the poll is still open. The
 * constructor orders the list by place and records the chosen row. While the poll is open and
 * nothing is chosen, rows show a star to tap. A tap adds the vote locally, re-sorts the list,
 * marks the new row and sends the choice to the server. After that, rows show vote counts if the
 * poll is open, or places if it has ended.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.player.PlayerItem;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

import java.util.ArrayList;
import java.util.Collections;

public class ChooseBestPlayerAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    private ArrayList<PlayerItem> mItems;
    /**
     * Index of the user's choice in mItems, or -1 while none is chosen; it also stays -1 if
     * indexOf finds no match.
     */
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    private boolean isActive;
    public ChooseBestPlayerAdapter(ArrayList<PlayerItem> items, PlayerItem userChoice, boolean isActive){
        mItems = items;
        if(mItems != null && userChoice != null){
            Collections.sort(mItems, new PlayerItem.PlaceComparator());
            selectedPosition = mItems.indexOf(userChoice);
        }
        this.isActive = isActive;
        if(!isActive && mItems != null) {
            Collections.sort(mItems, new PlayerItem.PlaceComparator());
        }
    }

    private View.OnClickListener choiceClickListener = v -> {
        switch (v.getId()){
            case R.id.choiceImageView:
                // Only the first tap counts; once selectedPosition is set, later taps do nothing.
                if(selectedPosition==-1) {
                    PlayerItem item = (PlayerItem) v.getTag();
                    item.votes+=1;
                    // The extra vote may change the order, so the list is re-sorted first and the
                    // item's new index is looked up afterwards with indexOf.
                    Collections.sort(mItems, new PlayerItem.PlaceComparator());
                    selectedPosition = mItems.indexOf(item);
                    notifyDataSetChanged();
                    // The server response is not used
                    Api.get.postBestPlayerChoice(item.id, response -> {

                    });
                }
                break;
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // onCreateViewHolder relies on this inflater, so the adapter must be attached before any
        // holder is created.
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type follows the same rule as onBindViewHolder: star rows while choosing, otherwise
        // scores for an open poll and places for an ended one.
        return new ViewHolderPlayer(inflater.inflate(R.layout.item_player, parent, false), !isTypeSelect()?(isActive?ViewHolderPlayer.TYPE_SCORE:ViewHolderPlayer.TYPE_PLACE):ViewHolderPlayer.TYPE_SELECT, choiceClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // isSelected is written before init so the holder can pick the filled star for this row.
        mItems.get(position).isSelected = position == selectedPosition;
        if(!isTypeSelect()){
            if(isActive){
                ((ViewHolderPlayer) holder).setType(ViewHolderPlayer.TYPE_SCORE);
            }else{
                ((ViewHolderPlayer) holder).setType(ViewHolderPlayer.TYPE_PLACE);
            }
        }
        holder.init(mItems.get(position));
        if(selectedPosition == position){
            holder.itemView.setBackgroundResource(R.color.windowBackgroundLight);
        }else{
            holder.itemView.setBackground(null);
        }
    }

    private boolean isTypeSelect(){
        // Choosing is possible only in an open poll with no choice made yet.
        return selectedPosition==-1 && isActive;
    }

    @Override
    public int getItemCount() {
        return mItems==null?0:mItems.size();
    }
}
