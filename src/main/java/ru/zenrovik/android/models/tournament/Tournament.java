/*
 * Tournament list item with an id, a name, an alias, a Sport, a logo Image, a filter string and a
 * filtered flag, reported as ObjectTypes.TOURNAMENT. All seven fields have getters and none has a
 * setter, so values come only from the parcel constructor or from code that fills the private
 * fields directly. The nested sport and logo are written as Parcelables inside this one.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Sport;

public class Tournament extends BaseObject implements Parcelable {
    private int id;
    private String name;
    private String alias;
    private Sport sport;
    private Image logo;
    private String filter;
    private boolean filtered;

    public Tournament() {
    }

    /**
     * The read order must mirror writeToParcel. sport and logo need their own class loaders to
     * rebuild, and filtered is one byte in which any nonzero value means true.
     */
    protected Tournament(Parcel in) {
        id = in.readInt();
        name = in.readString();
        alias = in.readString();
        sport = in.readParcelable(Sport.class.getClassLoader());
        logo = in.readParcelable(Image.class.getClassLoader());
        filter = in.readString();
        filtered = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeParcelable(sport, flags);
        dest.writeParcelable(logo, flags);
        dest.writeString(filter);
        // Written as 1 or 0 so that the readByte in the constructor restores it.
        dest.writeByte((byte) (filtered ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tournament> CREATOR = new Creator<Tournament>() {
        @Override
        public Tournament createFromParcel(Parcel in) {
            return new Tournament(in);
        }

        @Override
        public Tournament[] newArray(int size) {
            return new Tournament[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.TOURNAMENT;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public Sport getSport() {
        return sport;
    }

    public Image getLogo() {
        return logo;
    }

    public String getFilter() {
        return filter;
    }

    public boolean isFiltered() {
        return filtered;
    }
}
