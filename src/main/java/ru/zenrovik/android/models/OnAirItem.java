/*
 * Parcelable model of an on-air listing: a Channel plus title, subtitle, pg and start and finish
 * times kept as raw strings, reported to lists as ObjectTypes.ON_AIR_ITEM.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class OnAirItem extends BaseObject implements Parcelable {
    private Channel channel;
    private String title;
    private String subtitle;
    private String pg;
    private String dt_start;
    private String dt_finish;

    public OnAirItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field into the wrong slot.
     */
    protected OnAirItem(Parcel in) {
        // Channel's class loader is passed so the nested Parcelable can be rebuilt; a channel
        // written as null comes back as null.
        channel = in.readParcelable(Channel.class.getClassLoader());
        title = in.readString();
        subtitle = in.readString();
        pg = in.readString();
        dt_start = in.readString();
        dt_finish = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(channel, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(pg);
        dest.writeString(dt_start);
        dest.writeString(dt_finish);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild instances; newArray only allocates the array and leaves its
     * slots null.
     */
    public static final Creator<OnAirItem> CREATOR = new Creator<OnAirItem>() {
        @Override
        public OnAirItem createFromParcel(Parcel in) {
            return new OnAirItem(in);
        }

        @Override
        public OnAirItem[] newArray(int size) {
            return new OnAirItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.ON_AIR_ITEM;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPg() {
        return pg;
    }

    public String getDt_start() {
        return dt_start;
    }

    public String getDt_finish() {
        return dt_finish;
    }
}
