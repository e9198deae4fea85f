/*
 * Parcelable holder of one public alias string, written to and read from a Parcel as a single
 * string.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SportCard implements Parcelable {
    public String alias;

    public SportCard() {
    }

    protected SportCard(Parcel in) {
        alias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds a SportCard by reading that one string back; an alias written as null reads
     * back as null.
     */
    public static final Creator<SportCard> CREATOR = new Creator<SportCard>() {
        @Override
        public SportCard createFromParcel(Parcel in) {
            return new SportCard(in);
        }

        @Override
        public SportCard[] newArray(int size) {
            return new SportCard[size];
        }
    };
}
