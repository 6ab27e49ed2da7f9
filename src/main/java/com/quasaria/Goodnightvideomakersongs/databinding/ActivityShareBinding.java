/*
 * Binds the share screen's layout, whose root is a LinearLayout, to fifteen typed views. These
 * include a Lottie LottieAnimationView, a VideoView, a CardView and a Button with text and icon
 * views. Callers inflate the layout or pass an existing root to bind. bind resolves the ids one
 * after another and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding holds every view. Several ids use underscores, for example ad_app_icon, and
 * their fields use the camel-case form, for example adAppIcon.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quasaria.Goodnightvideomakersongs.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout, so other root types fail
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the id's leading capital letter exactly as R.id.AdCardView spells it.
   */
  @NonNull
  public final CardView AdCardView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * Typed as the Lottie library's view class, so the element with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView animationView1;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView home;

  @NonNull
  public final LinearLayout loadingElement;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final RelativeLayout playingStatus;

  @NonNull
  public final LinearLayout shareElement;

  @NonNull
  public final TextView txtx;

  @NonNull
  public final VideoView videoview;

  /**
   * Called only from bind once all fifteen views are known to be non-null. It stores the
   * references as given.
   */
  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull CardView AdCardView,
      @NonNull ImageView adAppIcon, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull LottieAnimationView animationView1, @NonNull LinearLayout bottom,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView home,
      @NonNull LinearLayout loadingElement, @NonNull ImageView more, @NonNull ImageView playPause,
      @NonNull RelativeLayout playingStatus, @NonNull LinearLayout shareElement,
      @NonNull TextView txtx, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.AdCardView = AdCardView;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.animationView1 = animationView1;
    this.bottom = bottom;
    this.flAdplaceholder = flAdplaceholder;
    this.home = home;
    this.loadingElement = loadingElement;
    this.more = more;
    this.playPause = playPause;
    this.playingStatus = playingStatus;
    this.shareElement = shareElement;
    this.txtx = txtx;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left for
   * the caller to attach.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching and makes it return the layout root. A
    // non-null parent still shapes that root's layout params, and attachToParent true requires one
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    // The order is fixed, and the first miss decides the error. For example, if AdCardView is
    // found but ad_app_icon is not, id is R.id.ad_app_icon at the break, and none of the later
    // thirteen views are looked up.
    missingId: {
      id = R.id.AdCardView;
      CardView AdCardView = rootView.findViewById(id);
      if (AdCardView == null) {
        break missingId;
      }

      // Underscored resource id, stored in the camel-case field adAppIcon.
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

      id = R.id.animationView1;
      LottieAnimationView animationView1 = rootView.findViewById(id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.loadingElement;
      LinearLayout loadingElement = rootView.findViewById(id);
      if (loadingElement == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // play_pause fills the field playPause, and playing_status below fills playingStatus.
      id = R.id.play_pause;
      ImageView playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playing_status;
      RelativeLayout playingStatus = rootView.findViewById(id);
      if (playingStatus == null) {
        break missingId;
      }

      id = R.id.shareElement;
      LinearLayout shareElement = rootView.findViewById(id);
      if (shareElement == null) {
        break missingId;
      }

      id = R.id.txtx;
      TextView txtx = rootView.findViewById(id);
      if (txtx == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = rootView.findViewById(id);
      if (videoview == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, AdCardView, adAppIcon, adCallToAction,
          adHeadline, animationView1, bottom, flAdplaceholder, home, loadingElement, more,
          playPause, playingStatus, shareElement, txtx, videoview);
    }
    // Converts the numeric id of the failed lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
