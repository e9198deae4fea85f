/*
 * Holds just a numeric id and a username, and writes them to a Parcel as an int followed by a
 * string.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

public class UserName implements Parcelable {
    private int id;
    private String username;

    public UserName() {
    }

    /**
     * Reads the int before the string, matching writeToParcel; a null username is restored as
     * null.
     */
    protected UserName(Parcel in) {
        id = in.readInt();
        username = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserName> CREATOR = new Creator<UserName>() {
        @Override
        public UserName createFromParcel(Parcel in) {
            return new UserName(in);
        }

        @Override
        public UserName[] newArray(int size) {
            return new UserName[size];
        }
    };

    /**
     * Returns 0 for an instance built with the no-argument constructor, since no setter exists for
     * id.
     */
    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
