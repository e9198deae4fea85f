/*
 * Wraps a NewsItem with a type string, parcels the item before the type, and uses only the type to
 * pick the list row.
 */
package ru.zenrovik.android.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

/**
 * News list entry; type "video" or "highlight" uses the video row.
 */
public class News extends BaseObject implements Parcelable {
    private NewsItem item;
    private String type;

    public News() {
    }

    /**
     * The item comes back null if it was written as null; the type is read after it.
     */
    protected News(Parcel in) {
        item = in.readParcelable(NewsItem.class.getClassLoader());
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, flags);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public NewsItem getItem() {
        return item;
    }

    @Override
    public int getObjectType() {
        // Both comparisons put the literal first, so a null type falls through to
        // ObjectTypes.NEWS. For example, type "article" gives NEWS and "highlight" gives
        // NEWS_VIDEO.
        return "video".equals(type) || "highlight".equals(type) ? ObjectTypes.NEWS_VIDEO : ObjectTypes.NEWS;
    }
}
