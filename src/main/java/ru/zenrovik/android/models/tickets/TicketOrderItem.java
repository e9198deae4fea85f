/*
 * One ticket in an order: a print string, a price, the Seat and a bar_code_image Image. It is
 * parcelable, writing print, price, seat and image in that order, and the Parcel constructor reads
 * them back the same way.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;

public class TicketOrderItem extends BaseObject implements Parcelable {
    private String print;
    private int price;
    private Seat seat;
    private Image bar_code_image;

    public TicketOrderItem() {
    }

    protected TicketOrderItem(Parcel in) {
        print = in.readString();
        price = in.readInt();
        // Seat's class loader rebuilds the nested Seat, which in turn reads its own Sector.
        seat = in.readParcelable(Seat.class.getClassLoader());
        bar_code_image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(print);
        dest.writeInt(price);
        dest.writeParcelable(seat, flags);
        dest.writeParcelable(bar_code_image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketOrderItem> CREATOR = new Creator<TicketOrderItem>() {
        @Override
        public TicketOrderItem createFromParcel(Parcel in) {
            return new TicketOrderItem(in);
        }

        @Override
        public TicketOrderItem[] newArray(int size) {
            return new TicketOrderItem[size];
        }
    };

    @Override
    public int getObjectType() {
        // Returns the literal 600 rather than a constant from ObjectTypes.
        return 600;
    }

    public String getPrint() {
        return print;
    }

    public int getPrice() {
        return price;
    }

    public Seat getSeat() {
        return seat;
    }

    public Image getBar_code_image() {
        return bar_code_image;
    }
}
