/*
 * Renders the header row of a settings list built from AdapterDelegates. The adapter asks
 * isForViewType which delegate owns a position, then calls onCreateViewHolder to inflate the
 * header layout, then onBindViewHolder, which casts the item to MatchCenterSettingHeader. The only
 * state bound is the visibility of the info text, which is shown when the header reports itself
 * empty.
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

public class MatchCenterSettingsHeaderD extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public MatchCenterSettingsHeaderD(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        // The inflater is resolved once from the constructor's Context and reused for every
        // holder, so rows inflate with that context rather than the parent's.
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Selection rests on the object type alone, and position must be a valid index because
        // List.get throws otherwise. Binding trusts this check and casts an item of this type to
        // MatchCenterSettingHeader without testing again.
        return items.get(position).getObjectType() == ObjectTypes.MATCH_CENTER_SETTINGS_HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the parent's layout params apply while leaving
        // attachment to RecyclerView.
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
            // GONE rather than INVISIBLE, so a non-empty header gives up the text's space
            // entirely. Both branches set visibility, which matters for reused holders: a holder
            // last bound to an empty header is reset here.
            txtInfo.setVisibility(item.isEmpty() ? View.VISIBLE : View.GONE);
        }

        public void recycled() {
        }
    }
}
