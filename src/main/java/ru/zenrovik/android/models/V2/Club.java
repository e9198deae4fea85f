/*
 * Parcelable sports club: numeric id, title, abbreviation, logo and image as Images, its Sport,
 * and a disabled flag that callers can change through setDisabled; lists show it as
 * ObjectTypes.CLUB.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Club extends BaseObject implements Parcelable {
    private int id;
    private String title;
    private String abbr;
    private Image logo;
    private Image image;
    private Sport sport;
    private boolean disabled;

    public Club() {
    }

    /**
     * Read order must match writeToParcel exactly: an int, two strings, three nested Parcelables,
     * then the flag byte; moving one field on only one side corrupts the fields after it.
     */
    protected Club(Parcel in) {
        id = in.readInt();
        title = in.readString();
        abbr = in.readString();
        // Image and Sport are read with their own class loaders; a value written as null by
        // writeParcelable comes back as null.
        logo = in.readParcelable(Image.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());
        sport = in.readParcelable(Sport.class.getClassLoader());
        disabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(abbr);
        dest.writeParcelable(logo, flags);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(sport, flags);
        // disabled is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (disabled ? 1 : 0));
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

    @Override
    public int getObjectType() {
        return ObjectTypes.CLUB;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAbbr() {
        return abbr;
    }

    public Image getLogo() {
        return logo;
    }

    public Image getImage() {
        return image;
    }

    public Sport getSport() {
        return sport;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
