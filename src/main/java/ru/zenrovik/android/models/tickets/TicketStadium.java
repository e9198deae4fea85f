/*
 * Groups one TicketEvent with the list of TicketSector entries for its venue;
 * TicketStadiumResponse carries it as its result.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

public class TicketStadium {

    private TicketEvent event;
    private ArrayList<TicketSector> sectors;

    public TicketEvent getEvent() {
        return event;
    }

    public void setEvent(TicketEvent event) {
        this.event = event;
    }

    public ArrayList<TicketSector> getSectors() {
        return sectors;
    }

    public void setSectors(ArrayList<TicketSector> sectors) {
        this.sectors = sectors;
    }
}
