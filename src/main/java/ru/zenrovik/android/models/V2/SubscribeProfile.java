/*
 * Pairs a Channel with the expiry value of a subscription, tagged as ObjectTypes.SUBSCRIBTION and
 * Parcelable so it can be passed between components.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Channel;

public class SubscribeProfile extends BaseObject implements Parcelable {
    private Channel channel;
    /**
     * Expiry is kept as the raw string received; nothing here parses or compares it.
     */
    private String expiredAt;

    public SubscribeProfile() {
    }

    /**
     * Reads the channel and then expiredAt, matching the write order; either may come back null if
     * null was written.
     */
    protected SubscribeProfile(Parcel in) {
        channel = in.readParcelable(Channel.class.getClassLoader());
        expiredAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(channel, flags);
        dest.writeString(expiredAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubscribeProfile> CREATOR = new Creator<SubscribeProfile>() {
        @Override
        public SubscribeProfile createFromParcel(Parcel in) {
            return new SubscribeProfile(in);
        }

        @Override
        public SubscribeProfile[] newArray(int size) {
            return new SubscribeProfile[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.SUBSCRIBTION;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getExpiredAt() {
        return expiredAt;
    }
}
