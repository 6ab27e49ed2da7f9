package com.quasaria.Goodnightvideomakersongs.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Goodnightvideomakersongs.activity.VideoThemeActivity;

// SKELETON: to be written (issue 7)
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FrameAdapter(VideoThemeActivity activity) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
