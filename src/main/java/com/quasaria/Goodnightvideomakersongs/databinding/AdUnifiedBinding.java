/*
 * Gives typed access to the ad_unified layout: a CardView root holding a NativeAdView plus
 * headline, body, icon, media and call-to-action views. inflate produces the tree and passes it to
 * bind, which finds the six children in a fixed order and throws on the first one missing. Once an
 * instance exists, every public field is non-null. MediaView and NativeAdView come from the Google
 * Mobile Ads SDK, so the layout must declare those exact classes for the casts in bind to succeed.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasaria.Goodnightvideomakersongs.R;

public final class AdUnifiedBinding implements ViewBinding {
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final ImageView adIcon;
    @NonNull
    public final MediaView adMedia;
    /**
     * A separate object from the CardView returned by getRoot. The two types are unrelated, so
     * code that needs the NativeAdView must use this field, not the root.
     */
    @NonNull
    public final NativeAdView adView;
    @NonNull
    private final CardView rootView;

    private AdUnifiedBinding(@NonNull CardView cardView, @NonNull TextView textView, @NonNull Button button, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView) {
        this.rootView = cardView;
        this.adBody = textView;
        this.adCallToAction = button;
        this.adHeadline = textView2;
        this.adIcon = imageView;
        this.adMedia = mediaView;
        this.adView = nativeAdView;
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that bind gets the CardView root. The parent is passed
        // only for layout params, and when z is true it must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.ad_unified, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AdUnifiedBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. If ad_body, ad_call_to_action and ad_headline
        // resolve but ad_icon does not, the chain stops with i at R.id.ad_icon and the message
        // names that id.
        int i = R.id.ad_body;
        TextView textView = (TextView) view.findViewById(R.id.ad_body);
        if (textView != null) {
            i = R.id.ad_call_to_action;
            Button button = (Button) view.findViewById(R.id.ad_call_to_action);
            if (button != null) {
                i = R.id.ad_headline;
                TextView textView2 = (TextView) view.findViewById(R.id.ad_headline);
                if (textView2 != null) {
                    i = R.id.ad_icon;
                    ImageView imageView = (ImageView) view.findViewById(R.id.ad_icon);
                    if (imageView != null) {
                        i = R.id.ad_media;
                        MediaView mediaView = (MediaView) view.findViewById(R.id.ad_media);
                        if (mediaView != null) {
                            i = R.id.ad_view;
                            NativeAdView nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view);
                            if (nativeAdView != null) {
                                // A top element of any type other than CardView fails here with
                                // ClassCastException rather than the missing-view exception.
                                return new AdUnifiedBinding((CardView) view, textView, button, textView2, imageView, mediaView, nativeAdView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
