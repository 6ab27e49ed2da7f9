/*
 * Wraps the video_preview layout in one object that holds a typed, non-null reference to each of
 * its views that carries an id. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both routes end in bind, which looks up
 * every id under the root in a fixed order and calls the private constructor only when each lookup
 * succeeds. If any view is missing, bind throws instead of returning a partly filled object. The
 * object keeps no state beyond these final references, so it can be reused for as long as its
 * views are alive.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

/**
 * Instances come only from bind, because the constructor is private. The public final fields are
 * meant to be read directly, in place of repeated findViewById calls. Adding a view to the binding
 * takes four matching edits: a field, a constructor parameter, an assignment and a lookup in bind.
 */
public final class VideoPreviewBinding implements ViewBinding {
  /**
   * This holds the same object that was passed to bind, cast to LinearLayout. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type sets the cast that findViewById's generic return makes in bind. If
   * the layout changes a widget to an unrelated class, bind fails with ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  public final LinearLayout AdCardView;

  @NonNull
  public final TextView adtextCrop;

  @NonNull
  public final FrameLayout bannercontainer;

  @NonNull
  public final LinearLayout cardHome;

  @NonNull
  public final LinearLayout cvframeview;

  @NonNull
  public final LinearLayout cvthemview;

  @NonNull
  public final LinearLayout durPopLay;

  @NonNull
  public final ImageView ibAddDuration;

  @NonNull
  public final RelativeLayout ibAddDurationll;

  @NonNull
  public final ImageView ibAddMusic;

  @NonNull
  public final RelativeLayout ibAddMusicll;

  @NonNull
  public final TextView ibtAddDuration;

  @NonNull
  public final TextView ibtAddMusic;

  @NonNull
  public final ImageView idanimation;

  @NonNull
  public final RelativeLayout idanimationll;

  @NonNull
  public final TextView idtanimation;

  @NonNull
  public final TextView idtviewFrame;

  @NonNull
  public final ImageView idviewFrame;

  @NonNull
  public final RelativeLayout idviewFramell;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayPause1;

  @NonNull
  public final LinearLayout laySeconds;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * This field is typed as the androidx CardView. The element with this id must therefore be that
   * class or a subclass of it.
   */
  @NonNull
  public final CardView lleditArea;

  @NonNull
  public final ImageView previewImageView1;

  /**
   * The binding only stores the two RecyclerViews. It sets no adapter or layout manager on them,
   * so they stay exactly as the layout inflated them.
   */
  @NonNull
  public final RecyclerView rvFrame;

  @NonNull
  public final RecyclerView rvThemes;

  /**
   * The SeekBar is stored as inflated. Its range, progress and listeners are not touched here.
   */
  @NonNull
  public final SeekBar sbPlayTime;

  @NonNull
  public final FrameLayout scaleCard;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtsec1;

  @NonNull
  public final TextView txtsec15;

  @NonNull
  public final TextView txtsec2;

  @NonNull
  public final TextView txtsec25;

  @NonNull
  public final TextView txtsec3;

  @NonNull
  public final TextView txtsec35;

  @NonNull
  public final TextView txtsec4;

  @NonNull
  public final TextView txtsec45;

  @NonNull
  public final TextView txtsec5;

  /**
   * This field is typed as plain View, so any widget class with the video_clicker id satisfies the
   * lookup. The field name is the camel-case form of that id, while the resource id keeps its
   * underscore.
   */
  @NonNull
  public final View videoClicker;

