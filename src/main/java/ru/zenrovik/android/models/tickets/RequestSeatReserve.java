/*
 * Request body pairing an int event with one seat string for a reservation.
 */
package ru.zenrovik.android.models.tickets;

public class RequestSeatReserve {
    private int event;
    private String seat;

    public void setEvent(int event) {
        this.event = event;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
}
