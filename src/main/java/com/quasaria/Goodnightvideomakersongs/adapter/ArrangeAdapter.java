/*
 * Shows the chosen images as a grid where each cell lets the user delete or edit one image. The
 * count and items come from the shared static list ImageSelectionUtil.videoPathList, not from the
 * list passed to the constructor. A removal here therefore changes that list for all its other
 * users, and it also deletes the file from storage. Editing hands the position and path to
 * ArrangeImageActivity.
 */
package com.quasaria.Goodnightvideomakersongs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.activity.ArrangeImageActivity;
import com.quasaria.Goodnightvideomakersongs.util.ImageSelectionUtil;

import java.io.File;
import java.util.ArrayList;

// مكور لترتيب الصور
public class ArrangeAdapter extends ABaseGridAdapter {

    View grid;
    int width;
    Context context;

    public ArrangeAdapter(Context context, ArrayList<String> lst, int pos) {
        super(context, lst, pos);

        this.context = context;

        // Half the screen width in pixels, e.g. a 1080-pixel-wide screen gives 540.
        width = context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Override
    public int getCount() {
        return ImageSelectionUtil.videoPathList.size();
    }

    @Override
    public String getItem(int position) {
        return ImageSelectionUtil.videoPathList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        grid = new View(context);

        if (convertView == null) {
            grid = inflater.inflate(R.layout.rearrange_item_grid, null);
        } else {
            grid = convertView;
        }

        grid = inflater.inflate(R.layout.rearrange_item_grid, null);

        ImageView itemImg = grid.findViewById(R.id.item_img);
        ImageView deleteImg = grid.findViewById(R.id.delete);
        deleteImg.setOnClickListener(v -> {

            // Deletion needs at least 3 paths so that 2 remain; with exactly 2, only the toast is
            // shown and nothing changes.
            if (ImageSelectionUtil.videoPathList.size() >= 3) {
                File file = new File(ImageSelectionUtil.videoPathList.get(position));
                if (file.exists()) {
                    // The image file itself is removed from storage, not just its entry in the
                    // list.
                    file.delete();
                }

                // Removing shifts later entries down by one, so the refresh rebinds every cell
                // with its new position.
                ImageSelectionUtil.videoPathList.remove(position);
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, "Atleast 2 images required to make a video", Toast.LENGTH_SHORT).show();
            }

        });

        ImageView editImg = grid.findViewById(R.id.edit);
        // The context must be an ArrangeImageActivity, or the cast fails when the edit icon is
        // tapped.
        editImg.setOnClickListener(v -> {
            ((ArrangeImageActivity)context).editorIntent(position, getItem(position));
        });

        Glide.with(context).load(getItem(position)).into(itemImg);
        return grid;
    }

    public void refreshlist() {
        notifyDataSetChanged();
    }
}
