/*
 * Binds the splash layout to its root RelativeLayout, a ProgressBar and a text view of the app's
 * own Stroke type. The imageRL field holds the root itself rather than a view found by id. bind
 * looks up the remaining two ids in order and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.Splash.Stroke;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, because bind assigns rootView to it without a lookup.
   */
  @NonNull
  public final RelativeLayout imageRL;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's Stroke class, so the element with id textView must be a Stroke or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final Stroke textView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout imageRL,
      @NonNull ProgressBar progressBar, @NonNull Stroke textView) {
    this.rootView = rootView;
    this.imageRL = imageRL;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // This cast runs before id is ever assigned. A non-RelativeLayout root therefore throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout imageRL = (RelativeLayout) rootView;

      // If progressBar is missing, the error names it and textView is never looked up.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      Stroke textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // imageRL and rootView refer to the same view here.
      return new ActivitySplashBinding((RelativeLayout) rootView, imageRL, progressBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
