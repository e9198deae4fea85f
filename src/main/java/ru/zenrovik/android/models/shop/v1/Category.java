/*
 * A catalog category with an id, name and image plus two flags, has_child and show_products,
 * exposed through getters and tagged as CATEGORY. It is parcelable: the Parcel constructor reads
 * the five fields in exactly the order writeToParcel writes them, so adding a field means changing
 * both methods at the same position.
 */
package ru.zenrovik.android.models.shop.v1;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Category extends BaseObject implements Parcelable {
    private int id;
    private String name;
    private Image image;
    private boolean has_child;
    private boolean show_products;

    public Category() {
    }

    protected Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        // Both flags are stored as single bytes, 1 or 0, and any nonzero byte reads back as true.
        // For example, has_child true and show_products false are written as bytes 1 then 0.
        has_child = in.readByte() != 0;
        show_products = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeByte((byte) (has_child ? 1 : 0));
        dest.writeByte((byte) (show_products ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.CATEGORY;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }

    public boolean isHas_child() {
        return has_child;
    }

    public boolean isShow_products() {
        return show_products;
    }
}
