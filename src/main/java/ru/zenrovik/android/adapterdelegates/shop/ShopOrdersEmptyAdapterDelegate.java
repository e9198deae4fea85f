/*
 * Shows the placeholder row for EMPTY items: a layout with one button. Tapping it passes the item
 * to the OnClickItem with ButtonsConst.GOTO and position 0, if a handler was given.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ShopOrdersEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem clickItem;
    private LayoutInflater inflater;

    public ShopOrdersEmptyAdapterDelegate(Context context, OnClickItem clickHandler) {
        this.clickItem = clickHandler;
        // Fetched from the constructor's context; onCreateViewHolder falls back to the parent's
        // context if this is null.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only items typed EMPTY.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return new ViewHolder(inflater.inflate(R.layout.item_profile_my_orders_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // No cast is needed, since populate accepts any BaseObject.
        vh.populate(items.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatButton btnGoto;

        public ViewHolder(View view) {
            super(view);
            btnGoto = view.findViewById(R.id.btnGoto);
        }

        public void recycled() {


        }

        public void populate(BaseObject item) {

            // Replaced on each bind so that the listener captures the item currently being shown.
            btnGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem!=null)
                        clickItem.onItemClick(item, ButtonsConst.GOTO, 0);
                }
            });

        }

    }
}
