/*
 * Backs the photo grid of one album, reusing cell views by keeping each row's binding as the
 * view's tag. Each cell loads its file through Glide and shows the click mark when isSelected
 * finds its path in ImageSelectionActivity.listItemSelect. Taps go to the OnListAlbum listener,
 * and the adapter redraws afterwards so the marks reflect whatever the listener changed in that
 * selection.
 */
package com.quasaria.Goodnightvideomakersongs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.activity.ImageSelectionActivity;
import com.quasaria.Goodnightvideomakersongs.databinding.PiclistRowListAlbumBinding;
import com.quasaria.Goodnightvideomakersongs.interfaces.OnListAlbum;
import com.quasaria.Goodnightvideomakersongs.model.ImageModel;

import java.io.File;
import java.util.ArrayList;

// The photo grid of one album: a tap hands the photo to the picker, picked photos are marked.
public class ListAlbumAdapter extends BaseAdapter {
    Context context;
    ArrayList<ImageModel> data;
    int layoutResourceId;
    /**
     * Optional: until one is set, taps on cells do nothing.
     */
    OnListAlbum onListAlbum;

    public ListAlbumAdapter(Context context, int layoutResourceId, ArrayList<ImageModel> data) {
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    public void setOnListAlbum(OnListAlbum onListAlbum) {
        this.onListAlbum = onListAlbum;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than photos.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PiclistRowListAlbumBinding holder;
        // A new cell stores its binding as the tag and a recycled cell reads it back, so every
        // view this adapter returns carries one.
        if (convertView == null) {
            holder = PiclistRowListAlbumBinding.bind(LayoutInflater.from(context).inflate(layoutResourceId, parent, false));
            holder.getRoot().setTag(holder);
        } else {
            holder = (PiclistRowListAlbumBinding) convertView.getTag();
        }
        final ImageModel item = data.get(position);
        // Glide loads the file in the background into the reused image view, showing the
        // placeholder until the image arrives.
        Glide.with(context)
                .load(new File(item.getPathFile()))
                .asBitmap()
                .placeholder(R.drawable.piclist_icon_default)
                .into(holder.imageItem);
        holder.click.setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
        holder.layoutRoot.setOnClickListener(v -> {
            if (onListAlbum != null) {
                onListAlbum.OnItemListAlbumClick(item);
                notifyDataSetChanged();
            }
        });
        return holder.getRoot();
    }

    // A photo is picked when its file is in the picker's selection, whichever album list it came from.
    private boolean isSelected(ImageModel item) {
        // Scans the whole selection for every cell, comparing paths as strings.
        for (ImageModel selected : ImageSelectionActivity.listItemSelect) {
            if (selected.getPathFile().equals(item.getPathFile())) {
                return true;
            }
        }
        return false;
    }
}
