/*
 * Robolectric tests for the photo picker. setUp writes images into two album folders under
 * filepath1 and registers MediaStand as the media provider, so the activity's MediaStore query
 * returns one row per file in IMAGES. start() opens the activity and waits until the background
 * load has filled the photo grid. The tests tap cells, check each cell's tick, and read the
 * ordered ArrayList of paths returned in the result intent.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.model.ImageModel;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectionActivityTest {
    /**
     * Static so MediaStand, which Robolectric constructs itself, can read it; setUp clears it so
     * rows don't pile up from one test to the next.
     */
    static final ArrayList<File> IMAGES = new ArrayList<>();
    File camera;
    File holiday;

    /** The device's MediaStore: one row per image file the test wrote. */
    public static class MediaStand extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selection, projection and sort are ignored: every query returns all of IMAGES in
            // list order. The album id is the folder name's hashCode, so every file in one folder
            // shares an id.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID});
            for (File f : IMAGES) {
                String bucket = f.getParentFile().getName();
                cursor.addRow(new Object[]{f.getAbsolutePath(), f.getName(), bucket, bucket.hashCode()});
            }
            return cursor;
        }

        /**
         * Writes are not supported; they return null or 0 and change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // limitImageMax is static, so it is reset before each test rather than carried over from
        // the last.
        ImageSelectionActivity.limitImageMax = 10;
        IMAGES.clear();
        camera = new File(FileUtils.filepath1, "DCIM/Camera");
        holiday = new File(FileUtils.filepath1, "Pictures/Holiday");
        // Each album file gets 1000 ms more than the one before it, so c.JPG is the newest; d.jpeg
        // reuses c.JPG's time.
        long time = 1_600_000_000_000L;
        // Newest first in an album: c.JPG, b.png, a.jpg.
        for (String name : new String[]{"a.jpg", "b.png", "c.JPG"}) {
            IMAGES.add(write(camera, name, time += 1000));
        }
        IMAGES.add(write(holiday, "d.jpeg", time));
        // Not listed: hidden, empty, not an image, suffix in another case.
        write(camera, ".hidden.jpg", time);
        new File(camera, "empty.jpg").createNewFile();
        write(camera, "notes.txt", time);
        write(camera, "e.Jpg", time);
        // Registers MediaStand under the authority "media", the one MediaStore's content URIs use.
        Robolectric.setupContentProvider(MediaStand.class, "media");
        // Granted so the activity's check for storage read permission passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Writes the name as content so the file isn't empty, then sets its modified time, which the
     * tests expect to order photos newest first.
     */
    static File write(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        f.setLastModified(time);
        return f;
    }

    /**
     * Polls up to 500 times, each time sleeping 10 ms of real time for background threads and
     * advancing the main looper 10 ms for posted results, so about 5 s pass before the final
     * assertion fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    ImageSelectionActivity start(Intent intent) throws InterruptedException {
        // Waits for an adapter with items and laid-out children, because tap and marked read grid
        // children directly.
        ImageSelectionActivity a = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().visible().get();
        GridView photos = a.findViewById(R.id.gridViewListAlbum);
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() > 0 && photos.getChildCount() > 0);
        return a;
    }

    /**
     * Paths in adapter order, including rows that are not laid out, read from each ImageModel.
     */
    static ArrayList<String> shown(GridView photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < photos.getAdapter().getCount(); i++) {
            paths.add(((ImageModel) photos.getAdapter().getItem(i)).getPathFile());
        }
        return paths;
    }

    /**
     * position is a child index, which matches the adapter position only while the grid shows its
     * first row at the top.
     */
    static void tap(GridView photos, int position) {
        photos.getChildAt(position).findViewById(R.id.layoutRoot).performClick();
    }

    /**
     * A cell counts as picked when its click view is visible.
     */
    static boolean marked(GridView photos, int position) {
        return photos.getChildAt(position).findViewById(R.id.click).getVisibility() == View.VISIBLE;
    }

    @Test
    public void albumsListPhotosAndDoneReturnsPicksInOrder() throws Exception {
        // A minimum of 3 picks is required before Done appears.
        ImageSelectionActivity a = start(new Intent(RuntimeEnvironment.getApplication(), ImageSelectionActivity.class)
                .putExtra(ImageSelectionActivity.KEY_LIMIT_MIN_IMAGE, 3));
        RecyclerView albums = a.findViewById(R.id.gridViewAlbum);
        GridView photos = a.findViewById(R.id.gridViewListAlbum);
        // Two albums, Camera and Holiday, and the photo grid first shows Camera's three photos
        // newest first: c, b, a.
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals(Arrays.asList(IMAGES.get(2).getPath(), IMAGES.get(1).getPath(), IMAGES.get(0).getPath()), shown(photos));

        // Picks b.png then a.jpg; two picks stay below the minimum of 3, so Done remains gone.
        tap(photos, 1);
        tap(photos, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(marked(photos, 1) && marked(photos, 2) && !marked(photos, 0));
        View done = a.findViewById(R.id.btnDone);
        assertEquals(View.GONE, done.getVisibility());

        // The second album tapped while the first still loads: only its photos show.
        ArrayList<Runnable> loads = new ArrayList<>();
        // Async tasks are collected in loads instead of run, so both album loads are pending;
        // running them in order lets the first finish after the second was tapped, and the grid
        // must still end with Holiday's single photo.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        albums.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.icon_album).performClick();
        loads.forEach(Runnable::run);
        waitFor(() -> photos.getAdapter().getCount() == 1 && photos.getChildCount() == 1);
        assertEquals(Arrays.asList(IMAGES.get(3).getPath()), shown(photos));
        // This third pick reaches the minimum, so Done shows.
        tap(photos, 0);
        assertEquals(View.VISIBLE, done.getVisibility());

        done.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result lists the picks in tap order across albums: b, a, then d.
        assertEquals(Arrays.asList(IMAGES.get(1).getPath(), IMAGES.get(0).getPath(), IMAGES.get(3).getPath()),
                shadowOf(a).getResultIntent().getStringArrayListExtra(ImageSelectionActivity.KEY_DATA_RESULT));
    }

    @Test
    public void limitRefusesPickAndDeletingPickRemovesItAndHidesDone() throws Exception {
        // A maximum of 2 picks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectionActivity.class)
                .putExtra(ImageSelectionActivity.KEY_LIMIT_MAX_IMAGE, 2);
        ImageSelectionActivity a = start(intent);
        GridView photos = a.findViewById(R.id.gridViewListAlbum);
        LinearLayout picks = a.findViewById(R.id.layoutListItemSelect);
        tap(photos, 0);
        tap(photos, 1);
        // The third tap is over the limit of 2 and is refused, leaving two picks.
        tap(photos, 2);
        assertEquals(2, picks.getChildCount());

        // Deleting the first pick, c.JPG in cell 0, must unmark its cell and hide Done again at
        // one pick.
        picks.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1, picks.getChildCount());
        assertTrue(!marked(photos, 0) && marked(photos, 1));
        View done = a.findViewById(R.id.btnDone);
        assertEquals(View.GONE, done.getVisibility());

        // Picking cell 2, a.jpg, makes two picks again and Done shows.
        tap(photos, 2);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        // The result follows pick order after the delete: b.png, then a.jpg.
        assertEquals(Arrays.asList(IMAGES.get(1).getPath(), IMAGES.get(0).getPath()),
                shadowOf(a).getResultIntent().getStringArrayListExtra(ImageSelectionActivity.KEY_DATA_RESULT));
    }
}
