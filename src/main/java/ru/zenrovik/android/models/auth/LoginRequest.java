/*
 * Collects an id, app id, email and password for a login request; every field is written only
 * through setters, and no getter is declared.
 */
package ru.zenrovik.android.models.auth;

public class LoginRequest {
    private String id;
    private int app_id;
    private String email;
    private String password;

    public void setId(String id) {
        this.id = id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
