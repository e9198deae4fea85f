/*
 * Renders an informational text row in the delegate-driven settings list, claiming items whose
 * object type is MATCH_CENTER_SETTINGS_INFO. It inflates the same layout as the header delegate.
 * Binding casts the item to MatchCenterSettingHeader and copies its text into txtInfo, so items of
 * this type must be that class or a subclass, or the cast throws ClassCastException.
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
import ru.zenrovik.android.models.match_center.MatchCenterSettingHeader;

public class MatchCenterSettingsInfoD extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public MatchCenterSettingsInfoD(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The type test is the only gate; onBindViewHolder relies on it when it casts.
        return items.get(position).getObjectType() == ObjectTypes.MATCH_CENTER_SETTINGS_INFO;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Because the header row's layout is reused, txtInfo resolves to the same view id as in
        // the header delegate.
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchcenter_settings_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MatchCenterSettingHeader) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The super call runs first, then the holder hook, which has no body in this class.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
        }

        public void populate(MatchCenterSettingHeader item, int position) {
            // Visibility is not touched here, so the text view keeps the visibility the inflated
            // layout gives it.
            txtInfo.setText(item.getText());
        }

        public void recycled() {
        }
    }
}
