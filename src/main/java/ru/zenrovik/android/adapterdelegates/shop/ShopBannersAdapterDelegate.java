/*
 * Shows a BANNERS entry of a shared List<BaseObject> as a horizontal carousel that snaps one page
 * at a time. isForViewType claims positions whose object type is BANNERS. onCreateViewHolder
 * inflates a row that holds an inner RecyclerView. Each bind passes that BannersShop's banner list
 * to a new InnerBannersAdapter. Every bind also rebuilds the inner list's layout manager,
 * indicator decoration, adapter and snap helper, so a recycled holder shows only the latest item's
 * banners.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.BannersShop;
import ru.zenrovik.android.widgets.decorations.LinePagerIndicatorDecoration;

public class ShopBannersAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;


    public ShopBannersAdapterDelegate(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // A true result routes this position here, and the cast in onBindViewHolder relies on
        // every BANNERS item being a BannersShop.
        return items.get(position).getObjectType() == ObjectTypes.BANNERS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_inner_recycler_product, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((BannersShop) items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView innerRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            innerRecyclerView = itemView.findViewById(R.id.innerRecyclerView);
        }

        public void populate(BannersShop banners) {
            innerRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(innerRecyclerView.getContext(), RecyclerView.HORIZONTAL, false);
            innerRecyclerView.setLayoutManager(layoutManager);

            // Only the decoration at index 0 is removed before a new one is inserted at index 0,
            // so rebinding a recycled holder keeps one indicator in that slot instead of adding
            // another on each bind.
            if (innerRecyclerView.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration decoration = innerRecyclerView.getItemDecorationAt(0);
                if (decoration != null) {
                    innerRecyclerView.removeItemDecoration(decoration);
                }
            }
            innerRecyclerView.addItemDecoration(new LinePagerIndicatorDecoration(), 0);
            InnerBannersAdapter innerAdapter = new InnerBannersAdapter(banners.getBanners());

            innerRecyclerView.setAdapter(innerAdapter);
            innerAdapter.notifyDataSetChanged();

            SnapHelper snapHelper = new PagerSnapHelper();
            // A recycled holder still has the previous bind's snap helper set as its fling
            // listener, and attaching a SnapHelper throws IllegalStateException while a fling
            // listener is present, so the listener is cleared before the new PagerSnapHelper
            // attaches.
            innerRecyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(null);
            snapHelper.attachToRecyclerView(innerRecyclerView);
        }
    }
}
