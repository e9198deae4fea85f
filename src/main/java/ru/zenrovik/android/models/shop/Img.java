/*
 * A Parcelable BaseObject holding one settable image string.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Img extends BaseObject implements Parcelable {
    private String image;

    public Img() {
    }

    /**
     * Only the image string is parcelled; nothing from BaseObject is written or read here.
     */
    protected Img(Parcel in) {
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Img> CREATOR = new Creator<Img>() {
        @Override
        public Img createFromParcel(Parcel in) {
            return new Img(in);
        }

        @Override
        public Img[] newArray(int size) {
            return new Img[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the literal 0 rather than a named ObjectTypes constant, so callers switching on the
     * tag see 0 for every Img.
     */
    @Override
    public int getObjectType() {
        return 0;
    }
}
