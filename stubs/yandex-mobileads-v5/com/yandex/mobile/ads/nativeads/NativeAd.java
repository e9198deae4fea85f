// Stand-in for the Yandex Mobile Ads SDK 5 API (common, nativeads, templates; not served): small working
// replacement written from its callers. No ad network is reached: every load fails with "no fill".
package com.yandex.mobile.ads.nativeads;

/** A loaded native ad; the stand-in never loads one. */
public interface NativeAd {
}
