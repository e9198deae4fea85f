/*
 * Renders CART_ITEM entries, each a CartItemUI wrapping a cart item, as a cart row. The row shows
 * the product image, name, selected size, selected quantity and cost, plus delete and row-click
 * callbacks. Each bind hides both option rows and then scans the order options by name, showing a
 * row only when a selected choice is found. Binding a selected quantity also writes that number
 * into the product price's count, so the model is changed each time the row is bound.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.CartItemUI;
import ru.zenrovik.android.models.shop.Choice;
import ru.zenrovik.android.models.shop.OrderOptions;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class ShopCartItemAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = ShopCartItemAdapterDelegate.class.getSimpleName();

    private LayoutInflater inflater;

    /**
     * May be null; both click listeners then do nothing.
     */
    private OnClickItem itemsClick;

    public ShopCartItemAdapterDelegate(Context context, OnClickItem clickItem) {
        this.itemsClick = clickItem;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.CART_ITEM;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_cart, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((CartItemUI) items.get(position));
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

        public void populate(final CartItemUI cartitem){
            // getCart_item() must return non-null here. The bitmap is cached on disk in both
            // source and resized forms because of DiskCacheStrategy.ALL.
            Glide.with(itemView.getContext()).asBitmap().load(cartitem.getCart_item().getProduct().getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgProduct);
            // Both option rows start hidden on every bind, so a recycled holder does not keep the
            // previous item's size or quantity row.
            ltOption.setVisibility(View.GONE);
            ltQuantityOption.setVisibility(View.GONE);
            txtNavCaption.setText(cartitem.getCart_item().getProduct().getName());
            if (cartitem.getCart_item().getOrder_options() != null){
                // Null option entries are skipped. An option named "size" feeds the size row,
                // "quantity" feeds the quantity row, and any other name is ignored.
                for (int i = 0; i < cartitem.getCart_item().getOrder_options().size(); i++){
                    OrderOptions options = cartitem.getCart_item().getOrder_options().get(i);
                    if (options != null){
                        //варіант значення для розміру
                        if ("size".equals(options.getName())) {
                            if (options.getChoices() != null){
                                for (int j = 0; j < options.getChoices().size(); j++){
                                    // Each selected choice overwrites the label, so if several are
                                    // selected the last one in the list is shown.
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
                                        // The selected value is parsed as the price count: "3"
                                        // sets count 3. A non-numeric or null value, or a null
                                        // price, throws, and the exception is only printed.
                                        // Binding then continues with the count left as it was.
                                        cartitem.getCart_item().getProduct().getPrice().setCount(Integer.parseInt(options.getChoices().get(j).getValue()));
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
            if (cartitem.getCart_item().getProduct() != null){
                // The text comes from the cart item's getCost(), not from the product price whose
                // count was set above. The null check guards only the product.
                txtPrice.setText(cartitem.getCart_item().getCost().getPriceText());
            }

            // DELETE carries the whole CartItemUI and position 0, so the receiver must find the
            // row from the object, not from the position.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //через навігаційний канал передаємо опрацюваннняя кліку на видаленні товару з кошика
                    if (itemsClick != null){
                        itemsClick.onItemClick(cartitem, ButtonsConst.DELETE, 0);
                    }
                }
            });

            // A tap on the row reports action code 0 and position 0 with the same CartItemUI.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null){
                        itemsClick.onItemClick(cartitem,  0, 0);
                    }
                }
            });
        }
    }
}
