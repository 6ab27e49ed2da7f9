/*
 * Binds a small native ad layout whose root is a Google Mobile Ads NativeAdView, and exposes the
 * app icon, call-to-action button, headline and MediaView as typed fields. inflate inflates the
 * layout and defers to bind. bind finds the four children by id in order and throws naming the
 * first one that is absent. The root is exposed twice, through getRoot and through the public
 * adView field, and both refer to the same NativeAdView object.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasaria.Goodnightvideomakersongs.R;

public final class SmallNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  /**
   * Set from the root itself in bind rather than by an id lookup, so it is never a separate view.
   */
  @NonNull
  public final NativeAdView adView;

  private SmallNativeAdBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adView = adView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.small_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      // The view with this id must be a MediaView, or the assignment throws ClassCastException.
      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      // No lookup is done for adView, so it cannot trigger the missing-view exception. The cast
      // fails with ClassCastException if the root is not a NativeAdView.
      NativeAdView adView = (NativeAdView) rootView;

      return new SmallNativeAdBinding((NativeAdView) rootView, adAppIcon, adCallToAction,
          adHeadline, adMedia, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
