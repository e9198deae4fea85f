/*
 * Wraps one TicketStadium as result; it does not extend BaseResponse.
 */
package ru.zenrovik.android.models.tickets;

public class TicketStadiumResponse {
    private TicketStadium result;

    public TicketStadium getResult() {
        return result;
    }

    public void setResult(TicketStadium result) {
        this.result = result;
    }
}
