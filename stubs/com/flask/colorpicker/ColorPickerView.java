// Stand-in for the QuadFlask colorpicker library (com.github.QuadFlask:colorpicker), which no
// registry here serves: the colour wheel the picker dialog shows.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of colour dots: the hue turns around the centre, the saturation grows from white at
 * the centre to full at the rim, in {@code density} rings. Touching a dot selects its colour.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Each dot: x, y, radius, colour. */
    private final List<float[]> dots = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float[] selectedDot;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        markPaint.setColor(Color.BLACK);
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = (int) (300 * getResources().getDisplayMetrics().density);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dots.clear();
        selectedDot = null;
        float cx = w / 2f;
        float cy = h / 2f;
        float step = Math.min(w, h) / 2f / (density + 0.5f);
        for (int ring = 0; ring <= density; ring++) {
            float ringRadius = ring * step;
            int count = Math.max(1, (int) (2 * Math.PI * ring));
            // FLOWER: dots grow towards the rim; CIRCLE: all dots alike.
            float radius = wheelType == WHEEL_TYPE.FLOWER
                    ? step * (0.2f + 0.3f * ring / density) : step * 0.45f;
            float saturation = (float) ring / density;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                int color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                dots.add(new float[]{cx + ringRadius * (float) Math.cos(angle),
                        cy - ringRadius * (float) Math.sin(angle), radius, color});
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (float[] dot : dots) {
            dotPaint.setColor((int) dot[3]);
            canvas.drawCircle(dot[0], dot[1], dot[2], dotPaint);
        }
        if (selectedDot != null) {
            canvas.drawCircle(selectedDot[0], selectedDot[1], selectedDot[2] + markPaint.getStrokeWidth(), markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] nearest = null;
        float best = Float.MAX_VALUE;
        for (float[] dot : dots) {
            float dx = dot[0] - event.getX();
            float dy = dot[1] - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = dot;
            }
        }
        if (nearest != null && nearest != selectedDot) {
            selectedDot = nearest;
            selectedColor = (int) nearest[3];
            if (listener != null) {
                // Fired whenever a touch lands on a new dot, even mid-drag, unlike QuadFlask,
                // which reports the selection when the finger lifts.
                listener.onColorSelected(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
