/*
 * Shows a list of UserData rows in a RecyclerView: it inflates rating_table_item for each row and
 * passes that row, together with the one shared FullCard, to RatingViewHolder.setup.
 */
package com.allatia.tviz2x45.screens.rating.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.UserData;

import java.util.ArrayList;

public class RatingRecyclerAdapter extends RecyclerView.Adapter<RatingViewHolder> {

    /**
     * Created lazily by initInflater, from the constructor's context or, if that was null, from
     * the parent passed to the first onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    private ArrayList<UserData> items;
    private FullCard fullCard;

    public RatingRecyclerAdapter(Context context, FullCard fullCard, ArrayList<UserData> items) {
        this.items = items;
        this.fullCard = fullCard;
        initInflater(context);
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        initInflater(parent.getContext());
        View view = inflater.inflate(R.layout.rating_table_item, parent, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        holder.setup(items.get(position), fullCard);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    private void initInflater(Context context) {
        if (inflater == null && context != null) {
            inflater = LayoutInflater.from(context);
        }
    }
}
