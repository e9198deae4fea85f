/*
 * Wraps a nested Result that pairs one TicketEvent with the list of Seat entries held in reserve
 * for it; unlike the shop responses it does not extend BaseResponse.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

public class InReserveResponse {
    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each Result instance is tied to an enclosing InReserveResponse
     * instance.
     */
    public class Result {
        TicketEvent event;
        ArrayList<Seat> reserved;

        public TicketEvent getEvent() {
            return event;
        }

        public void setEvent(TicketEvent event) {
            this.event = event;
        }

        public ArrayList<Seat> getReserved() {
            return reserved;
        }

        public void setReserved(ArrayList<Seat> reserved) {
            this.reserved = reserved;
        }
    }

}
