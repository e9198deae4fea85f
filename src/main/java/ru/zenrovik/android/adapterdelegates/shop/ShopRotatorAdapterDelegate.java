/*
 * Shows a shop banner carousel: a horizontal RecyclerView with one banner per page, a line page
 * indicator and pager snapping. isForViewType picks ROTATOR-typed positions, and onBindViewHolder
 * casts the item to Shop. populate rebuilds the inner list on every bind, giving it a new layout
 * manager, a new indicator, a new InnerBannersAdapter over shop.getBanners() and a new snap
 * helper.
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
import ru.zenrovik.android.models.shop.Shop;
import ru.zenrovik.android.widgets.decorations.LinePagerIndicatorDecoration;

public class ShopRotatorAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public ShopRotatorAdapterDelegate(Context context) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.ROTATOR;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_inner_recycler_product, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Any ROTATOR-typed item is assumed to be a Shop; an object of another class throws
        // ClassCastException.
        vh.populate((Shop) items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView innerRecyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            innerRecyclerView = itemView.findViewById(R.id.innerRecyclerView);

        }
        public void populate(Shop shop) {
            innerRecyclerView.setHasFixedSize(true);
            // A new horizontal layout manager is set on each bind, replacing the one from the
            // holder's previous use.
            LinearLayoutManager layoutManager = new LinearLayoutManager(innerRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            innerRecyclerView.setLayoutManager(layoutManager);

            // Replace the page indicator left over from a previous bind
            RecyclerView.ItemDecoration itemDecoration = innerRecyclerView.getItemDecorationCount() > 0
                    ? innerRecyclerView.getItemDecorationAt(0) : null;
            if (itemDecoration != null) {
                innerRecyclerView.removeItemDecoration(itemDecoration);
            }
            // Inserting at index 0 puts the indicator where the removal step above looks on the
            // next bind, so indicators do not pile up across rebinds.
            innerRecyclerView.addItemDecoration(new LinePagerIndicatorDecoration(), 0);

            // Each bind gets a new adapter built from this Shop's banners, so no banners carry
            // over from the item the holder showed before.
            InnerBannersAdapter innerAdapter = new InnerBannersAdapter(shop.getBanners());
            innerRecyclerView.setAdapter(innerAdapter);
            innerAdapter.notifyDataSetChanged();

            // PagerSnapHelper moves at most one banner per fling and settles it in place, so each
            // swipe turns a single page.
            SnapHelper snapHelper = new PagerSnapHelper();
            // Clears the fling listener left by the previous bind's PagerSnapHelper; without this,
            // attaching the new helper throws IllegalStateException.
            innerRecyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(null);
            snapHelper.attachToRecyclerView(innerRecyclerView);
        }
    }
}
