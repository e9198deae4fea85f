/*
 * A ticket seat with a string id, row and seat numbers, x and y ints, a price and its Sector,
 * tagged with the TICKET_SEAT object type. It is parcelable: writeToParcel writes the id, then
 * five ints in the order row, seat, x, y, price, then the sector, and the Parcel constructor reads
 * them back in that order.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Seat extends BaseObject implements Parcelable {
    private String id;
    private int row;
    private int seat;
    private int x;
    private int y;
    private int price;
    private Sector sector;

    public Seat() {
    }

    protected Seat(Parcel in) {
        id = in.readString();
        // The five ints cannot be told apart in the parcel. If the read and write orders drift
        // apart, the object still loads, but row and seat, for example, would swap values.
        row = in.readInt();
        seat = in.readInt();
        x = in.readInt();
        y = in.readInt();
        price = in.readInt();
        sector = in.readParcelable(Sector.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(row);
        dest.writeInt(seat);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(price);
        dest.writeParcelable(sector, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel in) {
            return new Seat(in);
        }

        @Override
        public Seat[] newArray(int size) {
            return new Seat[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.TICKET_SEAT;
    }

    public String getId() {
        return id;
    }

    public int getRow() {
        return row;
    }

    public int getSeat() {
        return seat;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPrice() {
        return price;
    }

    public Sector getSector() {
        return sector;
    }
}
