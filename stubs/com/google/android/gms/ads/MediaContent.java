// Stand-in for Google Mobile Ads (play-services-ads, not served here; ads are not rebuilt). No ad
// is ever loaded or shown: every load answers at once through its failure callback.
package com.google.android.gms.ads;

public interface MediaContent {
}
