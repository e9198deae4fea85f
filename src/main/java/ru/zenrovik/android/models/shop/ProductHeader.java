/*
 * A Parcelable BaseObject for a product header, holding a title, a Price and a list of image
 * strings, all settable and tagged ObjectTypes.PRODUCT_HEADER. The Parcel constructor and
 * writeToParcel handle the three fields in the same order.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class ProductHeader extends BaseObject implements Parcelable {
    private String title;
    private Price price;
    private ArrayList<String> images;

    public ProductHeader() {
    }

    /**
     * Reads title, price and images in the order writeToParcel writes them; a Price whose read and
     * write disagree would shift the images list read after it.
     */
    protected ProductHeader(Parcel in) {
        title = in.readString();
        price = in.readParcelable(Price.class.getClassLoader());
        images = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(price, flags);
        dest.writeStringList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductHeader> CREATOR = new Creator<ProductHeader>() {
        @Override
        public ProductHeader createFromParcel(Parcel in) {
            return new ProductHeader(in);
        }

        @Override
        public ProductHeader[] newArray(int size) {
            return new ProductHeader[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PRODUCT_HEADER;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Price getPrice() {
        return price;
    }

    /**
     * Stores the given Price reference without copying it, so later changes to it, such as
     * setCount, show through here.
     */
    public void setPrice(Price price) {
        this.price = price;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Keeps the given list itself; a null list is parcelled and read back as null.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
