/*
 * Holds the name of an event location, exposed only through a getter.
 */
package ru.zenrovik.android.models.tickets;

public class EventLocation {
    private String name;

    public String getName() {
        return name;
    }
}
