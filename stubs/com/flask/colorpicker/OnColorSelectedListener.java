// Stand-in for the QuadFlask colorpicker library (com.github.QuadFlask:colorpicker), which no
// registry here serves: told each colour the user touches on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
