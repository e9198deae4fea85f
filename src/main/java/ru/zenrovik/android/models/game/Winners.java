/*
 * Parcelable wrapper around a list of Winner entries that reports the GAME_WINNERS object type.
 * The list is parceled through Winner.CREATOR, so each entry keeps only what Winner itself writes.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Winners extends BaseObject implements Parcelable {

    ArrayList<Winner> winners;

    public Winners() {
    }

    /**
     * Rebuilds the list with Winner.CREATOR, the counterpart of writeTypedList in writeToParcel. A
     * null list is written as a -1 length and read back as null, so a null winners field survives
     * the round trip.
     */
    protected Winners(Parcel in) {
        winners = in.createTypedArrayList(Winner.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(winners);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Winners> CREATOR = new Creator<Winners>() {
        @Override
        public Winners createFromParcel(Parcel in) {
            return new Winners(in);
        }

        @Override
        public Winners[] newArray(int size) {
            return new Winners[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.GAME_WINNERS;
    }

    public ArrayList<Winner> getWinners() {
        return winners;
    }

    public void setWinners(ArrayList<Winner> winners) {
        this.winners = winners;
    }
}
