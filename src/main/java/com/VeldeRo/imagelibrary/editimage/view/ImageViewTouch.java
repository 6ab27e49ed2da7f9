package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's photo view: shows the bitmap fitted inside the view and centred.
 */
public class ImageViewTouch extends ImageView {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * The matrix that maps the shown bitmap's pixels onto this view, as FIT_CENTER draws it.
     */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        // Without a bitmap, the identity matrix is returned.
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return matrix;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Example: a 2000×1000 bitmap in an unpadded 1000×1000 view gives scale 0.5 and a
        // translation of 250 down. Before layout the view's size is 0.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        return matrix;
    }
}
