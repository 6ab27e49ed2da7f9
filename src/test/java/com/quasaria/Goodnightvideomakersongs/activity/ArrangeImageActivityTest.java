/*
 * Robolectric tests for the screen that arranges the picked photos in a grid. setUp writes three
 * small files into the app's imagesfolder, fills the shared static videoPathList with their paths,
 * then starts the activity and lets the grid lay out. The tests drag, delete or edit cells and
 * check both videoPathList and the grid, because the activity reads and changes that shared list.
 * The list's order is the order Done hands on to the next screen.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;

import com.VeldeRo.imagelibrary.editimage.EditImageActivity;
import com.google.android.gms.ads.AdView;
import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.model.ImageData;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.util.ImageSelectionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArrangeImageActivityTest {
    /**
     * The three test paths in their starting order, read back from the list so they match exactly
     * what the activity receives.
     */
    String p0, p1, p2;
    ArrangeImageActivity activity;
    GridView grid;

    @Before
    public void setUp() throws Exception {
        File folder = new File(FileUtils.filepath1, "VideoEditor/imagesfolder");
        folder.mkdirs();
        // videoPathList is static and outlives a test, so it is emptied before refilling.
        ImageSelectionUtil.videoPathList.clear();
        for (String name : new String[]{"p0.jpg", "p1.jpg", "p2.jpg"}) {
            File f = new File(folder, name);
            // The content is just the name's bytes; the files only need to exist so the delete and
            // edit checks can look at them on disk.
            Files.write(f.toPath(), name.getBytes());
            ImageSelectionUtil.videoPathList.add(f.getPath());
        }
        p0 = ImageSelectionUtil.videoPathList.get(0);
        p1 = ImageSelectionUtil.videoPathList.get(1);
        p2 = ImageSelectionUtil.videoPathList.get(2);
        activity = Robolectric.buildActivity(ArrangeImageActivity.class).setup().visible().get();
        grid = activity.findViewById(R.id.dynamicGrid);
        // Lets posted layout run so the grid's child cells exist before any test reads them.
        settle(50);
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due in that time, which
     * timed steps such as a long press need.
     */
    static void settle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Touches the grid at the cell's centre; getLeft and getTop are relative to the grid, which is
     * the coordinate space the grid's own dispatch expects.
     */
    void touch(int action, View cell) {
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragMovesPhotoAndDoneHandsOrderOn() {
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        View third = grid.getChildAt(2);
        touch(MotionEvent.ACTION_DOWN, first);
        // Holding past the tap timeout plus the long-press timeout, with 50 ms to spare, turns the
        // press into a long press, which begins the drag.
        settle(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 50);
        // Dragging the first cell over the second and then the third carries p0 to the end, so
        // [p0, p1, p2] becomes [p1, p2, p0].
        touch(MotionEvent.ACTION_MOVE, second);
        touch(MotionEvent.ACTION_MOVE, third);
        touch(MotionEvent.ACTION_UP, third);
        settle(20);
        assertEquals(Arrays.asList(p1, p2, p0), ImageSelectionUtil.videoPathList);
        // Every cell must be visible again once the drag ends.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(View.VISIBLE, grid.getChildAt(i).getVisibility());
        }

        ViewGroup banner = activity.findViewById(R.id.bannercontainer);
        // The banner container's child 1 is expected to be the ad view, with its caption visible.
        assertTrue(banner.getChildAt(1) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adtextCrop).getVisibility());

        // Done must copy the list's new order into the app's selected images and start
        // VideoThemeActivity.
        activity.findViewById(R.id.done).performClick();
        ArrayList<String> handed = new ArrayList<>();
        for (ImageData data : MyApplication.getInstance().getSelectedImages()) {
            handed.add(data.imagePath);
        }
        assertEquals(Arrays.asList(p1, p2, p0), handed);
        assertEquals(VideoThemeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteKeepsAtLeastTwo() {
        // Deleting the middle photo removes its path from the list and its file from disk.
        grid.getChildAt(1).findViewById(R.id.delete).performClick();
        settle(50);
        assertEquals(Arrays.asList(p0, p2), ImageSelectionUtil.videoPathList);
        assertFalse(new File(p1).exists());
        assertEquals(2, grid.getChildCount());

        // With only two photos left, a further delete is refused: the list and both files stay as
        // they were.
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        settle(50);
        assertEquals(Arrays.asList(p0, p2), ImageSelectionUtil.videoPathList);
        assertTrue(new File(p0).exists() && new File(p2).exists());
    }

    @Test
    public void editedPhotoTakesItsPlace() throws Exception {
        // Edit opens the editor for a result, with the photo's path and an output path inside the
        // app-name edittmpzoom folder.
        grid.getChildAt(1).findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditImageActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(p1, editor.intent.getStringExtra(EditImageActivity.FILE_PATH));
        File output = new File(editor.intent.getStringExtra(EditImageActivity.EXTRA_OUTPUT));
        assertEquals(new File(FileUtils.filepath1, activity.getString(R.string.app_name) + "/edittmpzoom"),
                output.getParentFile());

        // A cancelled result must leave the list unchanged.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(p0, p1, p2), ImageSelectionUtil.videoPathList);
        // The output file exists before the OK result arrives carrying its path in EXTRA_OUTPUT;
        // that path must replace p1 at index 1.
        Files.write(output.toPath(), "edited".getBytes());
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra(EditImageActivity.EXTRA_OUTPUT, output.getPath()));
        assertEquals(Arrays.asList(p0, output.getPath(), p2), ImageSelectionUtil.videoPathList);
        // Settle before reading the adapter so it has picked up the new path as well.
        settle(50);
        assertEquals(output.getPath(), grid.getAdapter().getItem(1));
    }
}
