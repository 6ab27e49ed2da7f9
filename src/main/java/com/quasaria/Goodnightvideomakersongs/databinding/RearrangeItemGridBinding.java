/*
 * Wraps the rearrange grid item, a CardView root that holds delete, edit and item image views, and
 * exposes them as typed fields. inflate builds the layout and defers to bind. bind checks delete,
 * edit and item_img in that order and builds the object only when all three are found.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class RearrangeItemGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView itemImg;

  private RearrangeItemGridBinding(@NonNull CardView rootView, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that was passed to bind, typed as CardView rather than View.
    return rootView;
  }

  @NonNull
  public static RearrangeItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RearrangeItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rearrange_item_grid, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RearrangeItemGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are absent. With both edit and
      // item_img missing, only edit is named.
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new RearrangeItemGridBinding((CardView) rootView, delete, edit, itemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
