/*
 * Wraps a single event id, which is 0 until setId is called.
 */
package ru.zenrovik.android.models.V2;

public class EventReadRequest {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
