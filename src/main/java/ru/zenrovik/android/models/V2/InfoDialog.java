/*
 * Holds one int type, NEXT or PREVIOUS, and reports ObjectTypes.INFO; that int is the only value
 * written to and read from a Parcel.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class InfoDialog extends BaseObject {

    /**
     * Named type values; neither the constructor nor setType restricts type to them, so any int
     * can be stored, and the no-argument constructor leaves NEXT.
     */
    public static final int NEXT = 0;
    public static final int PREVIOUS = 1;

    private int type = NEXT;

    public InfoDialog() {
    }

    public InfoDialog(int type) {
        this.type = type;
    }

    protected InfoDialog(Parcel in) {
        type = in.readInt();
    }

    public static final Parcelable.Creator<InfoDialog> CREATOR = new Parcelable.Creator<InfoDialog>() {
        @Override
        public InfoDialog createFromParcel(Parcel in) {
            return new InfoDialog(in);
        }

        @Override
        public InfoDialog[] newArray(int size) {
            return new InfoDialog[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.INFO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
