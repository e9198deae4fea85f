/*
 * Builds every row in code, as a vertical LinearLayout holding a title and a date TextView, with
 * no XML layout. Binding shows the coin's title with its HTML markup rendered and the date string
 * as it comes.
 */
package com.allatia.tviz2x45.screens.profile.coin;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.tviz2x45.rest.model.Coin;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

import java.util.ArrayList;

/**
 * The user's coin actions: what each was for (with its coins) and when.
 */
public class CoinsHistoryAdapter extends RecyclerView.Adapter<CoinsHistoryAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 and no rows are bound.
     */
    private final ArrayList<Coin> mItems;

    public CoinsHistoryAdapter(ArrayList<Coin> items) {
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    static class ViewHolder extends ViewHolderBase<Coin> {
        private final TextView title;
        private final TextView date;

        ViewHolder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            // 16dp turned into pixels: at density 2.0 this gives 32 px at the sides and 16 px at
            // the top and bottom.
            int padding = (int) (16 * row.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // The row is a direct child of the RecyclerView, so it needs
            // RecyclerView.LayoutParams: full width, height of its two lines.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(row.getContext());
            date = new TextView(row.getContext());
            row.addView(title);
            row.addView(date);
        }

        @Override
        public void init(Coin item) {
            // Html.fromHtml renders tags in the title, so "<b>Bonus</b>" shows in bold rather than
            // as literal markup.
            title.setText(Html.fromHtml(item.getTitle()));
            // The date is shown exactly as the model holds it, with no formatting.
            date.setText(item.date);
        }
    }
}
