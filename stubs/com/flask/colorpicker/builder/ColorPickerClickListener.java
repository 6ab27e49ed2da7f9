package com.flask.colorpicker.builder;

import android.content.DialogInterface;

// SKELETON: to be written (issue 5)
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
