/*
 * Fill is an item with no fields whose only behavior is reporting the FILL object type. Because it
 * has no state, parceling writes nothing and reads nothing.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Fill extends BaseObject implements Parcelable {
    @Override
    public int getObjectType() {
        return ObjectTypes.FILL;
    }

    public Fill() {
    }

    protected Fill(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Fill through the parcel constructor, which reads nothing from the parcel.
     */
    public static final Creator<Fill> CREATOR = new Creator<Fill>() {
        @Override
        public Fill createFromParcel(Parcel in) {
            return new Fill(in);
        }

        @Override
        public Fill[] newArray(int size) {
            return new Fill[size];
        }
    };
}
