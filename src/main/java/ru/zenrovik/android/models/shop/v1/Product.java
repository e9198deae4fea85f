/*
 * Catalog list entry for a product with an int id, a name, an int price and an image, tagged with
 * the PRODUCT object type. It is parcelable, writing id, name, price and image in that order and
 * reading them back the same way in the Parcel constructor.
 */
package ru.zenrovik.android.models.shop.v1;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Product extends BaseObject implements Parcelable {
    private int id;
    private String name;
    private int price;
    private Image image;

    public Product() {
    }

    protected Product(Parcel in) {
        id = in.readInt();
        name = in.readString();
        price = in.readInt();
        // The image is read last with Image's class loader. Moving it earlier in only one of the
        // two methods would shift every later read and corrupt the object.
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PRODUCT;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public Image getImage() {
        return image;
    }
}
