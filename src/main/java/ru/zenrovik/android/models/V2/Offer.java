/*
 * Holds an offer record: an id, name and short name, sku, store, resource and kind strings, amount
 * and coins ints, and an optional ProductSubscribe. It reports OFFER as its row kind and can cross
 * a Parcel. Only name and product have setters. The product has no getter here, yet it is still
 * written to and read from the Parcel.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Offer extends BaseObject implements Parcelable {
    private int id;
    private String name;
    private String short_name;
    private String sku;
    private String store;
    private String resource;
    private String kind;
    private int amount;
    private int coins;
    private ProductSubscribe product;

    public Offer() {
    }

    /**
     * Reads id, then six strings, then amount, coins and finally product, the same order
     * writeToParcel uses. Because amount and coins are both ints, swapping them in one method
     * would exchange their values with no error.
     */
    protected Offer(Parcel in) {
        id = in.readInt();
        name = in.readString();
        short_name = in.readString();
        sku = in.readString();
        store = in.readString();
        resource = in.readString();
        kind = in.readString();
        amount = in.readInt();
        coins = in.readInt();
        // The product is nested last and comes back as null when a null product was written.
        product = in.readParcelable(ProductSubscribe.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(short_name);
        dest.writeString(sku);
        dest.writeString(store);
        dest.writeString(resource);
        dest.writeString(kind);
        dest.writeInt(amount);
        dest.writeInt(coins);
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

    @Override
    public int getObjectType() {
        return ObjectTypes.OFFER;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSku() {
        return sku;
    }

    public String getStore() {
        return store;
    }

    public String getResource() {
        return resource;
    }

    public String getKind() {
        return kind;
    }

    public int getAmount() {
        return amount;
    }

    public int getCoins() {
        return coins;
    }

    public void setProduct(ProductSubscribe product) {
        this.product = product;
    }
}
