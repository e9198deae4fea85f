/*
 * A Parcelable price with an int amount, a text form and an int count; amount and text have
 * getters, while count has only a setter.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class Price implements Parcelable {
    private int amount;
    private String priceText;
    private int count;

    public Price() {
    }

    /**
     * The order is amount, priceText, count, matching writeToParcel; count is parcelled even
     * though no getter here reads it.
     */
    protected Price(Parcel in) {
        amount = in.readInt();
        priceText = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeString(priceText);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public String getPriceText() {
        return priceText;
    }

    /**
     * Changes only this instance; any ProductItem, ProductHeader or PriceItem that holds this
     * Price by reference sees the new count.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
