/*
 * Draws a tournament row for entries of type MATCH_CENTER_SETTINGS_ENABLE, which are
 * MatchCenterSetting objects. Each row shows the tournament name and a remove button. The remove
 * button reports ButtonsConst.DELETE with the item and position to the callback given to the
 * constructor. The rows load no images, so recycling has nothing to release.
 */
package ru.zenrovik.android.adapterdelegates.match_center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.match_center.MatchCenterSetting;

public class MatchCenterSettingsEnableD extends AdapterDelegate<List<BaseObject>> {

    /**
     * Taken once from the constructor's context and reused for every row created.
     */
    private LayoutInflater inflater;

    private OnClickItem itemsClick;

    public MatchCenterSettingsEnableD(Context context, OnClickItem itemsClick){
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only MATCH_CENTER_SETTINGS_ENABLE entries are claimed. The disabled list uses a separate
        // delegate.
        return items.get(position).getObjectType() == ObjectTypes.MATCH_CENTER_SETTINGS_ENABLE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchcenter_settings_enable, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every claimed entry must be a MatchCenterSetting, or the cast throws ClassCastException.
        MatchCenterSetting item = (MatchCenterSetting) items.get(position);
        viewHolder.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgRemove;

        TextView txtTour;

        public ViewHolder(View itemView) {
            super(itemView);
            imgRemove = itemView.findViewById(R.id.imgRemove);
            txtTour = itemView.findViewById(R.id.txtTour);
        }

        public void populate(final MatchCenterSetting item, final int position){
            // getTournament() must be non-null, or binding throws NullPointerException.
            txtTour.setText(item.getTournament().getName());

            // Only the remove icon is tappable. The listener is replaced on every bind and
            // captures the current item and position.
            imgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemsClick is used without a null check, so the constructor must receive a
                    // non-null callback. A null callback throws NullPointerException on tap.
                    itemsClick.onItemClick(item, ButtonsConst.DELETE, position);
                }
            });
        }

        /**
         * Nothing to release, because this holder starts no asynchronous loads.
         */
        public void recycled(){}

    }
}
