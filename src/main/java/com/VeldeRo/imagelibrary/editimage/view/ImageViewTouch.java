package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

// SKELETON: to be written (issue 5)
public class ImageViewTouch extends ImageView {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Matrix getImageViewMatrix() {
        return new Matrix();
    }
}
