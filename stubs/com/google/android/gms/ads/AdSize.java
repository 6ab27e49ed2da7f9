// Stand-in for Google Mobile Ads (play-services-ads, not served here; ads are not rebuilt). No ad
// is ever loaded or shown: every load answers at once through its failure callback.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
