/*
 * Adds a result list of Event objects to BaseResponse. The list stays null if it is never
 * assigned.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class EventsResponse extends BaseResponse {
    private ArrayList<Event> result;

    public ArrayList<Event> getResult() {
        return result;
    }
}
