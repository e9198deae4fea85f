/*
 * Holds one entry of date, text and points, parcels them as two strings followed by an int, and
 * always reports ObjectTypes.GAME_POINT_DETAIL.
 */
package ru.zenrovik.android.models.game_points;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class GamePointsDetail extends BaseObject implements Parcelable {
    private String date;
    private String text;
    private int points;

    public GamePointsDetail() {
    }

    /**
     * Any change here needs the same change in writeToParcel, or text and date trade places.
     */
    protected GamePointsDetail(Parcel in) {
        date = in.readString();
        text = in.readString();
        points = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(text);
        dest.writeInt(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GamePointsDetail> CREATOR = new Creator<GamePointsDetail>() {
        @Override
        public GamePointsDetail createFromParcel(Parcel in) {
            return new GamePointsDetail(in);
        }

        @Override
        public GamePointsDetail[] newArray(int size) {
            return new GamePointsDetail[size];
        }
    };

    /**
     * Fixed for every instance. GamePoints uses GAME_POINT instead, so both can appear in one list
     * and still be told apart.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.GAME_POINT_DETAIL;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public int getPoints() {
        return points;
    }
}
