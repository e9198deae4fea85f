/*
 * Holds a payment url string, readable only through its getter.
 */
package ru.zenrovik.android.models.tickets;

public class Payment {
    private String url;

    public String getUrl() {
        return url;
    }
}
