package com.VeldeRo.imagelibrary.editimage.fragment;

import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * The text style chosen in EditTextDialog, shared with the adapters and the Text mode.
 */
public class Const {
    /**
     * Which gradient selection GradAdapter marks: 1 for the text, 0 for the background.
     */
    public static int bgfr;
    /**
     * It starts empty, so the dialog first opens with no text. It is static and outlives any one
     * activity.
     */
    public static String edittextData = "";
    public static Typeface fontpicked;
    public static String color_2;
    public static int colorpicked;
    public static int shadowradius;
    public static int xaxis;
    public static int yaxis;
    public static int shadowcolorpicked;
    public static Shader textureShader;
}
