/*
 * Builds every row in code: a vertical LinearLayout with the device name, its subscription line
 * and a delete button. The delete listener comes from the owner and is shared by all rows. Each
 * bind puts the row's SmartTV into the button's tag, and the handler reads the device from there.
 */
package com.allatia.tviz2x45.screens.profile.smarttv;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.SmartTV;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

import java.util.ArrayList;

/**
 * The user's smart TVs: vendor and model, the subscription that came with the device, and a
 * delete button whose tag is the device.
 */
public class SmartTvListAdapter extends RecyclerView.Adapter<SmartTvListAdapter.ViewHolder> {

    private final ArrayList<SmartTV> mItems;
    /**
     * The same listener serves every row, so the clicked button's tag is the only thing telling it
     * which device to delete.
     */
    private final View.OnClickListener deleteClickListener;

    public SmartTvListAdapter(ArrayList<SmartTV> items, View.OnClickListener deleteClickListener) {
        mItems = items;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new LinearLayout(parent.getContext()), deleteClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mItems == null ? 0 : mItems.size();
    }

    static class ViewHolder extends ViewHolderBase<SmartTV> {
        private final TextView title;
        private final TextView subscription;
        private final Button delete;

        ViewHolder(LinearLayout row, View.OnClickListener deleteClickListener) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            // 16dp as pixels: at density 3.0 this gives 48 px at the sides and 24 px at the top
            // and bottom.
            int padding = (int) (16 * row.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(row.getContext());
            subscription = new TextView(row.getContext());
            delete = new Button(row.getContext());
            delete.setText(R.string.smart_tv_delete);
            // The listener is attached once, when the holder is made; the tag set in init is
            // refreshed on every bind, so a recycled row always deletes the device it currently
            // shows.
            delete.setOnClickListener(deleteClickListener);
            row.addView(title);
            row.addView(subscription);
            row.addView(delete);
        }

        @Override
        public void init(SmartTV item) {
            // Plain string concatenation, so a null vendor or model prints as "null".
            title.setText(item.vendor + " " + item.model);
            // A null or empty subscription title leaves the line blank; otherwise the days follow
            // in brackets, e.g. title "Premium" and 30 days give "Premium (30)".
            subscription.setText(TextUtils.isEmpty(item.subscribeTitle) ? "" : item.subscribeTitle + " (" + item.subscribeDays + ")");
            // The tag is how the shared delete listener knows which device this row is.
            delete.setTag(item);
        }
    }
}
