/*
 * Shows GamePoints items of object type GAME_POINT as rows built from item_list_game_points, with
 * the delegate manager routing matching positions here. onCreateViewHolder inflates the row into a
 * ViewHolder, and onBindViewHolder casts the item and calls populate. populate writes the date,
 * match name and points, then installs a click listener that reports the bound item to the
 * OnClickItem given to the constructor. Recycling calls the holder's recycled hook.
 */
package ru.zenrovik.android.adapterdelegates.game_points;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game_points.GamePoints;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.VectorCompatTextView;

public class GamePointsDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "GamePointsDelegate";

    /**
     * Built on first use from the first parent's context and cached for all later rows.
     */
    private LayoutInflater inflater;
    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnClickItem itemsClick;

    public GamePointsDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the type code is checked, so any GAME_POINT item must be a GamePoints instance or
        // the cast in onBindViewHolder throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.GAME_POINT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_points, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((GamePoints) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtDate;
        private VectorCompatTextView txtPoints;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtPoints = (VectorCompatTextView) itemView.findViewById(R.id.txtPoints);
        }

        public void populate(final GamePoints item) {
            // Passes a minute-precision pattern and the raw date to
            // DateUtilsEx.getRightSatelliteDay; GamePointsDetailDelegate uses the same helper with
            // seconds added.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy HH:mm", item.getDate()));
            txtTitle.setText(item.getMatch_name());
            txtPoints.setText(UtilsMethods.numFormat(item.getPoints()));
            // A fresh listener is set on every bind and captures this item, so a reused row always
            // reports the item it currently shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "1111");
                    if(itemsClick!=null){
                        Log.d(TAG, "2222");
                        // Both int arguments are fixed at 0, so the receiver cannot learn the row
                        // position from them.
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        public void recycled() {
        }
    }

}
