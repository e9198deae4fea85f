/*
 * Event carrying one token string taken from the constructor argument.
 */
package com.allatia.tviz2x45.events;

public class LoginTokenEvent {
    private String token;

    public LoginTokenEvent(String uid) {
        this.token = uid;
    }

    public String getToken() {
        return token;
    }
}
