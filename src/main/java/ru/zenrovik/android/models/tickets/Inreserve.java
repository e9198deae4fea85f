/*
 * Holds a bare list of Seat entries under result, without the event that InReserveResponse
 * attaches.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

public class Inreserve {
    private ArrayList<Seat> result;

    public ArrayList<Seat> getResult() {
        return result;
    }

    public void setResult(ArrayList<Seat> result) {
        this.result = result;
    }
}
