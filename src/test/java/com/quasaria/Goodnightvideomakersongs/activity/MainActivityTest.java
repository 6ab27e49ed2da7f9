/*
 * Robolectric tests for the start screen. The first test taps Start, answers the picker request
 * with a result and checks that each returned path is copied, in result order, into the
 * VideoEditor/imagesfolder working folder under filepath1, with the originals kept and the arrange
 * screen started. The second test follows the share, rate and privacy links to the intents they
 * start, then walks the exit dialog shown on back: one button dismisses it and the other finishes
 * the activity.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.util.ImageSelectionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startPicksPhotosIntoWorkingCopiesAndOpensArrange() throws Exception {
        File pictures = new File(FileUtils.filepath1, "Pictures");
        pictures.mkdirs();
        File first = new File(pictures, "one.jpg");
        File second = new File(pictures, "two.jpg");
        Files.write(first.toPath(), "first".getBytes());
        Files.write(second.toPath(), "second".getBytes());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.linearStart).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImageSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(ImageSelectionActivity.PICKER_REQUEST_CODE, picker.requestCode);

        // The same file appears twice, so the copies must still get three distinct paths, each
        // holding its own source's bytes.
        Intent result = new Intent().putStringArrayListExtra(ImageSelectionActivity.KEY_DATA_RESULT,
                new ArrayList<>(Arrays.asList(second.getPath(), first.getPath(), second.getPath())));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result);

        File folder = new File(FileUtils.filepath1, "VideoEditor/imagesfolder");
        ArrayList<String> copies = ImageSelectionUtil.videoPathList;
        assertEquals(3, copies.size());
        // A HashSet of size 3 proves no two copies share a path, so the repeated file did not
        // overwrite its earlier copy.
        assertEquals(3, new HashSet<>(copies).size());
        String[] expected = {"second", "first", "second"};
        for (int i = 0; i < 3; i++) {
            File copy = new File(copies.get(i));
            assertEquals(folder, copy.getParentFile());
            assertEquals(expected[i], new String(Files.readAllBytes(copy.toPath())));
        }
        // Copying must leave the picked originals in place.
        assertTrue(first.exists() && second.exists());
        assertEquals(ArrangeImageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRatePrivacyAndExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String pkg = main.getPackageName();
        main.findViewById(R.id.imgshare).performClick();
        // Share starts a chooser wrapping a send intent whose text contains a details link with
        // this package's id.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));

        main.findViewById(R.id.linearRateUs).performClick();
        // Rate opens a market URI for this package.
        assertEquals("market://details?id=" + pkg, shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.textPrivacyPolicy).performClick();
        assertEquals(main.getString(R.string.main_privacy_policy_url),
                shadowOf(main).getNextStartedActivity().getDataString());

        // Back does not finish at once; it shows an exit dialog first.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button2 must dismiss the dialog and keep the activity running.
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing() || main.isFinishing());
        main.onBackPressed();
        // button must finish the activity; idle so that any posted work has run before isFinishing
        // is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
