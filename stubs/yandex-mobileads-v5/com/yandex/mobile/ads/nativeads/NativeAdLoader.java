// Stand-in for the Yandex Mobile Ads SDK 5 API (common, nativeads, templates; not served): small working
// replacement written from its callers. No ad network is reached: every load fails with "no fill".
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestError;

public class NativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdLoadListener listener;
    private boolean cancelled;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        cancelled = false;
        handler.post(() -> {
            if (!cancelled && listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.CODE_NO_FILL, "No ad for " + configuration.getAdUnitId()));
            }
        });
    }

    public void cancelLoading() {
        cancelled = true;
    }
}
