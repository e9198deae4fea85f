/*
 * Plain data holder for two string fields, auth_url and profile_url, set and read through getters
 * and setters with no checks.
 */
package ru.zenrovik.android.models.mediapass;

public class MediaPassInfo {
    private String auth_url;
    private String profile_url;

    public String getAuth_url() {
        return auth_url;
    }

    public void setAuth_url(String auth_url) {
        this.auth_url = auth_url;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }
}
