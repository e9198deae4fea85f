/*
 * A BaseShopUI block carrying one OrderItem for a cart row, tagged ObjectTypes.CART_ITEM.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class CartItemUI extends BaseShopUI {
    private OrderItem cart_item;

    public CartItemUI() {
    }

    /**
     * super(in) must run first because writeToParcel writes the inherited type and Ui before
     * cart_item.
     */
    protected CartItemUI(Parcel in) {
        super(in);
        // OrderItem's class loader lets readParcelable resolve the stored class; a null item
        // written reads back as null.
        cart_item = in.readParcelable(OrderItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(cart_item, flags);
    }

    public static final Creator<CartItemUI> CREATOR = new Creator<CartItemUI>() {
        @Override
        public CartItemUI createFromParcel(Parcel in) {
            return new CartItemUI(in);
        }

        @Override
        public CartItemUI[] newArray(int size) {
            return new CartItemUI[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.CART_ITEM;
    }

    public OrderItem getCart_item() {
        return cart_item;
    }
}
