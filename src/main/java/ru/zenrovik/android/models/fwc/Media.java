/*
 * Describes one media entry by id, name, description and image, and passes it through a Parcel.
 * The Parcel constructor reads the fields in the same order that writeToParcel writes them.
 * Through getObjectType it reports ObjectTypes.NEWS_VIDEO, the same type News uses for its video
 * and highlight entries.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Media extends BaseObject implements Parcelable {
    private int media_id;
    private String name;
    private String description;
    private Image image;

    public Media() {
    }

    /**
     * Reads an int, two strings, then the image. This must stay aligned with writeToParcel, or
     * each field reads another field's bytes.
     */
    protected Media(Parcel in) {
        media_id = in.readInt();
        name = in.readString();
        description = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(media_id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    /**
     * Fixed for every Media, unlike News, which picks its type from a string.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.NEWS_VIDEO;
    }

    public int getMedia_id() {
        return media_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }
}
