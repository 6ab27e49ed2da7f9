/*
 * Binds the exit layout: a RelativeLayout root holding a RelativeLayout btn1, Buttons with ids
 * button, button1 and button2, a LinearLayout linear1 and a TextView. inflate builds the tree and
 * bind resolves the six children in a fixed order, throwing a NullPointerException that names the
 * first missing id. Every field of a constructed instance is non-null and final.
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

public final class ExitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout btn1;
    @NonNull
    public final Button button;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final LinearLayout linear1;
    @NonNull
    public final TextView textView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The parameters named button3 and button4 land in the fields button1 and button2. bind passes
     * the views found under R.id.button1 and R.id.button2 in those positions, so each field still
     * holds the view with the matching id.
     */
    private ExitBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull Button button, @NonNull Button button3, @NonNull Button button4, @NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.btn1 = relativeLayout2;
        this.button = button;
        this.button1 = button3;
        this.button2 = button4;
        this.linear1 = linearLayout;
        this.textView = textView2;
    }

    @NonNull
    public static ExitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ExitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so that the exit root, not the parent, is returned and
        // bound. z true requires a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.exit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ExitBinding bind(@NonNull View view) {
        // i is moved to each id just before its lookup. For example, with btn1 and button present
        // but button1 absent, the message names R.id.button1.
        int i = R.id.btn1;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.btn1);
        if (relativeLayout != null) {
            i = R.id.button;
            Button button = (Button) view.findViewById(R.id.button);
            if (button != null) {
                i = R.id.button1;
                // The local named button2 holds the view with id button1, and the local button3
                // holds the one with id button2. The names are shifted by one, which matters when
                // editing the constructor call below.
                Button button2 = (Button) view.findViewById(R.id.button1);
                if (button2 != null) {
                    i = R.id.button2;
                    Button button3 = (Button) view.findViewById(R.id.button2);
                    if (button3 != null) {
                        i = R.id.linear1;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear1);
                        if (linearLayout != null) {
                            i = R.id.textView;
                            TextView textView2 = (TextView) view.findViewById(R.id.textView);
                            if (textView2 != null) {
                                // The root cast requires the passed view to be a RelativeLayout,
                                // or this line throws ClassCastException.
                                return new ExitBinding((RelativeLayout) view, relativeLayout, button, button2, button3, linearLayout, textView2);
                            }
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
