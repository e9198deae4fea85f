/*
 * Shows a placeholder row for an empty tickets list. It claims items tagged EMPTY, inflates
 * item_tickets_list_empty and passes clicks on its btnGoto button to the optional listener with
 * ButtonsConst.GOTO.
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
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class TicketsListEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    @Nullable
    private OnClickItem clickItem;
    /**
     * Taken from the constructor's context. onCreateViewHolder fetches it again from the parent's
     * context if that lookup gave null.
     */
    private LayoutInflater inflater;

    public TicketsListEmptyAdapterDelegate(Context context, @Nullable OnClickItem clickItem) {
        this.clickItem = clickItem;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims every EMPTY item it is given. The item is bound as a plain BaseObject.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Inflates without attaching, so RecyclerView can add the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_tickets_list_empty, parent, false));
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

        public void populate(final BaseObject item) {
            // There is no null check here, so item_tickets_list_empty must contain btnGoto or this
            // bind throws a NullPointerException.
            btnGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        // Sends the placeholder item with the GOTO code and 0 as the last
                        // argument, and only when a listener was supplied.
                        clickItem.onItemClick(item, ButtonsConst.GOTO, 0);
                    }
                }
            });
        }

        public void recycled() {

        }
    }
}
