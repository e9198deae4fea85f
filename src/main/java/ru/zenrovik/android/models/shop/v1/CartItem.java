/*
 * One cart line pairing an Offer with a quantity, tagged with the CART_ITEM object type. It is
 * parcelable so it can be passed between components. The Parcel constructor reads offer then
 * quantity, the same order writeToParcel writes them.
 */
package ru.zenrovik.android.models.shop.v1;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class CartItem extends BaseObject implements Parcelable {
    private Offer offer;
    private int quantity;

    public CartItem() {
    }

    /**
     * Offer's class loader is needed to rebuild the nested Offer, which in turn carries its own
     * ProductDetail.
     */
    protected CartItem(Parcel in) {
        offer = in.readParcelable(Offer.class.getClassLoader());
        quantity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(offer, flags);
        dest.writeInt(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.CART_ITEM;
    }

    public Offer getOffer() {
        return offer;
    }

    public int getQuantity() {
        return quantity;
    }
}
