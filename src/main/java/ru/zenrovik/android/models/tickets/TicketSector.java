/*
 * Ticket-side view of a sector: a name, an available flag, a SectorPrice and the underlying
 * Sector, parceled in that field order. Both nested objects are read with their own class loaders,
 * and either may be null.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketSector implements Parcelable {
    private String name;
    private boolean available;
    private SectorPrice price;
    private Sector sector;

    public TicketSector() {
    }

    protected TicketSector(Parcel in) {
        name = in.readString();
        // available crosses as one byte, 1 or 0, and any nonzero byte reads back as true.
        available = in.readByte() != 0;
        // The read order, price then sector, must match writeToParcel.
        price = in.readParcelable(SectorPrice.class.getClassLoader());
        sector = in.readParcelable(Sector.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeParcelable(price, flags);
        dest.writeParcelable(sector, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketSector> CREATOR = new Creator<TicketSector>() {
        @Override
        public TicketSector createFromParcel(Parcel in) {
            return new TicketSector(in);
        }

        @Override
        public TicketSector[] newArray(int size) {
            return new TicketSector[size];
        }
    };

    public String getName() {
        return name;
    }

    public boolean isAvailable() {
        return available;
    }

    public SectorPrice getPrice() {
        return price;
    }

    public Sector getSector() {
        return sector;
    }
}
