/*
 * Renders the empty-state row of a bonus operations list for items whose object type is EMPTY. It
 * inflates its own layout and binds nothing. The holder keeps no view references, and populate and
 * recycled are both empty, so the row's content comes entirely from the layout.
 */
package ru.zenrovik.android.adapterdelegates.mbonus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MBonusOperationsEmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public MBonusOperationsEmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // This is the same test MBonusEmptyDelegate uses, so the delegates the adapter registers
        // decide which empty layout an EMPTY item gets.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The layout file is the only thing that distinguishes this placeholder from the shop
        // list's.
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus_operations_empty, parent, false));
    }

    /**
     * The cast to Empty still runs even though nothing is read from the item, so an EMPTY-typed
     * item of any other class throws here.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        public void populate(final Empty item) {

        }

        public void recycled() {

        }
    }
}
