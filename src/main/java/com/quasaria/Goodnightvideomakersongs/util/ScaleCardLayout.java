package com.quasaria.Goodnightvideomakersongs.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

// SKELETON: to be written (issue 7)
public class ScaleCardLayout extends CardView {
    public ScaleCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
