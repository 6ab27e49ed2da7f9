/*
 * Binds the activity_video_creater layout, whose RelativeLayout root must contain a LinearLayout
 * with id flLoader; inflate builds the tree and bind throws if that child is absent.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class ActivityVideoCreaterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout flLoader;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityVideoCreaterBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.flLoader = linearLayout;
    }

    @NonNull
    public static ActivityVideoCreaterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityVideoCreaterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that the inflated root, not the parent, is what bind
        // receives. Attaching happens below only when z is true, and then viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_video_creater, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityVideoCreaterBinding bind(@NonNull View view) {
        // With only one required child there is no running id variable, and the failure message
        // names R.id.flLoader directly.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.flLoader);
        if (linearLayout != null) {
            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityVideoCreaterBinding((RelativeLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flLoader)));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
