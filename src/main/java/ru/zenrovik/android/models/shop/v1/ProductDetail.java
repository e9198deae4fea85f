/*
 * Full product record: id, name, description, price, image, the single_offer flag and the list of
 * Offer objects that can be bought. It does not extend BaseObject and declares no getObjectType.
 * It only parcels itself, and the field sequence in writeToParcel and in the Parcel constructor
 * must stay identical.
 */
package ru.zenrovik.android.models.shop.v1;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.V2.Image;

import java.util.ArrayList;

public class ProductDetail implements Parcelable {
    private int id;
    private String name;
    private String description;
    private int price;
    private Image image;
    private boolean single_offer;
    private ArrayList<Offer> offers;

    public ProductDetail() {
    }

    protected ProductDetail(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        price = in.readInt();
        image = in.readParcelable(Image.class.getClassLoader());
        // single_offer goes over as one byte, 1 for true and 0 for false.
        single_offer = in.readByte() != 0;
        // The offers list uses the typed-list pair: Offer.CREATOR rebuilds each element, and a
        // null list stays null. Each Offer writes its own ProductDetail, so the nesting recurses
        // as deep as the data does.
        offers = in.createTypedArrayList(Offer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(price);
        dest.writeParcelable(image, flags);
        dest.writeByte((byte) (single_offer ? 1 : 0));
        dest.writeTypedList(offers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public Image getImage() {
        return image;
    }

    public boolean isSingle_offer() {
        return single_offer;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }
}
