/*
 * Holds one int type, NEXT or PREVIOUS, and reports ObjectTypes.LOADER; the Parcel form is that
 * one int.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Loader extends BaseObject {

    /**
     * Named type values; neither the constructor nor setType restricts type to them, so any int
     * can be stored, and the no-argument constructor leaves NEXT.
     */
    public static final int NEXT = 0;
    public static final int PREVIOUS = 1;

    private int type = NEXT;

    public Loader() {
    }

    public Loader(int type) {
        this.type = type;
    }

    protected Loader(Parcel in) {
        type = in.readInt();
    }

    public static final Parcelable.Creator<Loader> CREATOR = new Parcelable.Creator<Loader>() {
        @Override
        public Loader createFromParcel(Parcel in) {
            return new Loader(in);
        }

        @Override
        public Loader[] newArray(int size) {
            return new Loader[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.LOADER;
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
