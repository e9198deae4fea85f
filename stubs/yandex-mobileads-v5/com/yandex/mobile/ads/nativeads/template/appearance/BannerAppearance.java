// Stand-in for the Yandex Mobile Ads SDK 5 API (common, nativeads, templates; not served): small working
// replacement written from its callers. No ad network is reached: every load fails with "no fill".
package com.yandex.mobile.ads.nativeads.template.appearance;

public final class BannerAppearance {
    private final int backgroundColor;

    private BannerAppearance(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static final class Builder {
        private int backgroundColor;

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public BannerAppearance build() {
            return new BannerAppearance(backgroundColor);
        }
    }
}
