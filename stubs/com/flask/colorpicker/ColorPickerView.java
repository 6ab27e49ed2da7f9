package com.flask.colorpicker;

// SKELETON: to be written (issue 5)
public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
