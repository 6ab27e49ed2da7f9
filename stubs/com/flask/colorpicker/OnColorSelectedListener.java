package com.flask.colorpicker;

// SKELETON: to be written (issue 5)
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
