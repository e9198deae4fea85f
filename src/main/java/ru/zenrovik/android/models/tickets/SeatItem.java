/*
 * Pairs a Seat with an available flag and a separate int price, all read-only.
 */
package ru.zenrovik.android.models.tickets;

public class SeatItem {
    private Seat seat;
    private boolean available;
    private int price;

    public Seat getSeat() {
        return seat;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getPrice() {
        return price;
    }
}
