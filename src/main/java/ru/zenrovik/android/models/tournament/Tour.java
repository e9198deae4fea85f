/*
 * Tour of a tournament with an id, a name and the first and last match dates, all kept as strings
 * and copied through a Parcel. There are no setters, so after the no-argument constructor every
 * field stays null.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

public class Tour implements Parcelable {
    private String id;
    private String name;
    /**
     * The date stays a raw string, and nothing here parses it.
     */
    private String first_match_date;
    private String last_match_date;

    public Tour() {
    }

    /**
     * The read order id, name, first date, last date mirrors writeToParcel. Both methods must
     * change together.
     */
    protected Tour(Parcel in) {
        id = in.readString();
        name = in.readString();
        first_match_date = in.readString();
        last_match_date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(first_match_date);
        dest.writeString(last_match_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tour> CREATOR = new Creator<Tour>() {
        @Override
        public Tour createFromParcel(Parcel in) {
            return new Tour(in);
        }

        @Override
        public Tour[] newArray(int size) {
            return new Tour[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirst_match_date() {
        return first_match_date;
    }

    public String getLast_match_date() {
        return last_match_date;
    }
}
