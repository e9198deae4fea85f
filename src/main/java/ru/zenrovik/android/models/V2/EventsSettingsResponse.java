/*
 * Response type that adds a list of EventSettings, held in result, to what BaseResponse provides;
 * the list is null until set.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class EventsSettingsResponse extends BaseResponse {
    private ArrayList<EventSettings> result;

    public ArrayList<EventSettings> getResult() {
        return result;
    }

    public void setResult(ArrayList<EventSettings> result) {
        this.result = result;
    }
}
