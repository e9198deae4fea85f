/*
 * Parcelable subscription record with creation, update and expiry timestamps kept as strings, plus
 * a boolean flag.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscription implements Parcelable {
    private String created_at;
    private String updated_at;
    private String expired_at;
    private boolean subscription;

    public Subscription() {
    }

    /**
     * Reads the three strings and then the flag in the order writeToParcel writes them.
     */
    protected Subscription(Parcel in) {
        created_at = in.readString();
        updated_at = in.readString();
        expired_at = in.readString();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        subscription = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(expired_at);
        dest.writeByte((byte) (subscription ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public boolean isSubscription() {
        return subscription;
    }
}
