/*
 * Binds the exit3 layout: a RelativeLayout root with a RelativeLayout btn1, two Buttons, a
 * LinearLayout linear1 and a TextView. Either inflate overload builds the tree and calls bind,
 * which resolves the five children in order and throws on the first missing one. A returned
 * instance therefore has every field set, and getRoot gives back the view that was bound.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

public final class Exit3Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout btn1;
    @NonNull
    public final Button button;
    @NonNull
    public final Button button2;
    @NonNull
    public final LinearLayout linear1;
    @NonNull
    public final TextView textView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fields are filled by position. button and button2 share a type, so passing them in the wrong
     * order in bind would compile and swap them silently.
     */
    private Exit3Binding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull Button button, @NonNull Button button2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.btn1 = relativeLayout2;
        this.button = button;
        this.button2 = button2;
        this.linear1 = linearLayout;
        this.textView = textView2;
    }

    @NonNull
    public static Exit3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Exit3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that bind receives the exit3 root. Attaching happens only
        // when z is true, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.exit3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Exit3Binding bind(@NonNull View view) {
        // i tracks the id of the current lookup. If btn1 and button are found but button2 is not,
        // the chain stops with i at R.id.button2, and that name appears in the exception.
        int i = R.id.btn1;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.btn1);
        if (relativeLayout != null) {
            i = R.id.button;
            Button button = (Button) view.findViewById(R.id.button);
            if (button != null) {
                i = R.id.button2;
                Button button2 = (Button) view.findViewById(R.id.button2);
                if (button2 != null) {
                    i = R.id.linear1;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear1);
                    if (linearLayout != null) {
                        i = R.id.textView;
                        TextView textView2 = (TextView) view.findViewById(R.id.textView);
                        if (textView2 != null) {
                            // The passed view is cast to RelativeLayout, so bind must be given the
                            // layout's top view or it throws ClassCastException.
                            return new Exit3Binding((RelativeLayout) view, relativeLayout, button, button2, linearLayout, textView2);
                        }
                    }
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
