/*
 * Carries the new username, set through setUsername, with no getter.
 */
package ru.zenrovik.android.models.V2;

public class UpdateUserNameRequest {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
