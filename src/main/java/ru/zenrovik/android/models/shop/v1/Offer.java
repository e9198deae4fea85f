/*
 * One purchasable offer of a product, with a string id, a name, an in_stock count and the
 * ProductDetail it belongs to. The Parcel constructor mirrors writeToParcel field by field.
 */
package ru.zenrovik.android.models.shop.v1;

import android.os.Parcel;
import android.os.Parcelable;

public class Offer implements Parcelable {
    private String id;
    private String name;
    private int in_stock;
    private ProductDetail product;

    public Offer() {
    }

    protected Offer(Parcel in) {
        id = in.readString();
        name = in.readString();
        in_stock = in.readInt();
        // ProductDetail in turn parcels a list of Offer objects, so an offer's product may hold
        // offers of its own. Both classes must keep their read and write orders in step.
        product = in.readParcelable(ProductDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(in_stock);
        dest.writeParcelable(product, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIn_stock() {
        return in_stock;
    }

    public ProductDetail getProduct() {
        return product;
    }
}
