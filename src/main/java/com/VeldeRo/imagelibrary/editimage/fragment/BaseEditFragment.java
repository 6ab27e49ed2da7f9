package com.VeldeRo.imagelibrary.editimage.fragment;

import androidx.fragment.app.Fragment;

import com.VeldeRo.imagelibrary.editimage.EditImageActivity;

// SKELETON: to be written (issue 5)
public abstract class BaseEditFragment extends Fragment {
    protected EditImageActivity activity;

    public abstract void onShow();

    public abstract void backToMain();
}
