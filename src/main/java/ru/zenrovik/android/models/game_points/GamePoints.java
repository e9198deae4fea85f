/*
 * Holds a points value for one game together with the game id, a date and a match name, and
 * parcels them in a fixed order. Every instance reports ObjectTypes.GAME_POINT.
 */
package ru.zenrovik.android.models.game_points;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class GamePoints extends BaseObject implements Parcelable {
    private int game_id;
    private String date;
    private String match_name;
    private int points;

    public GamePoints() {
    }

    /**
     * Reads an int, two strings, then an int, mirroring writeToParcel. The date stays a string and
     * is never parsed here.
     */
    protected GamePoints(Parcel in) {
        game_id = in.readInt();
        date = in.readString();
        match_name = in.readString();
        points = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(game_id);
        dest.writeString(date);
        dest.writeString(match_name);
        dest.writeInt(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GamePoints> CREATOR = new Creator<GamePoints>() {
        @Override
        public GamePoints createFromParcel(Parcel in) {
            return new GamePoints(in);
        }

        @Override
        public GamePoints[] newArray(int size) {
            return new GamePoints[size];
        }
    };

    /**
     * This type differs from GamePointsDetail, which reports GAME_POINT_DETAIL, so a list mixing
     * both can tell them apart by type.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.GAME_POINT;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getDate() {
        return date;
    }

    public String getMatch_name() {
        return match_name;
    }

    public int getPoints() {
        return points;
    }
}
