/*
 * Renders ORDER_ITEM entries, cast to OrderItem, as read-only order rows. The row shows the
 * product image, name, selected size, selected quantity and cost. Options are read as in the cart
 * row: both option rows start hidden and become visible only when a selected "size" or "quantity"
 * choice is found. A selected quantity is also written into the product price's count on each
 * bind. The delete view is looked up but gets no listener here.
 */
package ru.zenrovik.android.adapterdelegates.shop;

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
import ru.zenrovik.android.models.shop.Choice;
import ru.zenrovik.android.models.shop.OrderItem;
import ru.zenrovik.android.models.shop.OrderOptions;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopCartItemViewOnlyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = ShopCartItemViewOnlyAdapterDelegate.class.getSimpleName();

    private LayoutInflater inflater;

    private OnClickItem itemsClick;

    public ShopCartItemViewOnlyAdapterDelegate(Context context, OnClickItem clickItem) {
        this.itemsClick = clickItem;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only ORDER_ITEM positions come here, and onBindViewHolder casts each one to OrderItem.
        return items.get(position).getObjectType() == ObjectTypes.ORDER_ITEM;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_cart_view_only, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OrderItem) items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            txtItemTitle = itemView.findViewById(R.id.txtItemTitle);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtOptions = itemView.findViewById(R.id.txtOptions);
            txtQuantity = itemView.findViewById(R.id.txtQuantityOption);
            ltOption = itemView.findViewById(R.id.ltOption);
            ltQuantityOption = itemView.findViewById(R.id.ltQuantityOption);
            txtNavCaption = itemView.findViewById(R.id.txtNavCaption);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }

        private AdjustableImageView imgProduct;
        private TextView txtItemTitle;
        private TextView txtPrice;
        private TextView txtOptions;
        private TextView txtQuantity;
        private View ltOption;
        private View ltQuantityOption;
        private TextView txtNavCaption;
        private View imgDelete;

        public void populate(final OrderItem orderItem){
            // The image loads with Glide's default cache settings. The cart row asks for
            // DiskCacheStrategy.ALL instead.
            Glide.with(itemView.getContext()).asBitmap().load(orderItem.getProduct().getImage()).into(imgProduct);
            // Resetting both rows first keeps a recycled holder from showing the previous order
            // item's size or quantity.
            ltOption.setVisibility(View.GONE);
            ltQuantityOption.setVisibility(View.GONE);
            txtNavCaption.setText(orderItem.getProduct().getName());
            if (orderItem.getOrder_options() != null){
                for (int i = 0; i < orderItem.getOrder_options().size(); i++){
                    // Null entries, and options named neither "size" nor "quantity", leave the
                    // rows hidden.
                    OrderOptions options = orderItem.getOrder_options().get(i);
                    if (options != null){
                        //варіант значення для розміру
                        if ("size".equals(options.getName())) {
                            if (options.getChoices() != null){
                                for (int j = 0; j < options.getChoices().size(); j++){
                                    // Every selected choice overwrites the label, so the last
                                    // selected choice in the list wins.
                                    if (options.getChoices().get(j).isSelected()){
                                        txtOptions.setText(options.getChoices().get(j).getLabel());
                                        ltOption.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if ("quantity".equals(options.getName()) && options.getChoices() != null){
                            //варіант значення для кількості
                            for (int j = 0; j < options.getChoices().size(); j++){
                                if (options.getChoices().get(j).isSelected()){
                                    txtQuantity.setText(options.getChoices().get(j).getLabel());
                                    ltQuantityOption.setVisibility(View.VISIBLE);
                                    try {
                                        // For example, value "2" sets count 2 on the product's
                                        // price. A non-numeric or null value, or a null price,
                                        // throws; the exception is printed, and the count and the
                                        // rest of the bind go on unchanged.
                                        orderItem.getProduct().getPrice().setCount(Integer.parseInt(options.getChoices().get(j).getValue()));
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //ціна продукту
            if (orderItem.getProduct() != null){
                // The price shown is the order item's getCost() text. The null check tests the
                // product, not the cost.
                txtPrice.setText(orderItem.getCost().getPriceText());
            }

            // view-only item: the click is intercepted but not forwarded
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
