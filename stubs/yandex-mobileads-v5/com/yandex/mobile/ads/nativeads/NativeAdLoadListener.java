// Stand-in for the Yandex Mobile Ads SDK 5 API (common, nativeads, templates; not served): small working
// replacement written from its callers. No ad network is reached: every load fails with "no fill".
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdRequestError;

public interface NativeAdLoadListener {
    void onAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(AdRequestError error);
}
