// Stand-in for rtugeek's ColorSeekBar (com.github.rtugeek:colorseekbar, not served here): a colour
// bar blended from the seed colours, with an optional alpha bar under it, and only the calls
// EditTextDialog makes. Dragging on a bar moves its thumb and reports the colour to the listener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    /** The alpha bar runs from 0 (opaque) to this position (transparent). */
    private static final int ALPHA_MAX_POSITION = 255;

    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition;
    private int alphaBarPosition;
    private boolean showAlphaBar;
    private float barHeight;
    private float thumbHeight;
    private float barMargin;
    private boolean draggingAlpha;
    private OnColorChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(2);
        thumbHeight = dp(16);
        barMargin = dp(5);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setMaxPosition(int max) {
        maxPosition = max;
        invalidate();
    }

    public void setColorSeeds(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        int[] seeds = new int[array.length()];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        colorSeeds = seeds;
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(maxPosition, position));
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = Math.max(0, Math.min(ALPHA_MAX_POSITION, position));
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    public void setBarHeight(float height) {
        barHeight = dp(height);
        requestLayout();
    }

    public void setThumbHeight(float height) {
        thumbHeight = dp(height);
        requestLayout();
    }

    public void setBarMargin(float margin) {
        barMargin = dp(margin);
        requestLayout();
    }

    public int getAlphaValue() {
        return 255 - alphaBarPosition * 255 / ALPHA_MAX_POSITION;
    }

    /** The seeds' blend at the colour bar's position, with the alpha bar's alpha. */
    private int currentColor() {
        float f = maxPosition <= 0 ? 0 : (float) colorBarPosition / maxPosition * (colorSeeds.length - 1);
        int i = Math.min((int) f, colorSeeds.length - 1);
        int j = Math.min(i + 1, colorSeeds.length - 1);
        float t = f - i;
        int a = colorSeeds[i], b = colorSeeds[j];
        return Color.argb(getAlphaValue(),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbHeight * (showAlphaBar ? 2 : 1) + (showAlphaBar ? barMargin : 0))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbHeight / 2;
    }

    private float barWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - thumbHeight);
    }

    /** Vertical centre of the colour bar (alpha false) or of the alpha bar. */
    private float barCentre(boolean alpha) {
        float top = getPaddingTop() + (alpha ? thumbHeight + barMargin : 0);
        return top + thumbHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft(), right = left + barWidth();
        drawBar(canvas, new LinearGradient(left, 0, right, 0, colorSeeds, null, Shader.TileMode.CLAMP),
                barCentre(false), left + barWidth() * colorBarPosition / Math.max(1, maxPosition));
        if (showAlphaBar) {
            int opaque = currentColor() | 0xff000000;
            drawBar(canvas, new LinearGradient(left, 0, right, 0, opaque, opaque & 0x00ffffff, Shader.TileMode.CLAMP),
                    barCentre(true), left + barWidth() * alphaBarPosition / ALPHA_MAX_POSITION);
        }
    }

    private void drawBar(Canvas canvas, Shader shader, float cy, float thumbX) {
        paint.setShader(shader);
        canvas.drawRect(barLeft(), cy - barHeight / 2, barLeft() + barWidth(), cy + barHeight / 2, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, cy, thumbHeight / 2, paint);
        paint.setColor(currentColor());
        canvas.drawCircle(thumbX, cy, thumbHeight / 2 - dp(2), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingAlpha = showAlphaBar && event.getY() > barCentre(false) + thumbHeight / 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the press itself moves the thumb
            case MotionEvent.ACTION_MOVE:
                float fraction = Math.max(0, Math.min(1, (event.getX() - barLeft()) / barWidth()));
                if (draggingAlpha) {
                    alphaBarPosition = Math.round(fraction * ALPHA_MAX_POSITION);
                } else {
                    colorBarPosition = Math.round(fraction * maxPosition);
                }
                invalidate();
                if (listener != null) {
                    listener.onColorChangeListener(colorBarPosition, alphaBarPosition, currentColor());
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
