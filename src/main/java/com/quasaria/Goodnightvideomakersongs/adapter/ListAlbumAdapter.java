package com.quasaria.Goodnightvideomakersongs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quasaria.Goodnightvideomakersongs.interfaces.OnListAlbum;
import com.quasaria.Goodnightvideomakersongs.model.ImageModel;

import java.util.ArrayList;

// SKELETON: to be written (issue 3)
public class ListAlbumAdapter extends BaseAdapter {
    public ListAlbumAdapter(Context context, int layoutResourceId, ArrayList<ImageModel> data) {
    }

    public void setOnListAlbum(OnListAlbum onListAlbum) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
