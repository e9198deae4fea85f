/*
 * A Parcelable BaseObject for one order line, holding a sku, a ProductItem, a list of OrderOptions
 * and a cost Price, tagged ObjectTypes.ORDER_ITEM. CartItemUI wraps it as a cart row.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class OrderItem extends BaseObject implements Parcelable {
    private String sku;
    private ProductItem product;
    private ArrayList<OrderOptions> order_options;
    private Price cost;

    public OrderItem() {
    }

    /**
     * Reads sku, product, options and cost in the order writeToParcel writes them; the nested
     * ProductItem and Price each parcel their own fields inline, so their layouts become part of
     * this one.
     */
    protected OrderItem(Parcel in) {
        sku = in.readString();
        product = in.readParcelable(ProductItem.class.getClassLoader());
        // OrderOptions.CREATOR rebuilds each option; a null list written is read back as null.
        order_options = in.createTypedArrayList(OrderOptions.CREATOR);
        cost = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeParcelable(product, flags);
        dest.writeTypedList(order_options);
        dest.writeParcelable(cost, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.ORDER_ITEM;
    }

    public String getSku() {
        return sku;
    }

    public ProductItem getProduct() {
        return product;
    }

    /**
     * Returns the stored list, so changing an option's selection through it changes this item.
     */
    public ArrayList<OrderOptions> getOrder_options() {
        return order_options;
    }

    public Price getCost() {
        return cost;
    }
}
