/*
 * Loads the photo named by the launching intent, scaled down to about screen size, shows it in
 * mainImage, and runs a three-page bottom pager: page 0 is the menu and pages 1 and 2 are the
 * drawing and text modes. A menu entry turns the pager and calls that mode's onShow. Apply asks
 * the visible mode to draw its work into a new bitmap, which comes back through changeMainBitmap;
 * cancel and back return to the menu through backToMain. The mode fragments read and change mode,
 * mainImage, bottomGallery and bannerFlipper directly. Save writes mainBitmap to the output path
 * and returns that path as the result.
 */
package com.VeldeRo.imagelibrary.editimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.VeldeRo.imagelibrary.R;
import com.VeldeRo.imagelibrary.editimage.fragment.AddTextFragment;
import com.VeldeRo.imagelibrary.editimage.fragment.BaseEditFragment;
import com.VeldeRo.imagelibrary.editimage.fragment.PaintFragment1;
import com.VeldeRo.imagelibrary.editimage.view.ImageViewTouch;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The image editor: shows one photo, lets the user draw on it (Paint) or put a text on it (Text),
 * and saves the result to the output path.
 */
public class EditImageActivity extends AppCompatActivity {
    /** Intent extra: the path of the image to edit. */
    public static final String FILE_PATH = "file_path";
    /** Intent extra, and the result's extra: the path the edited image is saved to. */
    public static final String EXTRA_OUTPUT = "extra_output";
    /** Pages of bottomGallery. */
    private static final int PAGE_MAIN = 0;
    /**
     * These positions are shared by the adapter's getItem and instantiateItem, the apply button,
     * currentFragment and showMode, so all of them must change together.
     */
    private static final int PAGE_PAINT = 1;
    private static final int PAGE_TEXT = 2;

    /**
     * 0 means the menu page is showing, and only then does back close the editor; AddTextFragment
     * sets 5 when shown and 0 when it returns to the menu.
     */
    public int mode;
    public ImageViewTouch mainImage;
    public ViewPager bottomGallery;
    public ViewFlipper bannerFlipper;

    /**
     * From EXTRA_OUTPUT; its extension picks the compress format in saveImage.
     */
    private String saveFilePath;
    /**
     * The current result, replaced as a whole each time a mode applies its work.
     */
    private Bitmap mainBitmap;
    /**
     * Assigned in instantiateItem rather than getItem, so after a re-creation they point at the
     * restored fragments; they stay null until the pager has instantiated their pages.
     */
    private PaintFragment1 mPaintFragment;
    private AddTextFragment mAddTextFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        String filePath = getIntent().getStringExtra(FILE_PATH);
        saveFilePath = getIntent().getStringExtra(EXTRA_OUTPUT);

        mainImage = findViewById(R.id.main_image);
        bannerFlipper = findViewById(R.id.banner_flipper);
        bottomGallery = findViewById(R.id.bottom_gallery);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentFragment returns the text fragment only on PAGE_TEXT, so on any other
                // page cancel goes to the paint fragment.
                currentFragment().backToMain();
            }
        });
        findViewById(R.id.apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the menu page apply does nothing.
                if (bottomGallery.getCurrentItem() == PAGE_PAINT) {
                    mPaintFragment.savePaintImage();
                } else if (bottomGallery.getCurrentItem() == PAGE_TEXT) {
                    mAddTextFragment.applyTextImage();
                }
            }
        });

        // Every page is kept, so a mode's views exist when the menu calls its onShow().
        bottomGallery.setOffscreenPageLimit(2);
        bottomGallery.setAdapter(new BottomGalleryAdapter(getSupportFragmentManager()));

        // decodeFile returns null when the file cannot be opened, and that null becomes the first
        // main bitmap.
        changeMainBitmap(loadBitmap(filePath), false);
    }

    /**
     * Decodes the photo, halving it while it is at least twice the screen's longer side.
     */
    private Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screen = Math.max(metrics.widthPixels, metrics.heightPixels);
        int size = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Integer division doubles the sample size while the next halving still reaches the
        // screen's longer side. With screen 1920 and a 4000 px photo: 4000/2=2000 is at least
        // 1920, so the size becomes 2; 4000/4=1000 is below it, so decoding stops at 2 and gives
        // about 2000 px.
        while (size / (options.inSampleSize * 2) >= screen) {
            options.inSampleSize *= 2;
        }
        // Turned back off so the second pass decodes the pixels with the chosen sample size.
        options.inJustDecodeBounds = false;
        return decodeFile(path, options);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        // The file is opened again on each call because the first pass has read the stream;
        // try-with-resources closes it either way.
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }

    public void changeMainBitmap(Bitmap newBit, boolean needPushUndoStack) {
        mainBitmap = newBit;
        mainImage.setImageBitmap(mainBitmap);
    }

    private BaseEditFragment currentFragment() {
        // Picks the fragment for cancel and back from the pager's visible page.
        return bottomGallery.getCurrentItem() == PAGE_TEXT ? mAddTextFragment : mPaintFragment;
    }

    /**
     * A main menu entry: turns to the mode's page and shows the mode.
     */
    private void showMode(int page) {
        // The page is turned before onShow so the mode's views are on screen when it shows them.
        bottomGallery.setCurrentItem(page);
        (page == PAGE_TEXT ? mAddTextFragment : mPaintFragment).onShow();
    }

    @Override
    public void onBackPressed() {
        if (mode == 0) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            currentFragment().backToMain();
        }
    }

    private void saveImage() {
        // Lower-cases the path first, so "out.PNG" is saved as PNG; any other ending, for example
        // ".webp", gives JPEG.
        Bitmap.CompressFormat format = saveFilePath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(saveFilePath)) {
            mainBitmap.compress(format, 100, out);
        } catch (IOException e) {
            // On a write failure the editor stays open with no result set, so the user can try
            // again.
            Toast.makeText(this, R.string.edit_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The result carries the same path that was written.
        data.putExtra(EXTRA_OUTPUT, saveFilePath);
        setResult(RESULT_OK, data);
        finish();
    }

    private class BottomGalleryAdapter extends FragmentPagerAdapter {
        BottomGalleryAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed; the others stay created but paused.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no fragment for the position yet, so it
            // always builds a new one.
            if (position == PAGE_PAINT) {
                return PaintFragment1.newInstance();
            } else if (position == PAGE_TEXT) {
                return new AddTextFragment();
            }
            return new MainMenuFragment();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a re-creation the fragment manager hands back the restored fragments.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == PAGE_PAINT) {
                mPaintFragment = (PaintFragment1) fragment;
            } else if (position == PAGE_TEXT) {
                mAddTextFragment = (AddTextFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of page constants.
            return 3;
        }
    }

    /**
     * Page 0 of bottomGallery: one entry per mode.
     */
    public static class MainMenuFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.edit_main_menu, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The nested class may call the outer class's private showMode.
            view.findViewById(R.id.menu_paint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EditImageActivity) requireActivity()).showMode(PAGE_PAINT);
                }
            });
            view.findViewById(R.id.menu_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EditImageActivity) requireActivity()).showMode(PAGE_TEXT);
                }
            });
        }
    }
}
