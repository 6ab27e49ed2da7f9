// Stand-in for the QuadFlask colorpicker library (com.github.QuadFlask:colorpicker), which no
// registry here serves: the picker dialog's positive button listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
