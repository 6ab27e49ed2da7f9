package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One text over the photo, drawn with the style EditTextDialog picks. The user drags the text to
 * place it; drawText draws it the same way onto any canvas.
 */
public class TextStickerView extends View {
    private static final float TEXT_SIZE_DP = 36;

    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    /** Centre of the text block in view coordinates; set to the view's centre once it has a size. */
    private float mCenterX, mCenterY;
    /**
     * Once the text has been dragged, size changes no longer move it back to the centre.
     */
    private boolean mPlaced;
    private boolean mDragging;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 36 dp in pixels: at density 3 that is 108 px.
        mPaint.setTextSize(TEXT_SIZE_DP * getResources().getDisplayMetrics().density);
        // Opaque black until setTextColor is called.
        mPaint.setColor(0xff000000);
    }

    public void setText(String text) {
        // null is stored as an empty text.
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setFontStyle(Typeface typeface) {
        mPaint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setShaderStyle(Shader shader) {
        mPaint.setShader(shader);
        invalidate();
    }

    public void setShadowStyle(float radius, float dx, float dy, int color) {
        mPaint.setShadowLayer(radius, dx, dy, color);
        invalidate();
    }

    /**
     * Empties the text and puts its place back at the centre of the view.
     */
    public void resetView() {
        mText = "";
        // mPlaced is cleared first so that centre() moves the text.
        mPlaced = false;
        centre();
        invalidate();
    }

    private void centre() {
        if (!mPlaced) {
            mCenterX = getWidth() / 2f;
            mCenterY = getHeight() / 2f;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centre();
    }

    private String[] lines() {
        // Limit -1 keeps trailing empty lines, so "a\n" counts as two lines and adds height.
        return mText.split("\n", -1);
    }

    private float blockWidth(String[] lines) {
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, mPaint.measureText(line));
        }
        return width;
    }

    /**
     * Draws the text, line under line and centred, at its place in view coordinates. The canvas is
     * moved to the block's top left, so a shader starts at the text's first line.
     */
    public void drawText(Canvas canvas) {
        if (mText.length() == 0) {
            return;
        }
        String[] lines = lines();
        float width = blockWidth(lines);
        float lineHeight = mPaint.getFontSpacing();
        canvas.save();
        // Example: 3 lines of spacing 40 centred at y 300 start at y 240.
        canvas.translate(mCenterX - width / 2, mCenterY - lineHeight * lines.length / 2);
        for (int i = 0; i < lines.length; i++) {
            // Each line is centred within the widest line.
            float x = (width - mPaint.measureText(lines[i])) / 2;
            // ascent is negative, so subtracting it puts the baseline below the line's top.
            canvas.drawText(lines[i], x, i * lineHeight - mPaint.ascent(), mPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                String[] lines = lines();
                float halfWidth = blockWidth(lines) / 2;
                float halfHeight = mPaint.getFontSpacing() * lines.length / 2;
                // The drag starts only inside the text's rectangle; returning false elsewhere lets
                // the touch pass to views below.
                mDragging = mText.length() > 0
                        && Math.abs(event.getX() - mCenterX) <= halfWidth
                        && Math.abs(event.getY() - mCenterY) <= halfHeight;
                mLastX = event.getX();
                mLastY = event.getY();
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mCenterX += event.getX() - mLastX;
                    mCenterY += event.getY() - mLastY;
                    mPlaced = true;
                    mLastX = event.getX();
                    mLastY = event.getY();
                    invalidate();
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP or CANCEL ends the drag and reports whether this view had it.
                boolean handled = mDragging;
                mDragging = false;
                return handled;
        }
        return false;
    }
}
