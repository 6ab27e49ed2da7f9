/*
 * Lists albums in a RecyclerView, with each row showing the album name and a thumbnail loaded from
 * its file path, and highlights one row. Once an OnAlbum listener is set, tapping a thumbnail
 * moves the highlight to that row, redraws the list and reports the position to the listener. The
 * highlighted position is held in rowIndex and starts at 0, so the first album is marked before
 * any tap.
 */
package com.quasaria.Goodnightvideomakersongs.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.interfaces.OnAlbum;
import com.quasaria.Goodnightvideomakersongs.model.ImageModel;

import java.io.File;
import java.util.ArrayList;

// مكور لاظهار الألبومات مع صورها المصغرة

public class GridElementAdapter extends RecyclerView.Adapter<GridElementAdapter.SimpleViewHolder>{

    int pWidthItem = 0;
    int pHeightItem = 0;
    Context context;
    ArrayList<ImageModel> data;
    int layoutResourceId;
    OnAlbum onItem;
    int rowIndex;

    /**
     * The context must be an Activity, since the constructor casts it to read the display size.
     */
    public GridElementAdapter(Context context, int layoutResourceId, ArrayList<ImageModel> data) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        // Scales a 200-pixel cell from a 1080x1920 base; a 1440x2560 screen gives 1440*200/1080 =
        // 266 and 2560*200/1920 = 266 after integer division.
        this.pWidthItem = (getDisplayInfo((Activity)context).widthPixels * 200) / 1080;
        this.pHeightItem = (getDisplayInfo((Activity)context).heightPixels * 200) / 1920;
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(layoutResourceId, parent, false);

        return new SimpleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {


        ImageModel picture = data.get(position);
        holder.txtTitle.setText(picture.getName());

        // Decodes the file as a bitmap and shows the default icon until it is ready.
        Glide.with(this.context)
                .load(new File(picture.getPathFile()))
                .asBitmap()
                .placeholder(R.drawable.piclist_icon_default)
                .into(holder.imageItem);


        // Each bind checks rowIndex, so the full refresh after a tap hides the old highlight and
        // shows the new one.
        if (this.rowIndex == position) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }

        holder.imageItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Taps do nothing until setOnItem is called, and the position used is the one
                // captured when this row was bound.
                if (onItem != null) {
                    rowIndex = position;
                    notifyDataSetChanged();
                    onItem.OnItemAlbumClick(position);
                    Log.e("oooooo", "onClick: " + position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public OnAlbum getOnItem() {
        return onItem;
    }

    public void setOnItem(OnAlbum onItem) {
        this.onItem = onItem;
    }

    /**
     * Fills a new DisplayMetrics from the default display of the activity's window.
     */
    public  static DisplayMetrics getDisplayInfo(Activity context) {

        DisplayMetrics tempDisplayMetrics = new DisplayMetrics();

        context.getWindow().getWindowManager().getDefaultDisplay().getMetrics(tempDisplayMetrics);

        return tempDisplayMetrics;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public ImageView imageItem;
        public LinearLayout selected;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.name_album);
            this.selected = itemView.findViewById(R.id.selected);
            imageItem = itemView.findViewById(R.id.icon_album);

        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than album identity.
        return position;
    }

}
