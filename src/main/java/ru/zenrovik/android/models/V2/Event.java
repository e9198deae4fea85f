/*
 * Represents one notification with an id, text, a url, a creation time string, a read flag and a
 * nested EventSettings, and can cross a Parcel. The read flag is the only field with a setter.
 * Because getObjectType derives the row kind from that flag, setReaded(true) changes its result
 * from EVENT_UNREAD to EVENT_READ.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

/**
 * Notification; read and unread events use different rows.
 */
public class Event extends BaseObject implements Parcelable {
    private int id;
    private String text;
    private String url;
    private String created_at;
    private boolean readed;
    private EventSettings type;

    public Event() {
    }

    protected Event(Parcel in) {
        id = in.readInt();
        text = in.readString();
        url = in.readString();
        created_at = in.readString();
        // The boolean travels as one byte, written as 1 for true and 0 for false in writeToParcel.
        // Reading any nonzero byte gives true.
        readed = in.readByte() != 0;
        // The nested settings are read last, which matches the write order. readParcelable returns
        // null when a null was written.
        type = in.readParcelable(EventSettings.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(created_at);
        dest.writeByte((byte) (readed ? 1 : 0));
        dest.writeParcelable(type, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public EventSettings getType() {
        return type;
    }

    @Override
    public int getObjectType() {
        return readed ? ObjectTypes.EVENT_READ : ObjectTypes.EVENT_UNREAD;
    }
}
