package com.quasaria.Goodnightvideomakersongs.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

// SKELETON: to be written (issue 4)
public abstract class ABaseGridAdapter extends BaseAdapter {
    protected ABaseGridAdapter(Context context, List<String> items, int columnCount) {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
