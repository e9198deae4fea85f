/*
 * Describes one ticketed event (date, id, name, venue location and scheme, ticket limit and count,
 * and the home and away clubs) and implements Parcelable for passing it between Android
 * components. OrderInfo, Seats, TicketStadium and InReserveResponse embed it. Only part of its
 * state is parceled, and the read and write methods must keep the same field order.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class TicketEvent extends BaseObject implements Parcelable {
    private String date;
    private int id;
    private String name;
    private EventLocation location;
    private EventLocation location_scheme;
    private int max_tickets;
    private Club club_home;
    private Club club_away;
    private int tickets_count;

    /**
     * No-argument constructor, needed because declaring the Parcel constructor removes the
     * implicit default one.
     */
    public TicketEvent() {

    }

    /**
     * Reads date, id, name, max_tickets, both clubs and tickets_count in writeToParcel's order;
     * location and location_scheme are not in the parceled form, so they stay null on an instance
     * rebuilt here.
     */
    protected TicketEvent(Parcel in) {
        date = in.readString();
        id = in.readInt();
        name = in.readString();
        max_tickets = in.readInt();
        // Each club is read with Club's class loader so its own CREATOR can be found; a null club
        // written by writeParcelable reads back as null.
        club_home = in.readParcelable(Club.class.getClassLoader());
        club_away = in.readParcelable(Club.class.getClassLoader());
        tickets_count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(max_tickets);
        parcel.writeParcelable(club_home, i);
        parcel.writeParcelable(club_away, i);
        parcel.writeInt(tickets_count);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EventLocation getLocation() {
        return location;
    }

    public void setLocation(EventLocation location) {
        this.location = location;
    }

    public EventLocation getLocation_scheme() {
        return location_scheme;
    }

    public void setLocation_scheme(EventLocation location_scheme) {
        this.location_scheme = location_scheme;
    }

    public int getMax_tickets() {
        return max_tickets;
    }

    public void setMax_tickets(int max_tickets) {
        this.max_tickets = max_tickets;
    }

    public Club getClub_home() {
        return club_home;
    }

    public void setClub_home(Club club_home) {
        this.club_home = club_home;
    }

    public Club getClub_away() {
        return club_away;
    }

    public void setClub_away(Club club_away) {
        this.club_away = club_away;
    }

    public int getTickets_count() {
        return tickets_count;
    }

    public void setTickets_count(int tickets_count) {
        this.tickets_count = tickets_count;
    }

    /**
     * OrderInfo's Parcel constructor reaches this field through readParcelable, which looks it up
     * on TicketEvent.
     */
    public static final Creator<TicketEvent> CREATOR = new Creator<TicketEvent>() {
        @Override
        public TicketEvent createFromParcel(Parcel in) {
            return new TicketEvent(in);
        }

        @Override
        public TicketEvent[] newArray(int size) {
            return new TicketEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getObjectType() {
        return ObjectTypes.TICKET_EVENT;
    }
}
