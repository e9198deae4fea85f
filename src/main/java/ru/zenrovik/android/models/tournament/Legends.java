/*
 * Wraps a list of Legend entries as one item that reports the tour legend object type. Parceling
 * writes the list as a typed list and reads it back with Legend.CREATOR.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Legends extends BaseObject implements Parcelable {

    /**
     * Copies the given list, so later changes to the caller's list do not reach this object;
     * passing null throws a NullPointerException.
     */
    public Legends(ArrayList<Legend> legends){
        this.legends = new ArrayList<>(legends);
    }

    public Legends(){

    }

    /**
     * Stays null after the no-argument constructor until setLegends is called.
     */
    ArrayList<Legend> legends;

    @Override
    public int getObjectType() {
        return ObjectTypes.RPL_TOUR_LEGEND;
    }

    protected Legends(Parcel in) {
        legends = in.createTypedArrayList(Legend.CREATOR);
    }

    public static final Creator<Legends> CREATOR = new Creator<Legends>() {
        @Override
        public Legends createFromParcel(Parcel in) {
            return new Legends(in);
        }

        @Override
        public Legends[] newArray(int size) {
            return new Legends[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(legends);
    }

    public ArrayList<Legend> getLegends() {
        return legends;
    }

    /**
     * Unlike the list constructor, this stores the given reference without copying it.
     */
    public void setLegends(ArrayList<Legend> legends) {
        this.legends = legends;
    }

    public static Creator<Legends> getCREATOR() {
        return CREATOR;
    }
}
