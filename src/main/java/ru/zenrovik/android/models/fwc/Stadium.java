/*
 * Holds a single title and parcels it as one string. Unlike most models here, it does not extend
 * BaseObject and so reports no object type.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

public class Stadium implements Parcelable {
    private String title;

    public Stadium() {
    }

    /**
     * Reads back the one string that writeToParcel writes; a null title round-trips as null.
     */
    protected Stadium(Parcel in) {
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stadium> CREATOR = new Creator<Stadium>() {
        @Override
        public Stadium createFromParcel(Parcel in) {
            return new Stadium(in);
        }

        @Override
        public Stadium[] newArray(int size) {
            return new Stadium[size];
        }
    };

    public String getTitle() {
        return title;
    }
}
