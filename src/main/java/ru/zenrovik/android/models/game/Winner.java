/*
 * Parcelable entry for one winner: user info, points, place and an Offer prize. It reports the
 * GAME_WINNERS object type, the same tag Winners uses. Parceling moves points, place and prize;
 * user is left out of the parcel.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.UserInfo;

public class Winner extends BaseObject implements Parcelable {

    private UserInfo user;
    private int points;
    private int place;
    private Offer prize;


    /**
     * Reads points, place and then prize, the same order writeToParcel writes them. prize is read
     * through Offer's class loader. user is not read, so it stays null on a rebuilt instance.
     */
    protected Winner(Parcel in) {
        points = in.readInt();
        place = in.readInt();
        prize = in.readParcelable(Offer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(points);
        dest.writeInt(place);
        dest.writeParcelable(prize, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Winner> CREATOR = new Creator<Winner>() {
        @Override
        public Winner createFromParcel(Parcel in) {
            return new Winner(in);
        }

        @Override
        public Winner[] newArray(int size) {
            return new Winner[size];
        }
    };

    /**
     * Returns the same tag as Winners.getObjectType, so the object type alone does not tell a
     * single winner from the list.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.GAME_WINNERS;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public Offer getPrize() {
        return prize;
    }

    public void setPrize(Offer prize) {
        this.prize = prize;
    }
}
