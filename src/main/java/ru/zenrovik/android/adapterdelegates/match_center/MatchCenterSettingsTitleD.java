/*
 * Renders a titled section row in the settings list. Items typed MATCH_CENTER_SETTINGS_TITLE are
 * cast to MatchCenterSettingTitle; the item's title fills txtTitle, and txtInfo is shown only when
 * isEmpty() returns true. The constructor resolves the inflater once. The adapter then calls
 * isForViewType, onCreateViewHolder and onBindViewHolder for each row, and calls onViewRecycled
 * when a holder is released.
 */
package ru.zenrovik.android.adapterdelegates.match_center;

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
import ru.zenrovik.android.models.match_center.MatchCenterSettingTitle;

public class MatchCenterSettingsTitleD extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public MatchCenterSettingsTitleD(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        // The system inflater is fetched once here and shared by every holder this delegate
        // creates.
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.MATCH_CENTER_SETTINGS_TITLE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The view is inflated without being attached; RecyclerView adds it to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchcenter_settings_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MatchCenterSettingTitle) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        TextView txtInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and cached, so binding avoids searching the
            // view tree again.
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
        }

        public void populate(MatchCenterSettingTitle item, int position) {
            txtTitle.setText(item.getTitle());
            // Example: a title whose isEmpty() is true shows its title plus the info text, while
            // any other title shows only the title because the info view is set to GONE.
            txtInfo.setVisibility(item.isEmpty() ? View.VISIBLE : View.GONE);
        }

        public void recycled() {
        }
    }
}
