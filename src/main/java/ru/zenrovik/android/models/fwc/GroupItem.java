/*
 * Holds one club's row of group-table figures and carries it between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR calls that constructor. Values arrive only through the Parcel constructor or
 * from outside the class, since it has no setters.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Club;

public class GroupItem extends BaseObject implements Parcelable {
    private Club club;
    private int games;
    private int won;
    private int draw;
    private int lost;
    private int points;

    public GroupItem() {
    }

    /**
     * Reads club first, then the five ints. Changing this order without matching writeToParcel
     * shifts every later value into the wrong field.
     */
    protected GroupItem(Parcel in) {
        club = in.readParcelable(Club.class.getClassLoader());
        games = in.readInt();
        won = in.readInt();
        draw = in.readInt();
        lost = in.readInt();
        points = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(club, flags);
        dest.writeInt(games);
        dest.writeInt(won);
        dest.writeInt(draw);
        dest.writeInt(lost);
        dest.writeInt(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupItem> CREATOR = new Creator<GroupItem>() {
        @Override
        public GroupItem createFromParcel(Parcel in) {
            return new GroupItem(in);
        }

        @Override
        public GroupItem[] newArray(int size) {
            return new GroupItem[size];
        }
    };

    public Club getClub() {
        return club;
    }

    public int getGames() {
        return games;
    }

    public int getWon() {
        return won;
    }

    public int getDraw() {
        return draw;
    }

    public int getLost() {
        return lost;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Gives the same type 0 for every instance, whatever its club or figures.
     */
    @Override
    public int getObjectType() {
        return 0;
    }
}
