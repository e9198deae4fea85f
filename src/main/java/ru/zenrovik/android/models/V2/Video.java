/*
 * Wraps one NewsItem as a BaseObject tagged ObjectTypes.NEWS_VIDEO, so a news item can be given a
 * video type, and parcels only that nested item.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.news.NewsItem;

public class Video extends BaseObject implements Parcelable {
    private NewsItem item;

    public Video() {
    }

    protected Video(Parcel in) {
        // Uses NewsItem's class loader to rebuild the nested item; if null was written, item stays
        // null and getItem returns null.
        item = in.readParcelable(NewsItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.NEWS_VIDEO;
    }

    public NewsItem getItem() {
        return item;
    }
}
