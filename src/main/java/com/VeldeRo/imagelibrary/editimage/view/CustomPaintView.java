package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: to be written (issue 5)
public class CustomPaintView extends View {
    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
    }

    public void setWidth(float width) {
    }

    public void setEraser(boolean eraser) {
    }

    public void reset() {
    }

    public Bitmap getPaintBit() {
        return null;
    }
}
