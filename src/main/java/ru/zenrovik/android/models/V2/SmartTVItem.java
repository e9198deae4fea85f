/*
 * Wraps a single SmartTV in a BaseObject tagged as ObjectTypes.SMART_TV, and parcels only that
 * nested item so the wrapper can be passed between components as a Parcelable.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class SmartTVItem extends BaseObject implements Parcelable {
    private SmartTV item;

    public SmartTVItem() {
    }

    protected SmartTVItem(Parcel in) {
        // Reads back the one nested value written by writeToParcel, using SmartTV's class loader;
        // a null item written there comes back as null.
        item = in.readParcelable(SmartTV.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartTVItem> CREATOR = new Creator<SmartTVItem>() {
        @Override
        public SmartTVItem createFromParcel(Parcel in) {
            return new SmartTVItem(in);
        }

        @Override
        public SmartTVItem[] newArray(int size) {
            return new SmartTVItem[size];
        }
    };

    @Override
    public int getObjectType() {
        // Fixed tag: every instance reports the same type whatever item holds.
        return ObjectTypes.SMART_TV;
    }

    public SmartTV getItem() {
        return item;
    }
}
