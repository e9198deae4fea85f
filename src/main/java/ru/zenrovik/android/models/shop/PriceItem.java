/*
 * A BaseShopUI block carrying one Price, tagged ObjectTypes.PRICE.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class PriceItem extends BaseShopUI {
    private Price price;

    public PriceItem() {
    }

    /**
     * super(in) reads type and Ui first, because writeToParcel writes them first, and the Price
     * follows.
     */
    protected PriceItem(Parcel in) {
        super(in);
        // Price's class loader resolves the written class; a null price reads back as null.
        price = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(price, flags);
    }

    public static final Creator<PriceItem> CREATOR = new Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel in) {
            return new PriceItem(in);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PRICE;
    }

    public Price getPrice() {
        return price;
    }
}
