package com.quasaria.Goodnightvideomakersongs.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: to be written (issue 8)
public class WaveformView extends View {
    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
