package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.Context;

import java.util.ArrayList;

/**
 * The second and third texture grids: the same swatches as ShaderAdapter.
 */
public class ShaderAdapter2 extends ShaderAdapter {

    public ShaderAdapter2(Context context, int textViewResourceId, ArrayList arrayList) {
        // Adds nothing of its own and behaves exactly as ShaderAdapter.
        super(context, textViewResourceId, arrayList);
    }
}
