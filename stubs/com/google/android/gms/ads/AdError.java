// Stand-in for Google Mobile Ads (play-services-ads, not served here; ads are not rebuilt). No ad
// is ever loaded or shown: every load answers at once through its failure callback.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
