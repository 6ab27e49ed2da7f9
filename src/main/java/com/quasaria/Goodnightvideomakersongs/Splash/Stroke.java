package com.quasaria.Goodnightvideomakersongs.Splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// SKELETON: to be written (issue 10)
public class Stroke extends TextView {
    public Stroke(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
