/*
 * Shows a grid of color swatches, one per Item. Each cell's background is the item's color string
 * parsed with Color.parseColor. Cells are inflated fresh for every position.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.VeldeRo.imagelibrary.R;

import java.util.ArrayList;

public class MyAdapter extends ArrayAdapter {
    ArrayList<Item> colorList = new ArrayList<>();

    public MyAdapter(Context context, int textViewResourceId, ArrayList arrayList) {

        super(context, textViewResourceId, arrayList);
        // The field is replaced by the caller's list, so it and the adapter's backing list are the
        // same object.
        this.colorList = arrayList;

    }
    public int getCount() {
        return super.getCount();
    }

    /**
     * convertView is ignored, and a string Color.parseColor cannot parse throws
     * IllegalArgumentException.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.grid_view_items, null);
        ImageView imageView = convertView.findViewById(R.id.imageView1);
        imageView.setBackgroundColor(Color.parseColor(colorList.get(position).getColor()));

        return convertView;
    }
}
