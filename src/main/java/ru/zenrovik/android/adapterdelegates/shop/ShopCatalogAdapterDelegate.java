/*
 * Renders CATEGORY entries, cast to CatalogItem, as toggle buttons labelled with the category
 * name. Each bind sets the label, the checked state from the model and a bundled font. A tap
 * passes the item and its bind-time position to the OnClickItem passed in.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.CatalogItem;

public class ShopCatalogAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem clickItem;

    public ShopCatalogAdapterDelegate(Context context, OnClickItem clickItem) {
        this.clickItem = clickItem;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only CATEGORY positions are accepted, and each one is cast to CatalogItem when bound.
        return items.get(position).getObjectType() == ObjectTypes.CATEGORY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_news_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((CatalogItem) items.get(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ToggleButton toggle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            toggle = itemView.findViewById(R.id.toggle);
        }

        public void populate(final CatalogItem item, final int position) {
            // textOn, textOff and text all get the same name, so toggling the checked state does
            // not change the label.
            toggle.setTextOff(item.getName());
            toggle.setTextOn(item.getName());
            toggle.setText(item.getName());
            // The checked state is copied from the model. A tap flips the button itself but does
            // not write back to the CatalogItem here.
            toggle.setChecked(item.isChecked());
            // The font is read from the app's assets on every bind; Typeface.createFromAsset
            // throws if the file is not in the assets.
            Typeface type_n = Typeface.createFromAsset(itemView.getContext().getAssets(), "exo2_regular.ttf");
            toggle.setTypeface(type_n);
            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        // The position is the one captured at bind time, not read when the click
                        // happens.
                        clickItem.onItemClick(item, 0, position);
                    }
                }
            });
        }
    }
}
