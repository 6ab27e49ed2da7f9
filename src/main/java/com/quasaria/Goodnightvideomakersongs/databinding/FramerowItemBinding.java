/*
 * Binds the framerow_item layout: inflate builds the tree, and bind finds a RelativeLayout
 * framerow_bg and an ImageView framerow_img under a RelativeLayout root, throwing if either is
 * missing.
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

public final class FramerowItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout framerowBg;
    @NonNull
    public final ImageView framerowImg;
    @NonNull
    private final RelativeLayout rootView;

    private FramerowItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.framerowBg = relativeLayout2;
        this.framerowImg = imageView;
    }

    @NonNull
    public static FramerowItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FramerowItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that the item root itself goes to bind. Attaching happens
        // only when z is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.framerow_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FramerowItemBinding bind(@NonNull View view) {
        // i starts at framerow_bg. If that view is found but framerow_img is not, i has already
        // moved on and the message names framerow_img.
        int i = R.id.framerow_bg;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.framerow_bg);
        if (relativeLayout != null) {
            i = R.id.framerow_img;
            ImageView imageView = (ImageView) view.findViewById(R.id.framerow_img);
            if (imageView != null) {
                // The root is the passed view cast directly, while framerow_bg is whichever view
                // findViewById returned for that id, so the two RelativeLayout casts check
                // different lookups.
                return new FramerowItemBinding((RelativeLayout) view, relativeLayout, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
