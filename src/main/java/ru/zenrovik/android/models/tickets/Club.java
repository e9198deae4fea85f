/*
 * A club with an int id, a title, abbr and full_name, and a logo Image, parcelable so it can
 * travel in a Bundle or Intent. It does not extend BaseObject and so has no getObjectType.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.V2.Image;

public class Club implements Parcelable {
    private int id;
    private String title;
    private String abbr;
    private String full_name;
    private Image logo;

    public Club() {
    }

    protected Club(Parcel in) {
        // The read order id, title, abbr, full_name, logo mirrors writeToParcel. The three strings
        // share a type, so a mismatch between the two methods would load silently with values
        // misplaced.
        id = in.readInt();
        title = in.readString();
        abbr = in.readString();
        full_name = in.readString();
        // logo is written last and read last with Image's class loader. A null logo round-trips as
        // null.
        logo = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(abbr);
        dest.writeString(full_name);
        dest.writeParcelable(logo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Club> CREATOR = new Creator<Club>() {
        @Override
        public Club createFromParcel(Parcel in) {
            return new Club(in);
        }

        @Override
        public Club[] newArray(int size) {
            return new Club[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getFull_name() {
        return full_name;
    }

    public Image getLogo() {
        return logo;
    }
}
