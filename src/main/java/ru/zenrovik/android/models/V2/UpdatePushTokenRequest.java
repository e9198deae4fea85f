/*
 * Pairs an identifier with a push token; both are set only through their setters.
 */
package ru.zenrovik.android.models.V2;

public class UpdatePushTokenRequest {
    private String id;
    private String push_token;

    public void setId(String id) {
        this.id = id;
    }

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }
}
