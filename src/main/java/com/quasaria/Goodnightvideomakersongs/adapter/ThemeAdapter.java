/*
 * Lists every AllTheme value with its thumbnail and name, and ticks the theme held in
 * MyApplication.selectedTheme. A tap writes the theme to the application twice, calls the
 * activity's reset, starts ServiceAnim with the theme's name under "selected_theme", and redraws
 * the list.
 */
package com.quasaria.Goodnightvideomakersongs.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.activity.VideoThemeActivity;
import com.quasaria.Goodnightvideomakersongs.databinding.ThemeItemsBinding;
import com.quasaria.Goodnightvideomakersongs.theme.mask.AllTheme;
import com.quasaria.Goodnightvideomakersongs.theme.service.ServiceAnim;

/**
 * The themes, the current one ticked. A tap makes that theme the current one, resets the preview
 * and renders the theme's frames.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    private final VideoThemeActivity activity;
    private final MyApplication application = MyApplication.getInstance();
    /**
     * values() gives the themes in declaration order, which is the list order.
     */
    private final AllTheme[] themes = AllTheme.values();

    public ThemeAdapter(VideoThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ThemeItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AllTheme theme = themes[position];
        holder.binding.ivThumb.setImageResource(theme.getThemeDrawable());
        holder.binding.tvThemeName.setText(theme.getName());
        // The current theme is matched by identity with the application's selectedTheme.
        holder.binding.cbSelect.setVisibility(theme == application.selectedTheme ? View.VISIBLE : View.GONE);
        holder.binding.clickableView.setOnClickListener(v -> {
            application.selectedTheme = theme;
            // Stored once as the enum and once as its toString() text, which getCurrentTheme
            // returns.
            application.setCurrentTheme(theme.toString());
            activity.reset();
            Intent intent = new Intent(activity.getApplicationContext(), ServiceAnim.class);
            // The extra is read back through getCurrentTheme right after it is set.
            intent.putExtra("selected_theme", application.getCurrentTheme());
            activity.startService(intent);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return themes.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ThemeItemsBinding binding;

        Holder(ThemeItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
