// Stand-in for the Yandex Mobile Ads SDK (not served): small working replacement written from its callers.
// No ad network is reached: every load fails with AdRequestError, so no ad is shown.
package com.yandex.mobile.ads;

import java.util.Map;

public class AdRequest {
    private AdRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /** Targeting parameters go to the ad network, which the stand-in never reaches. */
        public Builder withParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
