/*
 * Lists GamePointsDetail entries of object type GAME_POINT_DETAIL using the item_list_game_point
 * layout. After the delegate manager selects this delegate for a position, onCreateViewHolder
 * inflates a row. onBindViewHolder then casts the item, and populate writes its date, text and
 * points and attaches a click listener that forwards the item to OnClickItem. The flow matches
 * GamePointsDelegate, but this row shows seconds and a plus sign.
 */
package ru.zenrovik.android.adapterdelegates.game_points;

import android.content.Context;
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
import ru.zenrovik.android.models.game_points.GamePointsDetail;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.VectorCompatTextView;

public class GamePointsDetailDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "GamePointsDetailDelegate";

    /**
     * Lazily created from the first parent's context and kept for all later rows.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public GamePointsDetailDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any GAME_POINT_DETAIL item must be a GamePointsDetail, because onBindViewHolder casts it
        // without a check.
        return items.get(position).getObjectType() == ObjectTypes.GAME_POINT_DETAIL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_point, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((GamePointsDetail) items.get(position));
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

        public void populate(final GamePointsDetail item) {
            // Seconds are kept in the pattern, unlike the GamePoints row, which stops at minutes.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy HH:mm:ss", item.getDate()));
            txtTitle.setText(item.getText());
            // The formatted value is prefixed with "+ ", so if numFormat returned "150" the row
            // would read "+ 150".
            txtPoints.setText("+ "+UtilsMethods.numFormat(item.getPoints()));
            // Replaced on each bind so the listener holds the item now bound. A click does nothing
            // when itemsClick is null, and the two int arguments are always 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemsClick!=null){
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        public void recycled() {
        }
    }

}
