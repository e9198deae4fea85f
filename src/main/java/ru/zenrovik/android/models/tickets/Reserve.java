/*
 * Result of a reservation attempt: the Seat objects listed in reserved, and the strings listed in
 * unreserved.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

public class Reserve {
    private ArrayList<Seat> reserved;
    private ArrayList<String> unreserved;

    public ArrayList<Seat> getReserved() {
        return reserved;
    }

    public ArrayList<String> getUnreserved() {
        return unreserved;
    }
}
