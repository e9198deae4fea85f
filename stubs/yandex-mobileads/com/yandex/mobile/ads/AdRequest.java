// Stand-in for the Yandex Mobile Ads SDK (not served): small working replacement written from its callers.
// No ad network is reached: every load fails with AdRequestError, so no ad is shown.
package com.yandex.mobile.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
