/*
 * Home screen that starts the photo picker and prepares its result for the arrange screen. The
 * start views open ImageSelectionActivity for a result. onActivityResult copies each returned file
 * into a working folder, fills ImageSelectionUtil.videoPathList with the copies' paths and opens
 * ArrangeImageActivity. Each action is wired to two views, a row and an icon, that share one
 * listener. Back is replaced by a confirmation dialog whose yes button closes the task's
 * activities.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.databinding.ActivityMainBinding;
import com.quasaria.Goodnightvideomakersongs.databinding.Exit3Binding;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.util.ImageSelectionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

// Home screen: start a new video, share the app, rate it, read the privacy policy.
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both start views use the request code that onActivityResult checks for.
        View.OnClickListener start = v -> startActivityForResult(
                new Intent(MainActivity.this, ImageSelectionActivity.class), ImageSelectionActivity.PICKER_REQUEST_CODE);
        binding.linearStart.setOnClickListener(start);
        binding.start.setOnClickListener(start);

        View.OnClickListener share = v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The shared text is the app's name followed by its Play Store page, built from this
            // package's name.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n"
                    + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, getString(R.string.main_share_app)));
        };
        binding.linearShare.setOnClickListener(share);
        binding.imgshare.setOnClickListener(share);

        View.OnClickListener rate = v -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        binding.linearRateUs.setOnClickListener(rate);
        binding.imgrateus.setOnClickListener(rate);

        View.OnClickListener privacy = v -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.main_privacy_policy_url))));
        binding.textPrivacyPolicy.setOnClickListener(privacy);
        binding.imgprivacy.setOnClickListener(privacy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a picker result that came back RESULT_OK with data.
        if (requestCode == ImageSelectionActivity.PICKER_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> picked = data.getStringArrayListExtra(ImageSelectionActivity.KEY_DATA_RESULT);
            // The slideshow works on copies: the arrange screen deletes and replaces its files.
            File folder = new File(FileUtils.filepath1 + "/" + "VideoEditor" + "/" + "imagesfolder");
            folder.mkdirs();
            // Clearing first makes the new selection replace an earlier one instead of adding to
            // it.
            ImageSelectionUtil.videoPathList.clear();
            // A single timestamp plus the loop index names every copy. Two same-named files from
            // different folders, or one file picked twice, still get separate copies, e.g. the
            // third pick a.jpg becomes <stamp>_2_a.jpg.
            long stamp = System.currentTimeMillis();
            for (int i = 0; i < picked.size(); i++) {
                File source = new File(picked.get(i));
                File copy = new File(folder, stamp + "_" + i + "_" + source.getName());
                try {
                    copyFile(source, copy);
                    ImageSelectionUtil.videoPathList.add(copy.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            startActivity(new Intent(MainActivity.this, ArrangeImageActivity.class));
        }
    }

    /**
     * Copies in 8 KB chunks and overwrites an existing target. try-with-resources closes both
     * streams even when a read or write throws, and the exception then goes to the caller.
     */
    private static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Stops once read reports end of stream. Each pass writes only the bytes just read, so
            // a short last chunk is not padded.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it shows a yes/no dialog, and the default back handling is
        // not called.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Exit3Binding exit = Exit3Binding.inflate(getLayoutInflater());
        dialog.setContentView(exit.getRoot());
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exit.textView.setText(R.string.main_exit_question);
        exit.textView.setGravity(Gravity.CENTER);
        exit.button.setText(R.string.main_yes);
        exit.button2.setText(R.string.main_no);
        exit.button.setOnClickListener(v -> {
            dialog.dismiss();
            // finishAffinity finishes this activity together with the activities below it in the
            // task that share its affinity.
            finishAffinity();
        });
        exit.button2.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