  /**
   * Every argument has already been found and null-checked by bind. The parameter order must match
   * the argument list of the single call in bind, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private VideoPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AdCardView,
      @NonNull TextView adtextCrop, @NonNull FrameLayout bannercontainer,
      @NonNull LinearLayout cardHome, @NonNull LinearLayout cvframeview,
      @NonNull LinearLayout cvthemview, @NonNull LinearLayout durPopLay,
      @NonNull ImageView ibAddDuration, @NonNull RelativeLayout ibAddDurationll,
      @NonNull ImageView ibAddMusic, @NonNull RelativeLayout ibAddMusicll,
      @NonNull TextView ibtAddDuration, @NonNull TextView ibtAddMusic, @NonNull ImageView idanimation,
      @NonNull RelativeLayout idanimationll, @NonNull TextView idtanimation,
      @NonNull TextView idtviewFrame, @NonNull ImageView idviewFrame,
      @NonNull RelativeLayout idviewFramell, @NonNull ImageView ivFrame,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivPlayPause1,
      @NonNull LinearLayout laySeconds, @NonNull LinearLayout llEdit, @NonNull CardView lleditArea,
      @NonNull ImageView previewImageView1, @NonNull RecyclerView rvFrame,
      @NonNull RecyclerView rvThemes, @NonNull SeekBar sbPlayTime, @NonNull FrameLayout scaleCard,
      @NonNull TextView tvEndTime, @NonNull TextView tvTime, @NonNull TextView txtsec1,
      @NonNull TextView txtsec15, @NonNull TextView txtsec2, @NonNull TextView txtsec25,
      @NonNull TextView txtsec3, @NonNull TextView txtsec35, @NonNull TextView txtsec4,
      @NonNull TextView txtsec45, @NonNull TextView txtsec5, @NonNull View videoClicker) {
    // The assignments map each parameter to the field of the same name, one for one, with no
    // copying or checks.
    this.rootView = rootView;
    this.AdCardView = AdCardView;
    this.adtextCrop = adtextCrop;
    this.bannercontainer = bannercontainer;
    this.cardHome = cardHome;
    this.cvframeview = cvframeview;
    this.cvthemview = cvthemview;
    this.durPopLay = durPopLay;
    this.ibAddDuration = ibAddDuration;
    this.ibAddDurationll = ibAddDurationll;
    this.ibAddMusic = ibAddMusic;
    this.ibAddMusicll = ibAddMusicll;
    this.ibtAddDuration = ibtAddDuration;
    this.ibtAddMusic = ibtAddMusic;
    this.idanimation = idanimation;
    this.idanimationll = idanimationll;
    this.idtanimation = idtanimation;
    this.idtviewFrame = idtviewFrame;
    this.idviewFrame = idviewFrame;
    this.idviewFramell = idviewFramell;
    this.ivFrame = ivFrame;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPause1 = ivPlayPause1;
    this.laySeconds = laySeconds;
    this.llEdit = llEdit;
    this.lleditArea = lleditArea;
    this.previewImageView1 = previewImageView1;
    this.rvFrame = rvFrame;
    this.rvThemes = rvThemes;
    this.sbPlayTime = sbPlayTime;
    this.scaleCard = scaleCard;
    this.tvEndTime = tvEndTime;
    this.tvTime = tvTime;
    this.txtsec1 = txtsec1;
    this.txtsec15 = txtsec15;
    this.txtsec2 = txtsec2;
    this.txtsec25 = txtsec25;
    this.txtsec3 = txtsec3;
    this.txtsec35 = txtsec35;
    this.txtsec4 = txtsec4;
    this.txtsec45 = txtsec45;
    this.txtsec5 = txtsec5;
    this.videoClicker = videoClicker;
  }

  /**
   * The ViewBinding interface declares a View return type. This override narrows it to
   * LinearLayout, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The root's layout parameters are therefore not
   * resolved against any container, and the new view is attached nowhere.
   */
  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must supply a non-null parent, because the code calls
   * addView on it directly.
   */
  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the layout's own root rather than
    // the parent. Passing the parent still lets the inflater build layout parameters that suit it.
    // Attaching, when asked for, is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing id throws only once the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first one that returns null stops the search. For
   * example, if txtsec2 is absent, the views after it are never looked up and the error names
   * txtsec2.
   */
  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // The id variable always holds the id of the lookup being tried, so after a break it still
    // names the view that failed. The error message after the block depends on this.
    int id;
    // The labeled block lets each failed check jump past the return straight to the throw, without
    // a separate error path for each view.
    missingId: {
      // findViewById searches rootView and its descendants. A view with this id anywhere under the
      // root satisfies the check, not only a direct child.
      id = R.id.AdCardView;
      LinearLayout AdCardView = rootView.findViewById(id);
      if (AdCardView == null) {
        break missingId;
      }

      id = R.id.adtextCrop;
      TextView adtextCrop = rootView.findViewById(id);
      if (adtextCrop == null) {
        break missingId;
      }

      id = R.id.bannercontainer;
      FrameLayout bannercontainer = rootView.findViewById(id);
      if (bannercontainer == null) {
        break missingId;
      }

      id = R.id.cardHome;
      LinearLayout cardHome = rootView.findViewById(id);
      if (cardHome == null) {
        break missingId;
      }

      id = R.id.cvframeview;
      LinearLayout cvframeview = rootView.findViewById(id);
      if (cvframeview == null) {
        break missingId;
      }

      id = R.id.cvthemview;
      LinearLayout cvthemview = rootView.findViewById(id);
      if (cvthemview == null) {
        break missingId;
      }

      id = R.id.durPopLay;
      LinearLayout durPopLay = rootView.findViewById(id);
      if (durPopLay == null) {
        break missingId;
      }

      id = R.id.ibAddDuration;
      ImageView ibAddDuration = rootView.findViewById(id);
      if (ibAddDuration == null) {
        break missingId;
      }

      id = R.id.ibAddDurationll;
      RelativeLayout ibAddDurationll = rootView.findViewById(id);
      if (ibAddDurationll == null) {
        break missingId;
      }

      id = R.id.ibAddMusic;
      ImageView ibAddMusic = rootView.findViewById(id);
      if (ibAddMusic == null) {
        break missingId;
      }

      id = R.id.ibAddMusicll;
      RelativeLayout ibAddMusicll = rootView.findViewById(id);
      if (ibAddMusicll == null) {
        break missingId;
      }

      id = R.id.ibtAddDuration;
      TextView ibtAddDuration = rootView.findViewById(id);
      if (ibtAddDuration == null) {
        break missingId;
      }

      id = R.id.ibtAddMusic;
      TextView ibtAddMusic = rootView.findViewById(id);
      if (ibtAddMusic == null) {
        break missingId;
      }

      id = R.id.idanimation;
      ImageView idanimation = rootView.findViewById(id);
      if (idanimation == null) {
        break missingId;
      }

      id = R.id.idanimationll;
      RelativeLayout idanimationll = rootView.findViewById(id);
      if (idanimationll == null) {
        break missingId;
      }

      id = R.id.idtanimation;
      TextView idtanimation = rootView.findViewById(id);
      if (idtanimation == null) {
        break missingId;
      }

      id = R.id.idtviewFrame;
      TextView idtviewFrame = rootView.findViewById(id);
      if (idtviewFrame == null) {
        break missingId;
      }

      id = R.id.idviewFrame;
      ImageView idviewFrame = rootView.findViewById(id);
      if (idviewFrame == null) {
        break missingId;
      }

      id = R.id.idviewFramell;
      RelativeLayout idviewFramell = rootView.findViewById(id);
      if (idviewFramell == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPlayPause1;
      ImageView ivPlayPause1 = rootView.findViewById(id);
      if (ivPlayPause1 == null) {
        break missingId;
      }

      id = R.id.laySeconds;
      LinearLayout laySeconds = rootView.findViewById(id);
      if (laySeconds == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.lleditArea;
      CardView lleditArea = rootView.findViewById(id);
      if (lleditArea == null) {
        break missingId;
      }

      id = R.id.previewImageView1;
      ImageView previewImageView1 = rootView.findViewById(id);
      if (previewImageView1 == null) {
        break missingId;
      }

      id = R.id.rvFrame;
      RecyclerView rvFrame = rootView.findViewById(id);
      if (rvFrame == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = rootView.findViewById(id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.sbPlayTime;
      SeekBar sbPlayTime = rootView.findViewById(id);
      if (sbPlayTime == null) {
        break missingId;
      }

      id = R.id.scaleCard;
      FrameLayout scaleCard = rootView.findViewById(id);
      if (scaleCard == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtsec1;
      TextView txtsec1 = rootView.findViewById(id);
      if (txtsec1 == null) {
        break missingId;
      }

      id = R.id.txtsec15;
      TextView txtsec15 = rootView.findViewById(id);
      if (txtsec15 == null) {
        break missingId;
      }

      id = R.id.txtsec2;
      TextView txtsec2 = rootView.findViewById(id);
      if (txtsec2 == null) {
        break missingId;
      }

      id = R.id.txtsec25;
      TextView txtsec25 = rootView.findViewById(id);
      if (txtsec25 == null) {
        break missingId;
      }

      id = R.id.txtsec3;
      TextView txtsec3 = rootView.findViewById(id);
      if (txtsec3 == null) {
        break missingId;
      }

      id = R.id.txtsec35;
      TextView txtsec35 = rootView.findViewById(id);
      if (txtsec35 == null) {
        break missingId;
      }

      id = R.id.txtsec4;
      TextView txtsec4 = rootView.findViewById(id);
      if (txtsec4 == null) {
        break missingId;
      }

      id = R.id.txtsec45;
      TextView txtsec45 = rootView.findViewById(id);
      if (txtsec45 == null) {
        break missingId;
      }

      id = R.id.txtsec5;
      TextView txtsec5 = rootView.findViewById(id);
      if (txtsec5 == null) {
        break missingId;
      }

      // The resource id uses an underscore, unlike the field that receives it.
      id = R.id.video_clicker;
      View videoClicker = rootView.findViewById(id);
      if (videoClicker == null) {
        break missingId;
      }

      // This line is reached only if all the lookups returned non-null. The cast requires the
      // layout's top-level element to be a LinearLayout, and throws ClassCastException otherwise.
      return new VideoPreviewBinding((LinearLayout) rootView, AdCardView, adtextCrop, bannercontainer,
          cardHome, cvframeview, cvthemview, durPopLay, ibAddDuration, ibAddDurationll, ibAddMusic,
          ibAddMusicll, ibtAddDuration, ibtAddMusic, idanimation, idanimationll, idtanimation,
          idtviewFrame, idviewFrame, idviewFramell, ivFrame, ivPlayPause, ivPlayPause1, laySeconds,
          llEdit, lleditArea, previewImageView1, rvFrame, rvThemes, sbPlayTime, scaleCard,
          tvEndTime, tvTime, txtsec1, txtsec15, txtsec2, txtsec25, txtsec3, txtsec35, txtsec4,
          txtsec45, txtsec5, videoClicker);
    }
    // getResourceName turns the failed id into its full package, type and entry name, so the
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
