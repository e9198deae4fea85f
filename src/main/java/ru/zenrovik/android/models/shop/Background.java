/*
 * A Parcelable value with two strings and two ints, exposed only through getters; the Parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class Background implements Parcelable {
    private String type;
    private String value;
    private int width;
    private int height;

    public Background() {
    }

    /**
     * Reads type, value, width and height in exactly the order writeToParcel writes them;
     * reordering either side without the other shifts every later field.
     */
    protected Background(Parcel in) {
        type = in.readString();
        value = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR lets Parcel rebuild instances: createFromParcel delegates to the protected
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<Background> CREATOR = new Creator<Background>() {
        @Override
        public Background createFromParcel(Parcel in) {
            return new Background(in);
        }

        @Override
        public Background[] newArray(int size) {
            return new Background[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
