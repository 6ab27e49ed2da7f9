/*
 * Previews the brush: a filled circle centred in the view, in the stroke colour, as wide as the
 * stroke. The getters return the last values set, so callers can read the chosen brush back.
 */
package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush preview: a dot as wide as the stroke, in the stroke's colour.
 */
public class PaintModeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStokeColor;
    private float mStokeWidth;

    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FILL makes the circle a solid dot instead of a ring.
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setPaintStrokeColor(int color) {
        mStokeColor = color;
        mPaint.setColor(color);
        invalidate();
    }

    public void setPaintStrokeWidth(float width) {
        mStokeWidth = width;
        invalidate();
    }

    public int getStokenColor() {
        return mStokeColor;
    }

    public float getStokenWidth() {
        return mStokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the stroke width, so a width of 20 gives a 20 px wide dot.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mStokeWidth / 2f, mPaint);
    }
}
