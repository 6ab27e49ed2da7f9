/*
 * Lists the frames array in a RecyclerView and keeps two records of the choice in step. The
 * activity's getFrame/setFrame hold the chosen drawable id or −1, and Utils.framePostion holds the
 * row index or −1. A tap on row 0 deletes the saved frame file. A tap on any other row decodes
 * that drawable, scales it and saves it as a PNG. The list is then redrawn so the tick follows the
 * choice.
 */
package com.quasaria.Goodnightvideomakersongs.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.activity.VideoThemeActivity;
import com.quasaria.Goodnightvideomakersongs.databinding.FrameItemsBinding;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.theme.util.Utils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The frame overlays, "none" first, the chosen one ticked. A tap shows the frame over the preview
 * and writes it, scaled to the video's width, to FileUtils.frameFile for the encoder.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    private final VideoThemeActivity activity;
    /**
     * Row 0 is the no-frame entry: its drawable is only a thumbnail and is never saved.
     */
    private final int[] frames = {R.drawable.f_none, R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
            R.drawable.frame4};

    public FrameAdapter(VideoThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(FrameItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int frame = frames[position];
        holder.binding.ivThumb.setImageResource(frame);
        // Every row after the first passes its index to the name format string.
        holder.binding.tvThemeName.setText(position == 0 ? activity.getString(R.string.preview_frame_none)
                : activity.getString(R.string.preview_frame_name, position));
        // Row 0 is ticked when no frame is set (−1); any other row is ticked when its drawable id
        // equals the current frame.
        boolean selected = position == 0 ? activity.getFrame() == -1 : activity.getFrame() == frame;
        holder.binding.cbSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.binding.clickableView.setOnClickListener(v -> {
            if (position == 0) {
                activity.setFrame(-1);
                Utils.framePostion = -1;
                FileUtils.deleteFile(FileUtils.frameFile);
            } else {
                activity.setFrame(frame);
                Utils.framePostion = position;
                saveFrame(frame);
            }
            // Rebinds every row so only the chosen one shows the tick.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    private void saveFrame(int frame) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), frame);
        // Scaled to a VIDEO_WIDTH by VIDEO_WIDTH square, whatever the drawable's own proportions.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_WIDTH, true);
        // Creates the parent folder before the output stream opens.
        FileUtils.frameFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(FileUtils.frameFile)) {
            scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final FrameItemsBinding binding;

        Holder(FrameItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
