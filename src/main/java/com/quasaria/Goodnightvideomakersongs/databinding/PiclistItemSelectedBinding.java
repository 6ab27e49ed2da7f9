/*
 * Binds the piclist_item_selected layout: a RelativeLayout root holding ImageViews btnDelete and
 * imageItem and a FrameLayout layoutRoot. inflate builds the tree and bind looks up the three
 * children in that order, throwing a NullPointerException that names the first missing id. Every
 * field of a returned instance is non-null.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class PiclistItemSelectedBinding implements ViewBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView imageItem;
    /**
     * A FrameLayout found by id, so it is a different object from the RelativeLayout returned by
     * getRoot despite its name.
     */
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    private final RelativeLayout rootView;

    private PiclistItemSelectedBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.btnDelete = imageView;
        this.imageItem = imageView2;
        this.layoutRoot = frameLayout;
    }

    @NonNull
    public static PiclistItemSelectedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PiclistItemSelectedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so that the returned view is the item root. The manual
        // attach happens only for z true and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.piclist_item_selected, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PiclistItemSelectedBinding bind(@NonNull View view) {
        // i tracks the current lookup. With btnDelete and imageItem present but layoutRoot absent,
        // the exception names R.id.layoutRoot.
        int i = R.id.btnDelete;
        ImageView imageView = (ImageView) view.findViewById(R.id.btnDelete);
        if (imageView != null) {
            i = R.id.imageItem;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.imageItem);
            if (imageView2 != null) {
                i = R.id.layoutRoot;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layoutRoot);
                if (frameLayout != null) {
                    // The passed view is cast to RelativeLayout; a tree with a different top type
                    // throws ClassCastException here.
                    return new PiclistItemSelectedBinding((RelativeLayout) view, imageView, imageView2, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
