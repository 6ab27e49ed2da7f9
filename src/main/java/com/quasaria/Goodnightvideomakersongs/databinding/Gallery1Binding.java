/*
 * Binds the gallery1 layout, a LinearLayout root with an ImageView item_sticker and a ProgressBar
 * progress; inflate builds it, and bind requires both children and throws naming the first one
 * absent.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class Gallery1Binding implements ViewBinding {
    @NonNull
    public final ImageView itemSticker;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    private final LinearLayout rootView;

    private Gallery1Binding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.itemSticker = imageView;
        this.progress = progressBar;
    }

    @NonNull
    public static Gallery1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Gallery1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind gets the gallery1 root. When z is true, viewGroup
        // must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.gallery1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Gallery1Binding bind(@NonNull View view) {
        // The sticker is looked up first. If item_sticker exists but progress does not, i is
        // R.id.progress when the loop of checks falls through, and that name is reported.
        int i = R.id.item_sticker;
        ImageView imageView = (ImageView) view.findViewById(R.id.item_sticker);
        if (imageView != null) {
            i = R.id.progress;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            if (progressBar != null) {
                // The passed view is cast to LinearLayout, so binding a tree whose top is another
                // type throws ClassCastException here.
                return new Gallery1Binding((LinearLayout) view, imageView, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
