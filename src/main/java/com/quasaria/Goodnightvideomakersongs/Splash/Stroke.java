/*
 * Draws a TextView's text twice, first its layout with a black stroke paint as an outline, then
 * the normal filled text on top.
 */
package com.quasaria.Goodnightvideomakersongs.Splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with an outline: the text is drawn once as a stroke, then filled in its own colour over
 * it.
 */
public class Stroke extends AppCompatTextView {
    private static final int STROKE_COLOR = Color.BLACK;
    /**
     * 3 dp in pixels, for example 6 px at density 2.
     */
    private final float strokeWidth;

    public Stroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(STROKE_COLOR);
        canvas.save();
        // Moves the canvas to where TextView puts its layout, so the outline lines up with the
        // fill drawn later.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        // The layout draws with the paint from getPaint, so this pass uses the stroke settings.
        getLayout().draw(canvas);
        canvas.restore();
        // super.onDraw sets the paint colour back to the text colour itself, so only the style
        // needs restoring.
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
