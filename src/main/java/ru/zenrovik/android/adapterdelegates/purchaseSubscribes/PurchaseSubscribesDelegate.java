/*
 * Shows a subscription product as one list row in an AdapterDelegates-based RecyclerView adapter,
 * claiming each position whose object type is PRODUCT. The delegate inflates the row layout and
 * hands each bound item to its ViewHolder. The ViewHolder fills in the name, a price line and the
 * icon, and forwards a row tap to the shared OnClickItem listener. Glide loads for the icon are
 * cleared both before a new bind and when the row is recycled, so a reused row does not show
 * another product's icon.
 */
package ru.zenrovik.android.adapterdelegates.purchaseSubscribes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class PurchaseSubscribesDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * May be null; the click handler checks it on every tap, so with a null listener taps simply
     * do nothing.
     */
    private OnClickItem itemsClickListener;

    public PurchaseSubscribesDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // onBindViewHolder casts the item to ProductSubscribe, so any object reporting PRODUCT
        // must be a ProductSubscribe, or binding throws ClassCastException.
        return (items.get(position).getObjectType() == ObjectTypes.PRODUCT);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_list_purchase_subs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ProductSubscribe item = (ProductSubscribe)items.get(position);
        final ViewHolder vh = (ViewHolder)holder;
        // Payloads are ignored, so a partial-change notification rebinds the whole row.
        vh.populate(item);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final ViewHolder vh = (ViewHolder) holder;
        // The cast holds because the manager routes recycling to the delegate whose view type
        // created this holder.
        vh.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtProduct;
        private TextView txtDescription;
        private AdjustableImageView imgLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtProduct = (TextView)itemView.findViewById(R.id.txtProduct);
            txtDescription = (TextView)itemView.findViewById(R.id.txtDescription);
            imgLogo = (AdjustableImageView) itemView.findViewById(R.id.imgLogo);
        }

        public void populate(final ProductSubscribe item) {
            txtProduct.setText(item.getName());
            // The text is "от " followed by the getGoogle().getMin() value, a space and the
            // getRuble() text; a min of 199 gives "от 199 " plus that sign. A null price,
            // getGoogle result or icon throws NullPointerException in this method.
            txtDescription.setText("от "+item.getPrice().getGoogle().getMin()+" "+
                    UtilsMethods.getRuble());

            // Cancels any load still aimed at this ImageView from the item it showed before, so a
            // slow old load cannot land on the new row.
            Glide.with(itemView.getContext()).clear(imgLogo);
            // thumbnail(0.3f) shows a version at 30% of the size first, and the full bitmap
            // replaces it when ready.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getIcon().getUrl())
                    .thumbnail(0.3f)
                    .into(imgLogo);

            // A fresh listener is set on each bind so it captures the current item; this delegate
            // always reports the extra arguments as 0 and 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PurchaseSubscribesDelegate.this.itemsClickListener != null) {
                        PurchaseSubscribesDelegate.this.itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });

        }

        public void recycled() {
            // Null when the layout has no imgLogo view, in which case there is nothing to clear.
            if (imgLogo != null) Glide.with(itemView.getContext()).clear(imgLogo);
        }
    }


}
