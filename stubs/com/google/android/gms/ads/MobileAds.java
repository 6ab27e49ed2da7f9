// Stand-in for Google Mobile Ads (play-services-ads, not served here; ads are not rebuilt). No ad
// is ever loaded or shown: every load answers at once through its failure callback.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
