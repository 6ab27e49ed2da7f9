/*
 * Binds the exit2 layout: a RelativeLayout root containing a RelativeLayout btn1, three Buttons, a
 * LinearLayout linear1 and a TextView. inflate builds the tree and passes its root to bind, which
 * looks up the six children one by one and throws on the first that is absent. Only fully bound
 * instances are ever created, and their references stay final.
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

public final class Exit2Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout btn1;
    @NonNull
    public final Button button;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final LinearLayout linear1;
    @NonNull
    public final TextView textView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fields are filled by position. Swapping two of the three Button arguments in bind would swap
     * button, button2 and button3 without any error, since all three share one type.
     */
    private Exit2Binding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.btn1 = relativeLayout2;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.linear1 = linearLayout;
        this.textView = textView2;
    }

    @NonNull
    public static Exit2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Exit2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the returned view is the exit2 root itself. When z
        // is true, the manual attach below requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.exit2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Exit2Binding bind(@NonNull View view) {
        // Lookups run in the order btn1, button, button2, button3, linear1, textView, and i is
        // reassigned before each. If button3 is missing, the message reports R.id.button3 even
        // though the first three were found.
        int i = R.id.btn1;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.btn1);
        if (relativeLayout != null) {
            i = R.id.button;
            Button button = (Button) view.findViewById(R.id.button);
            if (button != null) {
                i = R.id.button2;
                Button button2 = (Button) view.findViewById(R.id.button2);
                if (button2 != null) {
                    i = R.id.button3;
                    Button button3 = (Button) view.findViewById(R.id.button3);
                    if (button3 != null) {
                        i = R.id.linear1;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear1);
                        if (linearLayout != null) {
                            i = R.id.textView;
                            TextView textView2 = (TextView) view.findViewById(R.id.textView);
                            if (textView2 != null) {
                                // The passed view must itself be a RelativeLayout; another root
                                // type throws ClassCastException here.
                                return new Exit2Binding((RelativeLayout) view, relativeLayout, button, button2, button3, linearLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name, so the message shows
        // the id as written in the layout rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
