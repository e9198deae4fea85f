/*
 * Request body carrying only an id, held as a string.
 */
package ru.zenrovik.android.models.V2;

public class SmartTVDeleteRequest {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
