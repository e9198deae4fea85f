/*
 * Holds a text, a link and an optional Image, reports PRIZE as its row kind, and can cross a
 * Parcel. It has no setters, so apart from the Parcel constructor its fields keep their defaults
 * unless they are filled reflectively.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Prize extends BaseObject implements Parcelable {
    private String text;
    private String link;
    private Image image;

    public Prize() {
    }

    /**
     * Reads text, link and image in the order writeToParcel writes them. A null image round-trips
     * as null.
     */
    protected Prize(Parcel in) {
        text = in.readString();
        link = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(link);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Prize> CREATOR = new Creator<Prize>() {
        @Override
        public Prize createFromParcel(Parcel in) {
            return new Prize(in);
        }

        @Override
        public Prize[] newArray(int size) {
            return new Prize[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PRIZE;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public Image getImage() {
        return image;
    }
}
