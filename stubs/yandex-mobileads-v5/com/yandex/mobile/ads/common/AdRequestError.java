// Stand-in for the Yandex Mobile Ads SDK 5 API (common, nativeads, templates; not served): small working
// replacement written from its callers. No ad network is reached: every load fails with "no fill".
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    public static final int CODE_NO_FILL = 4;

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
}
