/*
 * Holds an id and title, start and finish time strings, free and hidden flags, an offer and a
 * record offer, one product and a list of products, and can cross a Parcel. The id and title
 * fields are public. The other fields are private with getters only, so after creation only id and
 * title can be changed, by writing to them directly.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PPVInfo implements Parcelable {
    public int id;
    public String title;
    private String dt_start;
    private String dt_finish;
    private boolean free;
    private boolean hidden;
    private Offer offer;
    private Offer record_offer;
    private ProductSubscribe product;
    private ArrayList<ProductSubscribe> products;

    public PPVInfo() {
    }

    protected PPVInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        dt_start = in.readString();
        dt_finish = in.readString();
        free = in.readByte() != 0;
        hidden = in.readByte() != 0;
        // Both offers use Offer's class loader. Each Offer nests its own ProductSubscribe, so
        // reading here can descend two levels.
        offer = in.readParcelable(Offer.class.getClassLoader());
        record_offer = in.readParcelable(Offer.class.getClassLoader());
        product = in.readParcelable(ProductSubscribe.class.getClassLoader());
        // The list is read with ProductSubscribe.CREATOR to match writeTypedList. A null list is
        // written as a length of -1 and comes back as null.
        products = in.createTypedArrayList(ProductSubscribe.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(dt_start);
        dest.writeString(dt_finish);
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeParcelable(offer, flags);
        dest.writeParcelable(record_offer, flags);
        dest.writeParcelable(product, flags);
        // writeTypedList stores the element count first and then each product without a class
        // name, which is why the reader must supply the CREATOR.
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PPVInfo> CREATOR = new Creator<PPVInfo>() {
        @Override
        public PPVInfo createFromParcel(Parcel in) {
            return new PPVInfo(in);
        }

        @Override
        public PPVInfo[] newArray(int size) {
            return new PPVInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDt_start() {
        return dt_start;
    }

    public String getDt_finish() {
        return dt_finish;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Offer getOffer() {
        return offer;
    }

    public Offer getRecord_offer() {
        return record_offer;
    }

    public ProductSubscribe getProduct() {
        return product;
    }

    public ArrayList<ProductSubscribe> getProducts() {
        return products;
    }
}
