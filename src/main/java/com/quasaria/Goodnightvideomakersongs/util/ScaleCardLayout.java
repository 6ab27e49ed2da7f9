package com.quasaria.Goodnightvideomakersongs.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card that keeps itself square: it is as wide as the height its parent gives it.
 */
public class ScaleCardLayout extends CardView {
    public ScaleCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is passed for both sizes, so the width equals the height. 150 px high
        // gives 150x150.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
