package com.quasaria.Goodnightvideomakersongs.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// SKELETON: to be written (issue 8)
public class MarkerView extends ImageView {
    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
