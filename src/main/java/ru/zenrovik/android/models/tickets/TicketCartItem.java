/*
 * Models one ticket cart entry for display (event name, date and time as strings, the two teams
 * with their logo strings, the arena and a ticket count) and makes it Parcelable so it can be
 * passed between Android components. The Parcel constructor and writeToParcel form a matched pair
 * that must agree on field order and types. CREATOR exposes that constructor to Android, and
 * getObjectType tags the entry for BaseObject-based code.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class TicketCartItem extends BaseObject implements Parcelable {
    private int id;
    private String date;
    private String time;
    private String event_name;
    private String left_team;
    private String right_team;
    private String left_team_logo;
    private String right_team_logo;
    private String arena;
    private int ticket_count;

    /**
     * Reads the ten fields in the same order writeToParcel writes them: id, eight strings from
     * date to arena, then ticket_count. Inserting a field in one method but not the other
     * misaligns every later read; for example, a new string written after date would be read into
     * time.
     */
    protected TicketCartItem(Parcel in) {
        id = in.readInt();
        date = in.readString();
        time = in.readString();
        event_name = in.readString();
        left_team = in.readString();
        right_team = in.readString();
        left_team_logo = in.readString();
        right_team_logo = in.readString();
        arena = in.readString();
        ticket_count = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getLeft_team() {
        return left_team;
    }

    public void setLeft_team(String left_team) {
        this.left_team = left_team;
    }

    public String getRight_team() {
        return right_team;
    }

    public void setRight_team(String right_team) {
        this.right_team = right_team;
    }

    public String getLeft_team_logo() {
        return left_team_logo;
    }

    public void setLeft_team_logo(String left_team_logo) {
        this.left_team_logo = left_team_logo;
    }

    public String getRight_team_logo() {
        return right_team_logo;
    }

    public void setRight_team_logo(String right_team_logo) {
        this.right_team_logo = right_team_logo;
    }

    public String getArena() {
        return arena;
    }

    public void setArena(String arena) {
        this.arena = arena;
    }

    public int getTicket_count() {
        return ticket_count;
    }

    public void setTicket_count(int ticket_count) {
        this.ticket_count = ticket_count;
    }

    /**
     * Android looks up this static field by name to rebuild TicketCartItem objects; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<TicketCartItem> CREATOR = new Creator<TicketCartItem>() {
        @Override
        public TicketCartItem createFromParcel(Parcel in) {
            return new TicketCartItem(in);
        }

        @Override
        public TicketCartItem[] newArray(int size) {
            return new TicketCartItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(date);
        parcel.writeString(time);
        parcel.writeString(event_name);
        parcel.writeString(left_team);
        parcel.writeString(right_team);
        parcel.writeString(left_team_logo);
        parcel.writeString(right_team_logo);
        parcel.writeString(arena);
        parcel.writeInt(ticket_count);
    }

    @Override
    public int getObjectType() {
        return ObjectTypes.TICKET_CART_ITEM;
    }
}
