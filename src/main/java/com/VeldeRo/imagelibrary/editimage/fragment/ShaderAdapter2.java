package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

// SKELETON: to be written (issue 6)
public class ShaderAdapter2 extends ArrayAdapter {
    public ShaderAdapter2(Context context, int textViewResourceId, ArrayList arrayList) {
        super(context, textViewResourceId, arrayList);
    }
}
