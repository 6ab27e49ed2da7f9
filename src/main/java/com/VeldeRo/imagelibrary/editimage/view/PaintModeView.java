package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: to be written (issue 5)
public class PaintModeView extends View {
    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintStrokeColor(int color) {
    }

    public void setPaintStrokeWidth(float width) {
    }

    public int getStokenColor() {
        return 0;
    }

    public float getStokenWidth() {
        return 0;
    }
}
