/*
 * Shows a placeholder row for an empty ticket-order list. It claims items tagged EMPTY and
 * inflates item_tickets_order_list_empty. Binding adds no data and no click handling, so the row
 * shows exactly what the layout holds.
 */
package ru.zenrovik.android.adapterdelegates.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class TicketsOrderListEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    @Nullable
    private OnClickItem clickItem;
    /**
     * Taken from the constructor's context. onCreateViewHolder fetches it again from the parent's
     * context if that lookup gave null.
     */
    private LayoutInflater inflater;

    public TicketsOrderListEmptyAdapterDelegate(Context context, @Nullable OnClickItem clickItem) {
        this.clickItem = clickItem;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims every EMPTY item it is given, whatever list the item came from.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_tickets_order_list_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        AppCompatButton btnGoto;

        public ViewHolder(View itemView) {
            super(itemView);
            btnGoto = itemView.findViewById(R.id.btnGoto);

        }

        /**
         * Binds nothing, so rebinding this row leaves it exactly as it was inflated.
         */
        public void populate(final BaseObject object) {

        }

        public void recycled() {

        }
    }
}
