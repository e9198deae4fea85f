/*
 * A seating sector with a string id, an int original_id and three strings: name, sector and block.
 * It is parcelable and has no object type. The Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

public class Sector implements Parcelable {
    private String id;
    private int original_id;
    private String name;
    private String sector;
    private String block;

    public Sector() {
    }

    protected Sector(Parcel in) {
        id = in.readString();
        // original_id is the only int and sits second. The three strings after it are read as
        // name, sector, block, and a mismatch there would load silently with values in the wrong
        // fields.
        original_id = in.readInt();
        name = in.readString();
        sector = in.readString();
        block = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(original_id);
        dest.writeString(name);
        dest.writeString(sector);
        dest.writeString(block);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sector> CREATOR = new Creator<Sector>() {
        @Override
        public Sector createFromParcel(Parcel in) {
            return new Sector(in);
        }

        @Override
        public Sector[] newArray(int size) {
            return new Sector[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getOriginal_id() {
        return original_id;
    }

    public String getName() {
        return name;
    }

    public String getSector() {
        return sector;
    }

    public String getBlock() {
        return block;
    }
}
