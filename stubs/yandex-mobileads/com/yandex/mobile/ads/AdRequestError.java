// Stand-in for the Yandex Mobile Ads SDK (not served): small working replacement written from its callers.
// No ad network is reached: every load fails with AdRequestError, so no ad is shown.
package com.yandex.mobile.ads;

public class AdRequestError {
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError{code=" + code + ", description='" + description + "'}";
    }
}
