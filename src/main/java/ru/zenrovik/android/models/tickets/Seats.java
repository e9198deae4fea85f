/*
 * Bundles a TicketEvent and one TicketSector alongside a list of SeatItem entries, and is the
 * value SeatsResponse carries as its result; all three fields are plain getter and setter pairs.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

public class Seats {
    private TicketEvent event;
    private ArrayList<SeatItem> seats;
    private TicketSector sector;

    public TicketEvent getEvent() {
        return event;
    }

    public void setEvent(TicketEvent event) {
        this.event = event;
    }

    public ArrayList<SeatItem> getSeats() {
        return seats;
    }

    public void setSeats(ArrayList<SeatItem> seats) {
        this.seats = seats;
    }

    public TicketSector getSector() {
        return sector;
    }

    public void setSector(TicketSector sector) {
        this.sector = sector;
    }
}
