package com.quasaria.Goodnightvideomakersongs.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

// SKELETON: to be written (issue 4)
public class DynamicGridView extends GridView {
    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
