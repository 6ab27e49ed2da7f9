/*
 * Lets the user work on the photo paths in the static ImageSelectionUtil.videoPathList before the
 * theme screen opens. The same list is given to ArrangeAdapter, read by the done handler and
 * written by onActivityResult, so the order and content the grid leaves are what the other two
 * see. Editing is a two-step exchange: editorIntent stores the position and starts the image
 * editor for a result, and onActivityResult writes the returned path back at that position and
 * refreshes the grid. A banner ad is added to its container during creation.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.VeldeRo.imagelibrary.editimage.EditImageActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.adapter.ArrangeAdapter;
import com.quasaria.Goodnightvideomakersongs.databinding.ActivitySwapimageBinding;
import com.quasaria.Goodnightvideomakersongs.model.ImageData;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.util.ImageSelectionUtil;

import java.io.File;
import java.util.ArrayList;

// Shows the picked photos in the slideshow's order: drag to reorder, delete, edit, then go on.
public class ArrangeImageActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches, so only the editor's result replaces a photo.
     */
    private static final int EDIT_REQUEST_CODE = 1002;
    ActivitySwapimageBinding binding;
    ArrangeAdapter adapter;
    /**
     * Index in videoPathList of the photo being edited. editorIntent sets it and the editor's
     * result reads it, so a second editorIntent before that result would overwrite it.
     */
    private int editPosition;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySwapimageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        binding.bannercontainer.addView(adView);
        loadBanner();

        // The adapter gets ImageSelectionUtil.videoPathList, the same list the done handler below
        // reads.
        adapter = new ArrangeAdapter(this, ImageSelectionUtil.videoPathList, 3);
        binding.dynamicGrid.setAdapter(adapter);

        binding.back.setOnClickListener(v -> onBackPressed());
        binding.done.setOnClickListener(v -> {
            // Rebuilds the application's selected images from the path list in its current order.
            // Clearing first keeps images from an earlier pass out of the result.
            ArrayList<ImageData> selectedImages = MyApplication.getInstance().getSelectedImages();
            selectedImages.clear();
            for (String path : ImageSelectionUtil.videoPathList) {
                selectedImages.add(new ImageData(path));
            }
            startActivity(new Intent(ArrangeImageActivity.this, VideoThemeActivity.class));
        });
    }

    /**
     * Opens the image editor on the photo at position; its result takes that photo's place.
     */
    public void editorIntent(int position, String path) {
        editPosition = position;
        // Each edit writes to a new file under the app's edittmpzoom folder, named by the current
        // time. mkdirs creates the folder when it is missing and does nothing when it already
        // exists.
        File folder = new File(FileUtils.filepath1 + "/" + getString(R.string.app_name) + "/edittmpzoom");
        folder.mkdirs();
        File output = new File(folder, "edit_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(this, EditImageActivity.class);
        intent.putExtra(EditImageActivity.FILE_PATH, path);
        intent.putExtra(EditImageActivity.EXTRA_OUTPUT, output.getAbsolutePath());
        startActivityForResult(intent, EDIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data replaces the photo. A cancelled edit leaves the list and the
        // grid unchanged.
        if (requestCode == EDIT_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String editedPath = data.getStringExtra(EditImageActivity.EXTRA_OUTPUT);
            if (editedPath != null) {
                // The edited file takes the original's place at the remembered index, so the order
                // is kept.
                ImageSelectionUtil.videoPathList.set(editPosition, editedPath);
                adapter.refreshlist();
            }
        }
    }

    private void loadBanner() {
        // Anchored adaptive banner sized for a 360 dp width in the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The placeholder text is hidden only after an ad loads. If none loads, the text
                // stays visible.
                binding.adtextCrop.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
