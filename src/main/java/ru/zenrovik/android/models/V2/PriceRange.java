/*
 * Wraps one int, min, and can cross a Parcel. It is written as a single int and read back as a
 * single int, so its Parcel form is four bytes.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceRange implements Parcelable {
    private int min;

    public PriceRange() {
    }

    /**
     * This single read must match the single writeInt in writeToParcel.
     */
    protected PriceRange(Parcel in) {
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

    public static final Creator<PriceRange> CREATOR = new Creator<PriceRange>() {
        @Override
        public PriceRange createFromParcel(Parcel in) {
            return new PriceRange(in);
        }

        @Override
        public PriceRange[] newArray(int size) {
            return new PriceRange[size];
        }
    };

    public int getMin() {
        return min;
    }
}
