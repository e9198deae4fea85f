/*
 * A parcelable round holding an id, a name and an optional tournament, with setters for building
 * one in code through the no-argument constructor.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Round implements Parcelable{
    private int id;
    private String name;
    private ru.zenrovik.android.models.tournament.Tournament tournament;

    public Round() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ru.zenrovik.android.models.tournament.Tournament getTournament() {
        return tournament;
    }

    public void setTournament(ru.zenrovik.android.models.tournament.Tournament tournament) {
        this.tournament = tournament;
    }

    /**
     * Reads id, name and tournament in the same order writeToParcel writes them; the tournament
     * goes through readParcelable with its own class loader, and a null written by writeParcelable
     * comes back as null.
     */
    protected Round(Parcel in) {
        id = in.readInt();
        name = in.readString();
        tournament = in.readParcelable(ru.zenrovik.android.models.tournament.Tournament.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(tournament, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Round> CREATOR = new Creator<Round>() {
        @Override
        public Round createFromParcel(Parcel in) {
            return new Round(in);
        }

        @Override
        public Round[] newArray(int size) {
            return new Round[size];
        }
    };
}
