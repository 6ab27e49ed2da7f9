/*
 * Fills a texture grid, one cell per ShaderItem, by inflating a cell layout and putting that
 * item's drawable id into its ImageView.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.VeldeRo.imagelibrary.R;

import java.util.ArrayList;

/**
 * Grid of texture swatches, one per ShaderItem.
 */
public class ShaderAdapter extends ArrayAdapter {
    ArrayList<ShaderItem> shaderList = new ArrayList<>();

    public ShaderAdapter(Context context, int textViewResourceId, ArrayList arrayList) {

        // The same list becomes both the adapter's backing list and shaderList, so getCount
        // follows it.
        super(context, textViewResourceId, arrayList);
        // Elements must be ShaderItem; getView casts through get().
        this.shaderList = arrayList;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        // Inflates a new cell on each call and ignores convertView, so no cell keeps an image from
        // another position.
        convertView = inflater.inflate(R.layout.grid_view_items, null);
        ImageView imageView = convertView.findViewById(R.id.imageView1);
        // The element at position must be a ShaderItem, or the implicit cast in get() fails.
        imageView.setImageResource(shaderList.get(position).getShadeImage());

        return convertView;
    }
}
