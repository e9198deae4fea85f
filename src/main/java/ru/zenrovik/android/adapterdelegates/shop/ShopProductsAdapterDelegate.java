/*
 * Shows a captioned shop section, which may hold a horizontally scrolling list of products over a
 * background image. isForViewType picks PRODUCTS-typed positions, and onBindViewHolder casts each
 * one to Products and calls populate. For the horizontal_list layout, populate builds a new
 * InnerProductsAdapter over a copy of the products. It then sets a horizontal LinearLayoutManager,
 * attaches a start-gravity snap helper and loads the background. Clicks inside the inner list
 * reach the outer listener through the holder's adapterClickListener.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Products;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import ru.zenrovik.android.widgets.PercentageCropImageView;

public class ShopProductsAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * Kept so that each bind can build an InnerProductsAdapter.
     */
    private Context context;
    private OnClickItem itemsClick;

    public ShopProductsAdapterDelegate(Context context, OnClickItem listener) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemsClick = listener;
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.PRODUCTS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_inner_recycler_products, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        vh.populate((Products) items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption;
        public RecyclerView innerRecyclerView;
        public PercentageCropImageView imgBack;

        /**
         * There is one forwarder per holder, and it is given to every inner adapter this holder
         * creates. It passes item, view and position through unchanged, and drops clicks when no
         * outer listener was given.
         */
        private OnClickItem adapterClickListener = new OnClickItem() {
            @Override public void onItemClick(BaseObject item, int view, int position) {
                if (itemsClick!=null) itemsClick.onItemClick(item, view, position);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            txtCaption = itemView.findViewById(R.id.txtCaption);
            innerRecyclerView = itemView.findViewById(R.id.innerRecyclerView);
            imgBack = itemView.findViewById(R.id.imgBack);
        }

        public void populate(Products products) {
            // Expects getUi() to be non-null; the caption is set for every layout, including ones
            // that hide the list.
            txtCaption.setText(products.getUi().getTitle());
            innerRecyclerView.setHasFixedSize(true);
            // Clears the previous bind's background request before either branch.
            Glide.with(itemView.getContext()).clear(imgBack);
            // Only the horizontal_list layout shows and fills the list and loads the background.
            // Any other value hides and empties the list and leaves the background cleared.
            if ("horizontal_list".equals(products.getUi().getLayout())) {
                innerRecyclerView.setVisibility(View.VISIBLE);
                // Copies the products into a new BaseObject list, so the inner adapter holds its
                // own list rather than the model's.
                List<BaseObject> items = new ArrayList<>();
                items.addAll(products.getProducts());
                // A new adapter on each bind replaces whatever the recycled view showed for an
                // earlier section.
                InnerProductsAdapter innerAdapter = new InnerProductsAdapter(context, items, adapterClickListener);
                innerRecyclerView.setAdapter(innerAdapter);
                innerRecyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(innerRecyclerView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false);
                innerRecyclerView.setLayoutManager(layoutManager);

                // Detach any previous snap helper before attaching a new one to the recycled view
                SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
                // attachToRecyclerView throws IllegalStateException while the view still has the
                // OnFlingListener left by an earlier bind's snap helper; clearing it first lets
                // the rebind succeed.
                innerRecyclerView.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(null);
                snapHelper.attachToRecyclerView(innerRecyclerView);

                // The crop offset is set to 0 on every bind, whatever value the recycled view held
                // before.
                imgBack.setCropYCenterOffsetPct(0);
                // thumbnail(0.3f) first shows the same image at 30% of the target size while the
                // full one loads; getBackground() must be non-null in this branch.
                Glide.with(itemView.getContext()).asBitmap()
                        .load(products.getUi().getBackground().getValue())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                        .thumbnail(0.3f)
                        .into(imgBack);
            } else {
                innerRecyclerView.setVisibility(View.GONE);
                // Removing the adapter lets the hidden list let go of the previous section's
                // items.
                innerRecyclerView.setAdapter(null);
            }
        }
    }
}
