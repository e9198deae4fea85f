/*
 * Carries an integer app_id and a ticket string; both fields are package-private, so code in the
 * same package can reach them without the accessors.
 */
package ru.zenrovik.android.models.auth;

public class UpdatePassMediaRequest {

    int app_id;
    String ticket;

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
