/*
 * Groups ScheduleGame entries under one date string and reports ObjectTypes.SCHEDULE, the same
 * code ScheduleGame uses. Parcelling writes the date and then the game list, and the Parcel
 * constructor reads them back in that order.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ScheduleMatch extends BaseObject implements Parcelable {

    private String date;
    private ArrayList<ScheduleGame> games;


    @Override
    public int getObjectType() {
        return ObjectTypes.SCHEDULE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        // writeTypedList stores the count and then each game through its own writeToParcel,
        // without class names. A null list is written as -1 and read back as null.
        dest.writeTypedList(this.games);
    }

    protected ScheduleMatch(Parcel in) {
        this.date = in.readString();
        // The list carries no class names, so createTypedArrayList needs ScheduleGame.CREATOR to
        // rebuild each game.
        this.games = in.createTypedArrayList(ScheduleGame.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleMatch> CREATOR = new Parcelable.Creator<ScheduleMatch>() {
        @Override
        public ScheduleMatch createFromParcel(Parcel source) {
            return new ScheduleMatch(source);
        }

        @Override
        public ScheduleMatch[] newArray(int size) {
            return new ScheduleMatch[size];
        }
    };


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<ScheduleGame> getGames() {
        return games;
    }

    public void setGames(ArrayList<ScheduleGame> games) {
        this.games = games;
    }
}
