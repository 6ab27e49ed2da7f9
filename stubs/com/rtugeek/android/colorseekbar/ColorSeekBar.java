package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: to be written (issue 6)
public class ColorSeekBar extends View {
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPosition(int max) {
    }

    public void setColorSeeds(int arrayRes) {
    }

    public void setColorBarPosition(int position) {
    }

    public void setAlphaBarPosition(int position) {
    }

    public void setShowAlphaBar(boolean show) {
    }

    public void setBarHeight(float height) {
    }

    public void setThumbHeight(float height) {
    }

    public void setBarMargin(float margin) {
    }

    public int getAlphaValue() {
        return 255;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
