/*
 * Holds a user's standing on a card, with id, name, points and place, parsed by Gson or rebuilt
 * from a Parcel. Two getters fall back to a second field when the first is 0.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData extends BaseObject implements Parcelable {
    public int id;
    public String name;
    private int points;
    public int place;
    private int rank;
    private int status;

    public UserData() {
    }

    /**
     * Returns id, or status when id is 0; for example id 0 and status 3 give 3.
     */
    public int getStatusId() {
        if (id == 0)
            return status;
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Returns place, or rank when place is 0; place 0 and rank 12 give 12.
     */
    public int getPlace() {
        if (place == 0)
            return rank;
        return place;
    }

    @Override
    public int getObjectType() {
        return 0;
    }

    /**
     * rank is read before place, matching writeToParcel; swapping either side would exchange the
     * two values.
     */
    protected UserData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        points = in.readInt();
        rank = in.readInt();
        place = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(points);
        dest.writeInt(rank);
        dest.writeInt(place);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
