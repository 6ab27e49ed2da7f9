package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.VeldeRo.imagelibrary.editimage.EditImageActivity;

/**
 * A mode of the image editor, shown as a page of the editor's bottom gallery.
 */
public abstract class BaseEditFragment extends Fragment {
    protected EditImageActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // These fragments work only when hosted by EditImageActivity; any other host throws
        // ClassCastException here.
        activity = (EditImageActivity) context;
    }

    /**
     * A mode's onShow and backToMain come in pairs, keeping the mode and the banner flipper in
     * step.
     */
    public abstract void onShow();

    public abstract void backToMain();
}
