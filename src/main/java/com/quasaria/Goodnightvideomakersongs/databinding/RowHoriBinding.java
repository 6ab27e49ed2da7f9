/*
 * Binds the horizontal row layout and gives typed access to a RelativeLayout container and to the
 * image in the row. inflate inflates the layout and then calls bind. bind finds filLay and
 * hor_image_item by id and fails with the missing id's name if either one is absent.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class RowHoriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout filLay;

  @NonNull
  public final ImageView horImageItem;

  private RowHoriBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout filLay,
      @NonNull ImageView horImageItem) {
    this.rootView = rootView;
    this.filLay = filLay;
    this.horImageItem = horImageItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHoriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to the parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_hori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHoriBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // A view with this id that is not a RelativeLayout gives a ClassCastException on assignment
      // instead of the missing-view exception.
      id = R.id.filLay;
      RelativeLayout filLay = rootView.findViewById(id);
      if (filLay == null) {
        break missingId;
      }

      id = R.id.hor_image_item;
      ImageView horImageItem = rootView.findViewById(id);
      if (horImageItem == null) {
        break missingId;
      }

      // Both the root and filLay must be RelativeLayouts, and the root is cast here.
      return new RowHoriBinding((RelativeLayout) rootView, filLay, horImageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
