/*
 * Answer wrapping one Reserve under result; nothing here ever sets it.
 */
package ru.zenrovik.android.models.tickets;

public class ReserveResponse {
    private Reserve result;

    public Reserve getResult() {
        return result;
    }
}
