/*
 * Holds one statistic as a type code, a display name and integer home and away values, and carries
 * them through a Parcel in a fixed order. Every instance reports ObjectTypes.STAT.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Stat extends BaseObject implements Parcelable {
    private String type;
    private String type_name;
    /**
     * Home and away are ints, so fractional figures cannot be held.
     */
    private int home;
    private int away;

    public Stat() {
    }

    /**
     * Two strings come before the two ints, and writeToParcel uses the same order. Swapping home
     * and away in only one of the two methods would exchange the teams' values.
     */
    protected Stat(Parcel in) {
        type = in.readString();
        type_name = in.readString();
        home = in.readInt();
        away = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(type_name);
        dest.writeInt(home);
        dest.writeInt(away);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stat> CREATOR = new Creator<Stat>() {
        @Override
        public Stat createFromParcel(Parcel in) {
            return new Stat(in);
        }

        @Override
        public Stat[] newArray(int size) {
            return new Stat[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.STAT;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public int getHome() {
        return home;
    }

    public int getAway() {
        return away;
    }
}
