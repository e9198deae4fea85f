/*
 * Parcelable pair of an item count and a Price cost, so both can travel together in a Bundle or
 * Intent. The Parcel constructor reads the two fields in the same order that writeToParcel writes
 * them.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class Total implements Parcelable {
    private int quantity;
    private Price cost;

    public Total() {
    }

    protected Total(Parcel in) {
        quantity = in.readInt();
        // Reading uses Price's class loader to rebuild the nested object. A null cost written by
        // writeParcelable comes back as null.
        cost = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quantity);
        dest.writeParcelable(cost, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Total> CREATOR = new Creator<Total>() {
        @Override
        public Total createFromParcel(Parcel in) {
            return new Total(in);
        }

        @Override
        public Total[] newArray(int size) {
            return new Total[size];
        }
    };

    public int getQuantity() {
        return quantity;
    }

    public Price getCost() {
        return cost;
    }
}
