/*
 * Keeps the finger strokes on an offscreen ARGB bitmap that is rebuilt whenever the view gets a
 * new size; onDraw only copies that bitmap to the screen. A touch down draws a dot and each move
 * draws segments through every batched sample, using the brush or, when eraser is set, a paint
 * that clears pixels. getPaintBit hands out the same bitmap, so its contents can be merged onto
 * the photo.
 */
package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger drawing over the photo, kept on a transparent bitmap the size of this view. In eraser
 * mode a stroke clears the pixels of earlier strokes.
 */
public class CustomPaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shares the brush's width so the eraser covers the same area the brush painted.
     */
    private final Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private boolean mEraser;
    private float mLastX;
    private float mLastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(mPaint);
        initPaint(mEraserPaint);
        // CLEAR turns every pixel under the stroke transparent, whatever colour the paint has.
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        // Round caps make the single point drawn on touch down a round dot as wide as the stroke,
        // and round joins keep consecutive segments smooth.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
        mEraserPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /**
     * Clears every stroke.
     */
    public void reset() {
        // Before the first layout there is no bitmap to clear.
        if (mPaintBit != null) {
            mPaintBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size means a new empty bitmap, so strokes drawn at the old size are dropped.
            mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPaintCanvas = new Canvas(mPaintBit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout there is no canvas; returning false leaves the gesture to other views.
        if (mPaintCanvas == null) {
            return false;
        }
        Paint paint = mEraser ? mEraserPaint : mPaint;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mPaintCanvas.drawPoint(mLastX, mLastY, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events batch earlier samples; drawing through each one keeps a fast curve
                // from becoming one straight chord.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i), paint);
                }
                lineTo(event.getX(), event.getY(), paint);
                break;
            default:
                break;
        }
        invalidate();
        // Returns true for every action, including the down, so this view keeps getting the rest
        // of the gesture.
        return true;
    }

    private void lineTo(float x, float y, Paint paint) {
        mPaintCanvas.drawLine(mLastX, mLastY, x, y, paint);
        // The end of this segment becomes the start of the next one.
        mLastX = x;
        mLastY = y;
    }
}
