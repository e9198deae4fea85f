/*
 * Draws shop categories as image tiles with a title in a RecyclerView over a mixed BaseObject
 * list, taking positions whose type is CATEGORY. onCreateViewHolder inflates
 * item_shop_main_category. onBindViewHolder casts the element to Category and passes it to
 * ViewHolder.populate. populate loads the image, sets the name and wires a tap that reports the
 * category to the constructor's OnClickItem with action 0 and index 0.
 */
package ru.zenrovik.android.adapterdelegates.shop_v1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.v1.Category;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopCategoryAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * Optional listener; a null value turns tile taps into no-ops.
     */
    private OnClickItem itemsClick;

    public ShopCategoryAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any element claiming CATEGORY must be a Category, or the cast in onBindViewHolder
        // throws. Null elements throw here.
        return items.get(position).getObjectType() == ObjectTypes.CATEGORY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent's layout params apply but RecyclerView
        // does the attaching.
        return new ShopCategoryAdapterDelegate.ViewHolder(inflater.inflate(
                R.layout.item_shop_main_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {

        ShopCategoryAdapterDelegate.ViewHolder itemHolder = (ShopCategoryAdapterDelegate.ViewHolder) holder;
        // Payloads are ignored; a partial update rebinds the whole tile.
        Category item = (Category) items.get(position);
        itemHolder.populate(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AdjustableImageView img;
        public TextView txtTitle;

        public ViewHolder(View v) {
            super(v);

            img = v.findViewById(R.id.img);
            txtTitle = v.findViewById(R.id.txtTitle);
        }

        public void populate(final Category item) {

            // Clearing cancels any request still pending on the recycled view, so an older load
            // cannot land after this one, and a category without an image leaves the tile empty.
            Glide.with(itemView.getContext()).clear(img);
            if (item.getImage() != null) {
                // dontAnimate skips the crossfade. dontTransform stops Glide from applying the fit
                // or crop that into(ImageView) would otherwise derive from the scale type, so the
                // bitmap reaches the view as decoded.
                Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .dontTransform())
                        .into(img);
            }

            // Set on every bind, including null, so a reused tile never keeps the previous title.
            txtTitle.setText(item.getName());

            // Replaced per bind; the captured item is the category currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, 0, 0);
                }
            });

        }

    }

}
