/*
 * A Parcelable BaseObject for one order, holding an id, creation-time and status strings, a Total
 * and a list of image strings, tagged ObjectTypes.ORDER. The Parcel constructor and writeToParcel
 * handle these fields in the same fixed order.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class Order extends BaseObject implements Parcelable {
    private int id;
    private String created_at;
    private String status;
    private Total total;
    private ArrayList<String> images;

    public Order() {
    }

    /**
     * Fields are read in the order id, created_at, status, total, images, mirroring writeToParcel;
     * changing that order on only one side would make later reads misinterpret the bytes.
     */
    protected Order(Parcel in) {
        id = in.readInt();
        created_at = in.readString();
        status = in.readString();
        // Total's class loader lets readParcelable find the stored class; a null total written
        // comes back null.
        total = in.readParcelable(Total.class.getClassLoader());
        images = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(created_at);
        dest.writeString(status);
        dest.writeParcelable(total, flags);
        dest.writeStringList(images);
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

    /**
     * In this class only the Parcel constructor assigns the fields these getters return, so id is
     * 0 and the rest are null for an instance built with the no-argument constructor.
     */
    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public Total getTotal() {
        return total;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
