/*
 * Binds the main screen's layout, whose root is a ConstraintLayout, to typed references for nine
 * views: image views and RelativeLayout containers. inflate builds the view tree and hands it to
 * bind, which resolves each id in turn. The first id it cannot find aborts the whole bind with a
 * NullPointerException naming that id, so callers never receive a partly filled binding.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts it, so a layout rooted in any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgprivacy;

  @NonNull
  public final ImageView imgrateus;

  @NonNull
  public final ImageView imgshare;

  @NonNull
  public final RelativeLayout linearRateUs;

  @NonNull
  public final RelativeLayout linearShare;

  @NonNull
  public final RelativeLayout linearStart;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout textPrivacyPolicy;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgprivacy,
      @NonNull ImageView imgrateus, @NonNull ImageView imgshare,
      @NonNull RelativeLayout linearRateUs, @NonNull RelativeLayout linearShare,
      @NonNull RelativeLayout linearStart, @NonNull RelativeLayout logo, @NonNull ImageView start,
      @NonNull RelativeLayout textPrivacyPolicy) {
    this.rootView = rootView;
    this.imgprivacy = imgprivacy;
    this.imgrateus = imgrateus;
    this.imgshare = imgshare;
    this.linearRateUs = linearRateUs;
    this.linearShare = linearShare;
    this.linearStart = linearStart;
    this.logo = logo;
    this.start = start;
    this.textPrivacyPolicy = textPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent-derived layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the view, because it is given false. Attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    // If imgprivacy and imgrateus are present but imgshare is absent, id equals R.id.imgshare when
    // the break jumps out. The thrown message then names imgshare, and linearRateUs onward are
    // never looked up.
    missingId: {
      id = R.id.imgprivacy;
      ImageView imgprivacy = rootView.findViewById(id);
      if (imgprivacy == null) {
        break missingId;
      }

      id = R.id.imgrateus;
      ImageView imgrateus = rootView.findViewById(id);
      if (imgrateus == null) {
        break missingId;
      }

      id = R.id.imgshare;
      ImageView imgshare = rootView.findViewById(id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.linearRateUs;
      RelativeLayout linearRateUs = rootView.findViewById(id);
      if (linearRateUs == null) {
        break missingId;
      }

      id = R.id.linearShare;
      RelativeLayout linearShare = rootView.findViewById(id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearStart;
      RelativeLayout linearStart = rootView.findViewById(id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.logo;
      RelativeLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.textPrivacyPolicy;
      RelativeLayout textPrivacyPolicy = rootView.findViewById(id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      // The cast runs last, after all nine lookups succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, imgprivacy, imgrateus, imgshare,
          linearRateUs, linearShare, linearStart, logo, start, textPrivacyPolicy);
    }
    // id can only hold a value assigned just before a failed lookup, so the resource name always
    // belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
