/*
 * Groups several TourTable objects under one item that reports the tour inner tables object type,
 * the same value each TourTable reports.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class TourTables extends BaseObject implements Parcelable {

    public TourTables() {

    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getTables.
     */
    public TourTables(ArrayList<TourTable> tables) {
        this.tables = tables;
    }

    /**
     * Stays null after the no-argument constructor until setTables is called.
     */
    ArrayList<TourTable> tables;

    @Override
    public int getObjectType() {
        return ObjectTypes.TOUR_INNER_TABLES;
    }

    protected TourTables(Parcel in) {

    }

    public static final Creator<TourTables> CREATOR = new Creator<TourTables>() {
        @Override
        public TourTables createFromParcel(Parcel in) {
            return new TourTables(in);
        }

        @Override
        public TourTables[] newArray(int size) {
            return new TourTables[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ArrayList<TourTable> getTables() {
        return tables;
    }

    public void setTables(ArrayList<TourTable> tables) {
        this.tables = tables;
    }
}
