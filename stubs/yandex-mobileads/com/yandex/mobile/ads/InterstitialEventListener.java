// Stand-in for the Yandex Mobile Ads SDK (not served): small working replacement written from its callers.
// No ad network is reached: every load fails with AdRequestError, so no ad is shown.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(AdRequestError adRequestError);

    class SimpleInterstitialEventListener implements InterstitialEventListener {
        @Override
        public void onInterstitialLoaded() {
        }

        @Override
        public void onInterstitialFailedToLoad(AdRequestError adRequestError) {
        }
    }
}
