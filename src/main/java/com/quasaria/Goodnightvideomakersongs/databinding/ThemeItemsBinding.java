/*
 * Binds the theme item layout: a selection image, a clickable overlay view, a thumbnail and a
 * theme name. inflate inflates the layout and passes the root to bind. bind finds the four
 * children by id in the order cbSelect, clickableView, ivThumb, tvThemeName, and creates the
 * binding only when all of them exist. Otherwise it throws with the name of the first missing id.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class ThemeItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbSelect;

  /**
   * Typed as plain View, so a widget of any type in the layout with this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvThemeName;

  private ThemeItemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbSelect,
      @NonNull View clickableView, @NonNull ImageView ivThumb, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clickableView = clickableView;
    this.ivThumb = ivThumb;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cbSelect;
      ImageView cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.clickableView;
      // Unlike the other lookups, this one cannot throw ClassCastException because the target type
      // is View.
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ThemeItemsBinding((RelativeLayout) rootView, cbSelect, clickableView, ivThumb,
          tvThemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
