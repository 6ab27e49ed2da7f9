package com.VeldeRo.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: to be written (issue 6)
public class TextStickerView extends View {
    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
    }

    public void setFontStyle(Typeface typeface) {
    }

    public void setTextColor(int color) {
    }

    public void setShaderStyle(Shader shader) {
    }

    public void setShadowStyle(float radius, float dx, float dy, int color) {
    }
}
