/*
 * Holds an integer app_id and a refresh_token string behind plain getters and setters; neither
 * value is checked, and app_id reads 0 until set.
 */
package ru.zenrovik.android.models.auth;

public class RefreshTokenRequest {

    private int app_id;
    private String refresh_token;


    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
