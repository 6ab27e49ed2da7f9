package com.VeldeRo.imagelibrary.editimage.fragment;

import android.view.View;
import android.widget.EditText;

// SKELETON: to be written (issue 6)
public class AddTextFragment extends BaseEditFragment {
    public static EditText mInputText;
    public static View editTextSelector;

    @Override
    public void onShow() {
    }

    @Override
    public void backToMain() {
    }

    public void applyTextImage() {
    }
}
