/*
 * Pairs a club with a list of result strings and reports the club-form object type, so it can sit
 * among other BaseObject items. Parceling writes the club and then the string list, and the parcel
 * constructor reads them back in that same order.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Form extends BaseObject implements Parcelable {

    private Club team;
    private ArrayList<String> results;

    @Override
    public int getObjectType() {
        return ObjectTypes.RPL_TOUR_CLUB_FORM;
    }

    /**
     * Reads must mirror the order in writeToParcel, team first and results second; swapping either
     * side would misread the parcel.
     */
    protected Form(Parcel in) {
        // Passing Club's class loader lets the nested Parcelable be resolved while reading.
        team = in.readParcelable(Club.class.getClassLoader());
        results = in.createStringArrayList();
    }

    public static final Creator<Form> CREATOR = new Creator<Form>() {
        @Override
        public Form createFromParcel(Parcel in) {
            return new Form(in);
        }

        @Override
        public Form[] newArray(int size) {
            return new Form[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(team, flags);
        dest.writeStringList(results);
    }

    public Club getTeam() {
        return team;
    }

    public void setTeam(Club team) {
        this.team = team;
    }

    public ArrayList<String> getResults() {
        return results;
    }

    public void setResults(ArrayList<String> results) {
        this.results = results;
    }
}
