/*
 * Wraps one Seats value as result, outside the BaseResponse hierarchy.
 */
package ru.zenrovik.android.models.tickets;

public class SeatsResponse {
    Seats result;

    public Seats getResult() {
        return result;
    }

    public void setResult(Seats result) {
        this.result = result;
    }
}
