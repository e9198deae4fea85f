/*
 * Holds a list of Image objects and a title, and reports ObjectTypes.NEWS_DETAIL_IMAGE_LINK. The
 * Parcel form is the typed list followed by the title, and the Parcel constructor reads them back
 * in that order.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;

public class NewsDetailImageLink extends BaseObject implements Parcelable {
    private ArrayList<Image> images;
    private String title;

    protected NewsDetailImageLink(Parcel in) {
        // createTypedArrayList pairs with writeTypedList: it rebuilds each element through
        // Image.CREATOR and returns null when a null list was written.
        images= in.createTypedArrayList(Image.CREATOR);
        title = in.readString();
    }

    public static final Creator<NewsDetailImageLink> CREATOR = new Creator<NewsDetailImageLink>() {
        @Override
        public NewsDetailImageLink createFromParcel(Parcel in) {
            return new NewsDetailImageLink(in);
        }

        @Override
        public NewsDetailImageLink[] newArray(int size) {
            return new NewsDetailImageLink[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.NEWS_DETAIL_IMAGE_LINK;
    }

    /**
     * Leaves images and title null until the setters fill them.
     */
    public NewsDetailImageLink() {
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(images);
        dest.writeString(title);

    }
}
