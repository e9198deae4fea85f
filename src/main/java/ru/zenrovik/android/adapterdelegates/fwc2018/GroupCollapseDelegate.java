/*
 * Draws a group as one collapsed row in a RecyclerView built from adapter delegates: it claims
 * list items whose object type is GROUP, inflates a one-label row and writes the group label into
 * it. A tap first reports the group to the optional click listener. It then flips the group's
 * expand flag and asks the shared adapter to rebind that row, and the change reaches the screen
 * only through that rebind.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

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
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Group;

public class GroupCollapseDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    /**
     * Stores the listener and adapter; the context is used only to fetch a layout inflater and is
     * not kept.
     */
    public GroupCollapseDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Chooses by object type alone; binding then casts the item to Group without a check.
        return items.get(position).getObjectType() == ObjectTypes.GROUP;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_group_collapse, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((Group)items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtGroup;

        ViewHolder(View itemView) {
            super(itemView);
            txtGroup = (TextView) itemView.findViewById(R.id.txtGroup);
        }

        public void populate(Group item, int position) {

            // String concatenation turns the value into text, so a null reference would show as
            // the word null.
            txtGroup.setText("Группа " + item.getGroup());

            // Set again on every bind so the handler captures the item of the current binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }

                    // Toggles whether or not a listener is set, and only after it has run, so the
                    // listener sees the state from before this tap.
                    item.setExpand(!item.isExpand());
                    // Read at click time rather than taken from the bind-time position, which is
                    // stale once rows move; NO_POSITION skips the rebind, but the flag stays
                    // toggled.
                    int currentPosition = getAdapterPosition();
                    if (adapter != null && currentPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(currentPosition);
                    }
                }
            });
        }

        public void recycled() {

        }

    }
}
