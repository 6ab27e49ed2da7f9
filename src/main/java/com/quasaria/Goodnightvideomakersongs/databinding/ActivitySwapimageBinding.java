/*
 * Holds typed references to the nine views of the activity_swapimage layout, whose root is a
 * RelativeLayout. Callers get an instance from an inflate overload, which builds the view tree and
 * hands it to bind, or by calling bind directly on a tree they already have. bind checks every
 * expected child in a fixed order and throws on the first one that is absent, so no field of a
 * built instance is ever null. The references are final after construction, and getRoot returns
 * the top view for the caller to set as content or add to a parent.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.gridview.DynamicGridView;

public final class ActivitySwapimageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout AdCardView;
    @NonNull
    public final TextView adtextCrop;
    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout bannercontainer;
    @NonNull
    public final ImageView done;
    /**
     * Typed as the app's own DynamicGridView, so the cast in bind only succeeds when the layout
     * declares that class for the dynamicGrid id.
     */
    @NonNull
    public final DynamicGridView dynamicGrid;
    @NonNull
    public final LinearLayout flLoader;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView titleswap;
    /**
     * Private and reached only through getRoot; it is the same view that was passed to bind, cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private so that instances come only from bind, which has already checked every argument.
     * Arguments are assigned by position, so their order must match the call in bind.
     */
    private ActivitySwapimageBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull DynamicGridView dynamicGridView, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.AdCardView = linearLayout;
        this.adtextCrop = textView;
        this.back = imageView;
        this.bannercontainer = frameLayout;
        this.done = imageView2;
        this.dynamicGrid = dynamicGridView;
        this.flLoader = linearLayout2;
        this.header = relativeLayout2;
        this.titleswap = textView2;
    }

    @NonNull
    public static ActivitySwapimageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false for attaching, so the new tree stays detached until the
        // caller places it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySwapimageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true. With true, LayoutInflater would return the
        // parent instead of the inflated root, and bind would then search the wrong view. The
        // parent is still passed so LayoutInflater can build layout params for the root.
        View inflate = layoutInflater.inflate(R.layout.activity_swapimage, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it directly. A
        // null viewGroup is fine when z is false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySwapimageBinding bind(@NonNull View view) {
        // i always holds the id being looked up at that moment, so a null result reports that
        // exact id below. If AdCardView and adtextCrop are found but back is not, the chain stops
        // with i equal to R.id.back.
        int i = R.id.AdCardView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.AdCardView);
        if (linearLayout != null) {
            i = R.id.adtextCrop;
            TextView textView = (TextView) view.findViewById(R.id.adtextCrop);
            if (textView != null) {
                i = R.id.back;
                ImageView imageView = (ImageView) view.findViewById(R.id.back);
                if (imageView != null) {
                    i = R.id.bannercontainer;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.bannercontainer);
                    if (frameLayout != null) {
                        i = R.id.done;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.done);
                        if (imageView2 != null) {
                            i = R.id.dynamicGrid;
                            DynamicGridView dynamicGridView = (DynamicGridView) view.findViewById(R.id.dynamicGrid);
                            if (dynamicGridView != null) {
                                i = R.id.flLoader;
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.flLoader);
                                if (linearLayout2 != null) {
                                    i = R.id.header;
                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.header);
                                    if (relativeLayout != null) {
                                        i = R.id.titleswap;
                                        TextView textView2 = (TextView) view.findViewById(R.id.titleswap);
                                        if (textView2 != null) {
                                            // The passed view itself becomes the root, so bind
                                            // needs the top of the activity_swapimage tree rather
                                            // than one of its children. A root of any other type
                                            // fails here with ClassCastException, not the
                                            // missing-view exception.
                                            return new ActivitySwapimageBinding((RelativeLayout) view, linearLayout, textView, imageView, frameLayout, imageView2, dynamicGridView, linearLayout2, relativeLayout, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into a
        // package:type/entry string, so in the example above the message ends in "id/back".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
