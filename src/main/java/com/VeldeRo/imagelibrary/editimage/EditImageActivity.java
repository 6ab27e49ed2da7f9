package com.VeldeRo.imagelibrary.editimage;

import android.graphics.Bitmap;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.VeldeRo.imagelibrary.editimage.view.ImageViewTouch;

// SKELETON: to be written (issue 5)
public class EditImageActivity extends AppCompatActivity {
    public int mode;
    public ImageViewTouch mainImage;
    public ViewPager bottomGallery;
    public ViewFlipper bannerFlipper;

    public Bitmap getMainBit() {
        return null;
    }

    public void changeMainBitmap(Bitmap newBit, boolean needPushUndoStack) {
    }
}
