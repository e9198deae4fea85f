/*
 * Request body with an int event and a list of seat strings. setSeats stores the caller's list
 * itself, so later changes to that list show up here.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

public class ReserveRequest {
    private int event;
    private ArrayList<String> seats;

    public void setEvent(int event) {
        this.event = event;
    }

    public void setSeats(ArrayList<String> seats) {
        this.seats = seats;
    }
}
