/*
 * Response wrapper whose result is a list of TicketEvent objects; it does not extend BaseResponse.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

public class TicketEventResponse {
    private ArrayList<TicketEvent> result;

    public ArrayList<TicketEvent> getResult() {
        return result;
    }
}
