/*
 * Binds the image-selection screen's layout to typed references for its twelve named views and its
 * root RelativeLayout. Both inflate methods end in bind, and bind can also be called on a view
 * that already holds this layout. bind looks up each view by id and stops at the first one not
 * found, throwing a NullPointerException that names it, so any returned binding has every field
 * filled.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class ActivityImageSelectionBinding implements ViewBinding {
  /**
   * The same view object bind received, returned unchanged by getRoot. bind casts it, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final HorizontalGridView gridViewAlbum;

  @NonNull
  public final GridView gridViewListAlbum;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutListItemSelect;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtTotalImage;

  @NonNull
  public final View viewline;

  /**
   * Private, so bind is the only caller, and it has already null-checked each view. The
   * constructor only stores the references.
   */
  private ActivityImageSelectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnDone, @NonNull LinearLayout footer,
      @NonNull HorizontalGridView gridViewAlbum, @NonNull GridView gridViewListAlbum,
      @NonNull RelativeLayout header, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutListItemSelect,
      @NonNull ProgressBar progress, @NonNull TextView txtTotalImage, @NonNull View viewline) {
    this.rootView = rootView;
    this.back = back;
    this.btnDone = btnDone;
    this.footer = footer;
    this.gridViewAlbum = gridViewAlbum;
    this.gridViewListAlbum = gridViewListAlbum;
    this.header = header;
    this.horizontalScrollView = horizontalScrollView;
    this.layoutBottom = layoutBottom;
    this.layoutListItemSelect = layoutListItemSelect;
    this.progress = progress;
    this.txtTotalImage = txtTotalImage;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a given
    // parent still supplies that root's layout params. With attachToParent true the caller must
    // pass a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    // Lookups run in field order, and the first missing id ends the search. For example, if back
    // is found but btnDone is not, id holds R.id.btnDone at the break and the later ten views are
    // never searched.
    missingId: {
      id = R.id.back;
      // findViewById checks rootView and all of its descendants, so a match nested anywhere in the
      // layout counts.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gridViewAlbum;
      HorizontalGridView gridViewAlbum = rootView.findViewById(id);
      if (gridViewAlbum == null) {
        break missingId;
      }

      id = R.id.gridViewListAlbum;
      GridView gridViewListAlbum = rootView.findViewById(id);
      if (gridViewListAlbum == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutListItemSelect;
      LinearLayout layoutListItemSelect = rootView.findViewById(id);
      if (layoutListItemSelect == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtTotalImage;
      TextView txtTotalImage = rootView.findViewById(id);
      if (txtTotalImage == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = rootView.findViewById(id);
      if (viewline == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. A root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityImageSelectionBinding((RelativeLayout) rootView, back, btnDone, footer,
          gridViewAlbum, gridViewListAlbum, header, horizontalScrollView, layoutBottom,
          layoutListItemSelect, progress, txtTotalImage, viewline);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
