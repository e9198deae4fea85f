/*
 * Shows the empty-cart row for EMPTY entries and turns its single button into a GOTO callback. The
 * inflater comes from the constructor's context, or from the parent's context if that lookup
 * returned null. Each bind sets a new click listener that reports the bound item to the
 * OnClickItem passed in.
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

public class ShopCartEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem clickItem;

    public ShopCartEmptyAdapterDelegate(Context context, OnClickItem clickItem) {
        this.clickItem = clickItem;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // ShopFeedEmptyAdapterDelegate also matches EMPTY, so which layout an EMPTY entry gets
        // depends on which of the two the adapter has registered.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // This null check covers a null result from getSystemService in the constructor, so
        // inflation still has an inflater.
        if(inflater == null) {
            this.inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_shop_cart_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton btnGoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btnGoto = itemView.findViewById(R.id.btnGoto);
        }

        public void populate(final BaseObject item) {

            // The listener is replaced on every bind so a recycled holder reports the item it now
            // shows. The click goes out as ButtonsConst.GOTO with position 0, and nothing happens
            // when clickItem is null.
            btnGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        clickItem.onItemClick(item, ButtonsConst.GOTO, 0);
                    }
                }
            });
        }

        public void recycled() {
        }
    }
}
