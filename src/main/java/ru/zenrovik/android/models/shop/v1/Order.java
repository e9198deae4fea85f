/*
 * Summary of a past shop order: its id, created_at and status_name strings, an item count, a price
 * and a list of images, tagged with the ORDER object type. Parceling writes the three strings,
 * then the two ints, then the image list, and the Parcel constructor reads them back in that same
 * sequence.
 */
package ru.zenrovik.android.models.shop.v1;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class Order extends BaseObject implements Parcelable {
    private String id;
    private String created_at;
    private String status_name;
    private int count;
    private int price;
    private ArrayList<Image> images;

    public Order() {
    }

    protected Order(Parcel in) {
        id = in.readString();
        created_at = in.readString();
        status_name = in.readString();
        count = in.readInt();
        price = in.readInt();
        // createTypedArrayList pairs with writeTypedList: it reads the element count and builds
        // each Image with Image.CREATOR, so no class name is stored per element. A null list
        // written on the other side comes back as null.
        images = in.createTypedArrayList(Image.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(created_at);
        dest.writeString(status_name);
        dest.writeInt(count);
        dest.writeInt(price);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.ORDER;
    }

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus_name() {
        return status_name;
    }

    public int getCount() {
        return count;
    }

    public int getPrice() {
        return price;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
