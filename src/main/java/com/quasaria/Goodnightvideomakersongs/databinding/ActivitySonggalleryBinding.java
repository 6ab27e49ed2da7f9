/*
 * Binds the song gallery layout to typed references for nineteen views. These include a
 * RecyclerView, two EditText fields, two MarkerView and one WaveformView from the app's theme.view
 * package, and an AbsoluteLayout. Unlike the other views, mainLayout is not looked up: bind uses
 * the root itself for it. inflate produces the tree and passes it to bind, which resolves the ids
 * in order and throws a NullPointerException naming the first absent one. A returned binding
 * therefore always has every field filled.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.theme.view.MarkerView;
import com.quasaria.Goodnightvideomakersongs.theme.view.WaveformView;

public final class ActivitySonggalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as mainLayout, since bind puts rootView into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backimgMusic;

  @NonNull
  public final ImageView bkgnd;

  /**
   * Looked up by the underscored id btn_back and typed as a RelativeLayout, so the element with
   * that id must be one.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView doneMusic;

  /**
   * Types from the app's own view package. The elements with ids endmarker, startmarker and
   * waveform must be these classes or their subclasses.
   */
  @NonNull
  public final MarkerView endmarker;

  @NonNull
  public final EditText endtext;

  @NonNull
  public final ImageView ffwd;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout loaderLay;

  /**
   * Not found by id: bind fills it with the root view cast to RelativeLayout, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView rew;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final MarkerView startmarker;

  @NonNull
  public final EditText starttext;

  @NonNull
  public final LinearLayout toolbarMusic;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WaveformView waveform;

  @NonNull
  public final AbsoluteLayout waveformParent;

  /**
   * Private. bind calls it only after all eighteen looked-up views are non-null and the root has
   * been cast for mainLayout.
   */
  private ActivitySonggalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backimgMusic, @NonNull ImageView bkgnd, @NonNull RelativeLayout btnBack,
      @NonNull ImageView doneMusic, @NonNull MarkerView endmarker, @NonNull EditText endtext,
      @NonNull ImageView ffwd, @NonNull LinearLayout llButton, @NonNull LinearLayout loaderLay,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView play, @NonNull ImageView rew,
      @NonNull RecyclerView rvMusicList, @NonNull MarkerView startmarker,
      @NonNull EditText starttext, @NonNull LinearLayout toolbarMusic,
      @NonNull TextView toolbarTitle, @NonNull WaveformView waveform,
      @NonNull AbsoluteLayout waveformParent) {
    this.rootView = rootView;
    this.backimgMusic = backimgMusic;
    this.bkgnd = bkgnd;
    this.btnBack = btnBack;
    this.doneMusic = doneMusic;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.ffwd = ffwd;
    this.llButton = llButton;
    this.loaderLay = loaderLay;
    this.mainLayout = mainLayout;
    this.play = play;
    this.rew = rew;
    this.rvMusicList = rvMusicList;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.toolbarMusic = toolbarMusic;
    this.toolbarTitle = toolbarTitle;
    this.waveform = waveform;
    this.waveformParent = waveformParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent-derived layout params.
   */
  @NonNull
  public static ActivitySonggalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySonggalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent and does not attach it. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_songgallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySonggalleryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    // The first lookup to fail fixes the error. For example, if everything up to doneMusic is
    // found but endmarker is not, id holds R.id.endmarker at the break and the message names it.
    missingId: {
      id = R.id.backimgMusic;
      ImageView backimgMusic = rootView.findViewById(id);
      if (backimgMusic == null) {
        break missingId;
      }

      id = R.id.bkgnd;
      ImageView bkgnd = rootView.findViewById(id);
      if (bkgnd == null) {
        break missingId;
      }

      // The id btn_back maps to the field btnBack. toolbar_music and toolbar_title below map the
      // same way.
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.doneMusic;
      ImageView doneMusic = rootView.findViewById(id);
      if (doneMusic == null) {
        break missingId;
      }

      id = R.id.endmarker;
      MarkerView endmarker = rootView.findViewById(id);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.endtext;
      EditText endtext = rootView.findViewById(id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.ffwd;
      ImageView ffwd = rootView.findViewById(id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.loaderLay;
      LinearLayout loaderLay = rootView.findViewById(id);
      if (loaderLay == null) {
        break missingId;
      }

      // No lookup here, so id is not reassigned and no break can happen. A root that is not a
      // RelativeLayout throws ClassCastException at this cast instead of reaching the missing-view
      // error.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageView rew = rootView.findViewById(id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.rvMusicList;
      RecyclerView rvMusicList = rootView.findViewById(id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startmarker = rootView.findViewById(id);
      if (startmarker == null) {
        break missingId;
      }

      id = R.id.starttext;
      EditText starttext = rootView.findViewById(id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.toolbar_music;
      LinearLayout toolbarMusic = rootView.findViewById(id);
      if (toolbarMusic == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = rootView.findViewById(id);
      if (waveform == null) {
        break missingId;
      }

      id = R.id.waveformParent;
      AbsoluteLayout waveformParent = rootView.findViewById(id);
      if (waveformParent == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same object, so the binding holds two references
      // to the root.
      return new ActivitySonggalleryBinding((RelativeLayout) rootView, backimgMusic, bkgnd, btnBack,
          doneMusic, endmarker, endtext, ffwd, llButton, loaderLay, mainLayout, play, rew,
          rvMusicList, startmarker, starttext, toolbarMusic, toolbarTitle, waveform, waveformParent);
    }
    // Only a failed lookup reaches here, and it set id first, so the name given is that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
