/*
 * Renders section header rows for list items whose object type is HEADER, showing the title of a
 * SquadTitle. Binding sets only that one label. The row gets no click handler here, so taps on a
 * header are not reported to the stored listener.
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
import ru.zenrovik.android.models.fwc.SquadTitle;

public class PlayersHeaderMatchDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    /**
     * Stores the listener and adapter and fetches an inflater from the context; the context itself
     * is not kept.
     */
    public PlayersHeaderMatchDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // A HEADER item that is not a SquadTitle makes the cast in onBindViewHolder throw
        // ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row to its parent.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((SquadTitle)items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Runs the base class first, then the holder hook, which releases nothing.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;

        ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
        }

        public void populate(SquadTitle item, int position) {

            // Rewritten on every bind so a reused holder shows the current header's title.
            txtTitle.setText(item.getTitle());
        }

        public void recycled() {

        }
    }
}
