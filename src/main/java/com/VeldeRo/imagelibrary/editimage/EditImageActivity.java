package com.VeldeRo.imagelibrary.editimage;

import android.graphics.Bitmap;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.VeldeRo.imagelibrary.editimage.view.ImageViewTouch;

// SKELETON: to be written (issue 5)
public class EditImageActivity extends AppCompatActivity {
    /** Intent extra: the path of the image to edit. */
    public static final String FILE_PATH = "file_path";
    /** Intent extra, and the result's extra: the path the edited image is saved to. */
    public static final String EXTRA_OUTPUT = "extra_output";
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
