/*
 * Pairs a home Player with an away Player and passes both through a Parcel, home first. Unlike
 * most models here, both fields have setters, so a caller can fill an instance through the
 * no-argument constructor, setHomePlayer and setAwayPlayer.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Players extends BaseObject implements Parcelable {
    private Player homePlayer;
    private Player awayPlayer;

    public Players() {
    }

    protected Players(Parcel in) {
        // Both reads use Player's class loader so the nested Player objects can be rebuilt. Either
        // side comes back null if it was written as null.
        homePlayer = in.readParcelable(Player.class.getClassLoader());
        awayPlayer = in.readParcelable(Player.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(homePlayer, flags);
        dest.writeParcelable(awayPlayer, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Players> CREATOR = new Creator<Players>() {
        @Override
        public Players createFromParcel(Parcel in) {
            return new Players(in);
        }

        @Override
        public Players[] newArray(int size) {
            return new Players[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PLAYER;
    }

    public Player getHomePlayer() {
        return homePlayer;
    }

    public void setHomePlayer(Player homePlayer) {
        this.homePlayer = homePlayer;
    }

    public Player getAwayPlayer() {
        return awayPlayer;
    }

    public void setAwayPlayer(Player awayPlayer) {
        this.awayPlayer = awayPlayer;
    }
}
