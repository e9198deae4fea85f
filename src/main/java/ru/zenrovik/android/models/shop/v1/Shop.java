/*
 * One shop entry with an int id, a type, url, title and description, and an image, tagged with the
 * SHOP object type. The class is parcelable: writeToParcel puts the id first, then the four
 * strings, then the image, and the Parcel constructor reads them back in exactly that order.
 */
package ru.zenrovik.android.models.shop.v1;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Shop extends BaseObject implements Parcelable {
    private int id;
    private String type;
    private String url;
    private String title;
    private String description;
    private Image image;

    public Shop() {
    }

    protected Shop(Parcel in) {
        id = in.readInt();
        // The four strings are read in the order type, url, title, description. Since all four are
        // strings, a swap on one side alone would still load without error but put values in the
        // wrong fields.
        type = in.readString();
        url = in.readString();
        title = in.readString();
        description = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.SHOP;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }
}
