/*
 * Parcelable holder for a single int, min, read through getMin. writeToParcel writes just that
 * int, and the Parcel constructor reads it back.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

public class SectorPrice implements Parcelable {
    /**
     * Stays 0 when built by the no-argument constructor and never assigned.
     */
    private int min;

    public SectorPrice() {
    }

    protected SectorPrice(Parcel in) {
        min = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(min);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SectorPrice> CREATOR = new Creator<SectorPrice>() {
        @Override
        public SectorPrice createFromParcel(Parcel in) {
            return new SectorPrice(in);
        }

        @Override
        public SectorPrice[] newArray(int size) {
            return new SectorPrice[size];
        }
    };

    public int getMin() {
        return min;
    }
}
