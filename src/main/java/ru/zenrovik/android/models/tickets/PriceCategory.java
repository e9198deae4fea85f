/*
 * A ticket price category with an int id and an int price, tagged with the PRICE_CATEGORY object
 * type. It has setters for both fields, so instances can be built and changed in code and then
 * parceled as two ints, id first.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class PriceCategory extends BaseObject implements Parcelable {
    private int id;
    private int price;

    public PriceCategory() {
    }

    protected PriceCategory(Parcel in) {
        // Reads id then price, the order writeToParcel writes them. Both are ints, so swapping one
        // side would not fail but would exchange the two values.
        id = in.readInt();
        price = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PriceCategory> CREATOR = new Creator<PriceCategory>() {
        @Override
        public PriceCategory createFromParcel(Parcel in) {
            return new PriceCategory(in);
        }

        @Override
        public PriceCategory[] newArray(int size) {
            return new PriceCategory[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PRICE_CATEGORY;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
