/*
 * Renders a product header: title, price text and a horizontal image carousel that pages one image
 * at a time and shows a line indicator. Each bind rebuilds the carousel's layout manager,
 * decoration, adapter and snap helper so a recycled holder shows only the current product. A tap
 * on the row sends the ProductHeader to OnClickItem with type 0. A tap on an image wraps the image
 * string in a new Img and sends it with ButtonsConst.IMAGE and position 0.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Img;
import ru.zenrovik.android.models.shop.ProductHeader;
import ru.zenrovik.android.widgets.decorations.LinePagerIndicatorDecoration;

public class ShopProductHeaderAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ShopProductHeaderAdapterDelegate";
    private LayoutInflater inflater;
    /**
     * May be null; both click paths check it before calling.
     */
    private OnClickItem itemsClick;

    public ShopProductHeaderAdapterDelegate(Context context,OnClickItem itemsClick) {
        this.itemsClick=itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only items typed PRODUCT_HEADER.
        return items.get(position).getObjectType() == ObjectTypes.PRODUCT_HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ShopProductHeaderAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_shop_product_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ShopProductHeaderAdapterDelegate.ViewHolder vh = (ShopProductHeaderAdapterDelegate.ViewHolder) holder;
        // The cast depends on PRODUCT_HEADER items being ProductHeader instances.
        vh.populate((ProductHeader) items.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtItemTitle;
        private TextView txtItemPrice;

        private RecyclerView innerRecyclerView;
        public ViewHolder(View view) {
            super(view);
            txtItemTitle = view.findViewById(R.id.txtItemTitle);
            txtItemPrice = view.findViewById(R.id.txtItemPrice);
            innerRecyclerView = view.findViewById(R.id.innerRecyclerView);
        }

        public void populate(ProductHeader item) {

            txtItemTitle.setText(item.getTitle());
            // Shows the price's ready-made text rather than formatting an amount here.
            txtItemPrice.setText(item.getPrice().getPriceText());
            // Replaced on each bind so that the listener captures the header currently being
            // shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onClick");
                    if (itemsClick!=null)
                        itemsClick.onItemClick(item, 0, 0);
                }
            });


            innerRecyclerView.setHasFixedSize(true);

            // A horizontal, non-reversed layout manager is created again on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(innerRecyclerView.getContext(), RecyclerView.HORIZONTAL,
                    false);

            innerRecyclerView.setLayoutManager(layoutManager);

            // Removes the decoration at slot 0, where the previous bind put its indicator, so
            // indicators don't pile up across rebinds. This assumes nothing else is stored at slot
            // 0.
            if (innerRecyclerView.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration lpid = innerRecyclerView.getItemDecorationAt(0);
                if (lpid != null)
                    innerRecyclerView.removeItemDecoration(lpid);
            }

            // Inserted at index 0, which is the slot the removal above clears on the next bind.
            innerRecyclerView.addItemDecoration(new LinePagerIndicatorDecoration(), 0);

            InnerImagesAdapter innerImagesAdapter = new InnerImagesAdapter(item.getImages());

            // Drops the previous bind's adapter before the new product's images are set.
            innerRecyclerView.setAdapter(null);
            innerRecyclerView.setAdapter(innerImagesAdapter);
            innerImagesAdapter.notifyDataSetChanged();

            // PagerSnapHelper settles on one whole image per fling, to match the pager indicator.
            SnapHelper snapHelper = new PagerSnapHelper();
            // attachToRecyclerView throws if a fling listener is already set, and the previous
            // bind's helper left one, so it is cleared first.
            innerRecyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(null);
            snapHelper.attachToRecyclerView(innerRecyclerView);

            // The image string is wrapped in an Img because OnClickItem takes a BaseObject. The
            // tapped position is not forwarded; position is always 0.
            innerImagesAdapter.setOnItemClick(new InnerImagesAdapter.IOnClickItem() {
                @Override
                public void onClickItem(String item, int position, int imageViewPosition) {
                    if (itemsClick!=null){
                        Img img = new Img();
                        img.setImage(item);
                        itemsClick.onItemClick(img, ButtonsConst.IMAGE, 0);
                    }

                }
            });

        }
    }
}
