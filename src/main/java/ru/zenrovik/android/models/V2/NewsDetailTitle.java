/*
 * Holds a publication time string, a title, a link, an optional Image and a view count, reports
 * NEWS_DETAIL_TITLE as its row kind, and can cross a Parcel. It has no setters. After creation,
 * its values change only by building a new instance through either constructor or the Parcel path.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class NewsDetailTitle extends BaseObject implements Parcelable {
    private String published_at;
    private String title;
    private String link;
    private Image image;
    private int views;

    public NewsDetailTitle() {
    }

    public NewsDetailTitle(String published_at, String title, String link, Image image, int views) {
        this.published_at = published_at;
        this.title = title;
        this.link = link;
        this.image = image;
        this.views = views;
    }

    /**
     * Reads fields in the order writeToParcel writes them: the strings, then the image, then
     * views. The nested image comes back as null when a null one was written.
     */
    protected NewsDetailTitle(Parcel in) {
        published_at = in.readString();
        title = in.readString();
        link = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        views = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(published_at);
        dest.writeString(title);
        dest.writeString(link);
        // writeParcelable also records the Image class, so the reader can rebuild the object with
        // Image's loader.
        dest.writeParcelable(image, flags);
        dest.writeInt(views);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsDetailTitle> CREATOR = new Creator<NewsDetailTitle>() {
        @Override
        public NewsDetailTitle createFromParcel(Parcel in) {
            return new NewsDetailTitle(in);
        }

        @Override
        public NewsDetailTitle[] newArray(int size) {
            return new NewsDetailTitle[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.NEWS_DETAIL_TITLE;
    }

    public String getPublished_at() {
        return published_at;
    }

    public String getTitle() {
        return title;
    }

    public Image getImage() {
        return image;
    }

    public int getViews() {
        return views;
    }
}
