/*
 * Binds the frame_items layout, whose root is the app's ScaleCardLayout holding two ImageViews, a
 * plain View and a TextView. inflate builds the tree and bind resolves the four children in order,
 * throwing on the first absent one, so an instance always has all four plus the root. getRoot
 * returns the ScaleCardLayout for use as the item view.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.util.ScaleCardLayout;

public final class FrameItemsBinding implements ViewBinding {
    @NonNull
    public final ImageView cbSelect;
    /**
     * Typed as plain View, so any widget class carrying this id is accepted.
     */
    @NonNull
    public final View clickableView;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    private final ScaleCardLayout rootView;
    @NonNull
    public final TextView tvThemeName;

    private FrameItemsBinding(@NonNull ScaleCardLayout scaleCardLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = scaleCardLayout;
        this.cbSelect = imageView;
        this.clickableView = view;
        this.ivThumb = imageView2;
        this.tvThemeName = textView;
    }

    @NonNull
    public static FrameItemsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrameItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the ScaleCardLayout root is what bind receives. The parent, if
        // given, only supplies layout params unless z asks for the manual attach below.
        View inflate = layoutInflater.inflate(R.layout.frame_items, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FrameItemsBinding bind(@NonNull View view) {
        // i follows the lookups cbSelect, clickableView, ivThumb, tvThemeName. If ivThumb is
        // missing, the message names R.id.ivThumb.
        int i = R.id.cbSelect;
        ImageView imageView = (ImageView) view.findViewById(R.id.cbSelect);
        if (imageView != null) {
            i = R.id.clickableView;
            // No cast at this step, unlike the others, so only a missing id, never a type
            // mismatch, can stop the chain here.
            View findViewById = view.findViewById(R.id.clickableView);
            if (findViewById != null) {
                i = R.id.ivThumb;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.ivThumb);
                if (imageView2 != null) {
                    i = R.id.tvThemeName;
                    TextView textView = (TextView) view.findViewById(R.id.tvThemeName);
                    if (textView != null) {
                        // The passed view must be a ScaleCardLayout, or this cast throws
                        // ClassCastException.
                        return new FrameItemsBinding((ScaleCardLayout) view, imageView, findViewById, imageView2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public ScaleCardLayout getRoot() {
        return this.rootView;
    }
}
