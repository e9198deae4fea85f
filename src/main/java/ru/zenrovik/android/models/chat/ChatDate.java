/*
 * Holds a date both as a string and as a long, reports ObjectTypes.CHAT_DATE as its type, and can
 * be sent through a Parcel. The two values are independent, so setting one never updates the
 * other.
 */
package ru.zenrovik.android.models.chat;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ChatDate extends BaseObject implements Parcelable {

    private String date;
    private long ldate;

    public ChatDate() {
    }


    @Override
    public int getObjectType() {
        return ObjectTypes.CHAT_DATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes date before ldate, and the Parcel constructor reads them in that same order;
        // swapping either side would misread both values.
        dest.writeString(this.date);
        dest.writeLong(this.ldate);
    }

    protected ChatDate(Parcel in) {
        this.date = in.readString();
        this.ldate = in.readLong();
    }

    public static final Parcelable.Creator<ChatDate> CREATOR = new Parcelable.Creator<ChatDate>() {
        @Override
        public ChatDate createFromParcel(Parcel source) {
            return new ChatDate(source);
        }

        @Override
        public ChatDate[] newArray(int size) {
            return new ChatDate[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns 0 until setLdate runs or the field is filled.
     */
    public long getLdate() {
        return this.ldate;
    }

    public void setLdate(long ldate) {
        this.ldate = ldate;
    }
}
