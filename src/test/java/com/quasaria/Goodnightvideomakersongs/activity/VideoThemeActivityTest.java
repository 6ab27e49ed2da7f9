/*
 * Tests VideoThemeActivity together with the ServiceAnim it starts. setUp saves three landscape
 * PNGs (red, green, blue) to the cache, adds them to the application's selected images and builds
 * the activity, whose start request the tests fetch from the shadow application. render() runs
 * that request on one reused ServiceController and waits for ServiceAnim.isImageComplate. waitFor,
 * also used by ShareActivityTest, polls a condition while idling the main looper. The tests check
 * the 60 rendered frames, theme and frame picks, the duration control, the preview's pause and
 * tick rate, and the hand-offs to the song gallery, share and home screens.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.model.ImageData;
import com.quasaria.Goodnightvideomakersongs.theme.mask.AllTheme;
import com.quasaria.Goodnightvideomakersongs.theme.service.ServiceAnim;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.theme.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoThemeActivityTest {
    /**
     * The order of photos: the first frame is expected red and the last blue.
     */
    private static final int[] PHOTOS = {Color.RED, Color.GREEN, Color.BLUE};
    private MyApplication app;
    private ActivityController<VideoThemeActivity> controller;
    private VideoThemeActivity activity;
    /**
     * One controller serves every start, so a second start reaches the same service instance.
     * startId rises by one for each start.
     */
    private ServiceController<ServiceAnim> service;
    private int startId;

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Every source reports 3000 ms to the shadow player, which lets prepare and play succeed
        // without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // No overlay frame at start, whatever a previous test left in this static.
        Utils.framePostion = -1;
        // Landscape photos, so each is fitted between black bars.
        for (int colour : PHOTOS) {
            // At 2:1, a photo fitted into the square frame of width w fills a band w/2 tall in the
            // middle.
            Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colour);
            // Named after the colour int, e.g. -65536.png for Color.RED.
            File file = new File(app.getCacheDir(), colour + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            app.getSelectedImages().add(new ImageData(file.getPath()));
        }
        FileUtils.TEMP_DIRECTORY.mkdirs();
        // setup() runs create, start and resume. The activity asks for ServiceAnim during these,
        // which the tests read back with getNextStartedService.
        controller = Robolectric.buildActivity(VideoThemeActivity.class).setup();
        activity = controller.get();
    }

    /** The host's part: runs the start the activity asked for and waits for the render. */
    private void render(Intent intent) throws Exception {
        // Built and created only on the first call; later calls deliver another start to the same
        // instance.
        if (service == null) {
            service = Robolectric.buildService(ServiceAnim.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, ++startId);
        waitFor(() -> ServiceAnim.isImageComplate);
    }

    /**
     * Polls every 10 ms and idles the main looper each time so posted results land. Fails with
     * "timed out" after 20 s.
     */
    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Idles first so the RecyclerView binds its holders; a holder that is not laid out would be
     * null here.
     */
    private void clickItem(int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = activity.findViewById(list);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clickableView).performClick();
    }

    /**
     * Expected paths img00000 to img00059 under TEMP_DIRECTORY/<theme>. Three photos give 2 gaps
     * of 30 frames each, 60 in all.
     */
    private static List<String> frames(String theme) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            paths.add(new File(new File(FileUtils.TEMP_DIRECTORY, theme), String.format("img%05d.jpg", i)).getPath());
        }
        return paths;
    }

    private static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Each channel must be within 39 of the expected value, which allows for JPEG loss and
     * blending. The message gives the actual ARGB in hex and the point.
     */
    private static void assertColour(int expected, Bitmap bitmap, int x, int y) {
        int actual = bitmap.getPixel(x, y);
        assertTrue(Integer.toHexString(actual) + " at " + x + "," + y,
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    @Test
    public void rendersTheThemesFramesAndPlaysThem() throws Exception {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceAnim.class.getName(), intent.getComponent().getClassName());
        // Shine is the theme the activity requests first.
        assertEquals("Shine", intent.getStringExtra("selected_theme"));
        render(intent);

        List<String> frames = frames("Shine");
        // Exactly 60 files, and app.videoImages lists them in frame order.
        assertEquals(60, new File(FileUtils.TEMP_DIRECTORY, "Shine").list().length);
        assertEquals(frames, app.videoImages);
        int w = MyApplication.VIDEO_WIDTH;
        Bitmap first = decode(frames.get(0));
        assertEquals(w, first.getWidth());
        assertEquals(w, first.getHeight());
        assertColour(Color.RED, first, w / 2, w / 2);
        // Two pixels from the top lies in the black bar above the fitted photo.
        assertColour(Color.BLACK, first, w / 2, 2);
        assertColour(Color.BLUE, decode(frames.get(59)), w / 2, w / 2);

        // NoMusicThread pauses the preview and plays it again 4.8 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ImageView preview = activity.findViewById(R.id.previewImageView1);
        // The preview bitmap arrives later, so wait for it before checking that it has the video
        // width.
        waitFor(() -> preview.getDrawable() != null);
        assertEquals(w, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        SeekBar seekBar = activity.findViewById(R.id.sbPlayTime);
        // The seek bar spans the 60 frames, and all of them are marked ready.
        assertEquals(60, seekBar.getMax());
        assertEquals(60, seekBar.getSecondaryProgress());
        assertEquals(View.GONE, activity.findViewById(R.id.flLoader).getVisibility());
    }

    @Test
    public void leftPreviewStaysPausedAndComesBackAtOneSpeed() throws Exception {
        render(shadowOf(app).getNextStartedService());
        // The music thread has paused the preview and set its play 4.8 s later.
        waitFor(() -> activity.lockRunnable.isPause);
        // Pausing the activity must stop the scheduled replay from un-pausing the preview, even
        // after 5 s, which is past its 4.8 s delay.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.lockRunnable.isPause);

        // The old player is kept to check that stopping the activity releases it; END is the
        // shadow's state after release.
        MediaPlayer player = activity.mPlayer;
        controller.stop().restart().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Past play()'s fade, then a tick every 81 ms at 3 s a photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int start = activity.seekProgress;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810));
        // 810 ms at 81 ms a tick is 10 ticks, allowing one either way, so the preview runs at one
        // speed after coming back.
        assertEquals(10, activity.seekProgress - start, 1);
    }

    @Test
    public void themeTapRendersTheNewThemeWithItsOwnMask() throws Exception {
        Intent shine = shadowOf(app).getNextStartedService();
        render(shine);
        int w = MyApplication.VIDEO_WIDTH;
        // Frame 15 is halfway through the first 30-frame transition, from red to green.
        Bitmap shineMid = decode(frames("Shine").get(15));
        // A circle opening: green at the centre, still red at the left edge.
        assertColour(Color.GREEN, shineMid, w / 2, w / 2);
        assertColour(Color.RED, shineMid, 2, w / 2);

        // Position 1 in the theme list is Wipe; the tap clears videoImages before the new render.
        clickItem(R.id.rvThemes, 1);
        assertEquals(AllTheme.Wipe, app.selectedTheme);
        assertEquals("Wipe", app.getCurrentTheme());
        assertTrue(app.videoImages.isEmpty());
        Intent wipe = shadowOf(app).getNextStartedService();
        assertEquals("Wipe", wipe.getStringExtra("selected_theme"));
        // A start for the theme left behind renders nothing.
        service.withIntent(shine).startCommand(0, ++startId);
        render(wipe);

        // Rendering the new theme deletes the old theme's folder.
        assertFalse(new File(FileUtils.TEMP_DIRECTORY, "Shine").exists());
        assertEquals(frames("Wipe"), app.videoImages);
        Bitmap wipeMid = decode(frames("Wipe").get(15));
        // A wipe from the left: green on the left, still red on the right.
        assertColour(Color.GREEN, wipeMid, 2, w / 2);
        assertColour(Color.RED, wipeMid, w - 3, w / 2);
    }

    @Test
    public void frameTapWritesTheOverlayAndNoneClearsIt() throws Exception {
        ImageView ivFrame = activity.findViewById(R.id.ivFrame);
        activity.findViewById(R.id.idviewFrame).performClick();
        // Position 2 maps to the frame2 drawable and writes it to frameFile.
        clickItem(R.id.rvFrame, 2);
        assertEquals(2, Utils.framePostion);
        assertEquals(R.drawable.frame2, activity.getFrame());
        assertNotNull(ivFrame.getDrawable());
        Bitmap overlay = decode(FileUtils.frameFile.getPath());
        int w = MyApplication.VIDEO_WIDTH;
        assertEquals(w, overlay.getWidth());
        assertEquals(w, overlay.getHeight());
        // The overlay is a square of video width, clear at the centre and opaque at the corner.
        assertEquals(0, Color.alpha(overlay.getPixel(w / 2, w / 2)));
        assertEquals(255, Color.alpha(overlay.getPixel(1, 1)));

        // A new theme empties the work folder; the chosen frame stays.
        activity.findViewById(R.id.idanimation).performClick();
        clickItem(R.id.rvThemes, 2);
        assertTrue(FileUtils.frameFile.exists());

        activity.findViewById(R.id.idviewFrame).performClick();
        // Position 0 means no frame: position and frame become -1, the drawable is cleared and
        // frameFile is deleted.
        clickItem(R.id.rvFrame, 0);
        assertEquals(-1, Utils.framePostion);
        assertEquals(-1, activity.getFrame());
        assertNull(ivFrame.getDrawable());
        assertFalse(FileUtils.frameFile.exists());
    }

    @Test
    public void twoSecondsPerPhotoMakeAFourSecondVideo() throws Exception {
        render(shadowOf(app).getNextStartedService());
        TextView endTime = activity.findViewById(R.id.tvEndTime);
        // The end time counts the 2 gaps between 3 photos: 2 × 3 s = 6 s by default, and 2 × 2 s =
        // 4 s after choosing 2 s.
        assertEquals("00:06", endTime.getText().toString());
        activity.findViewById(R.id.ibAddDuration).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.laySeconds).getVisibility());
        activity.findViewById(R.id.txtsec2).performClick();
        assertEquals(2f, app.getSecond(), 0);
        assertEquals(4, activity.total);

        activity.findViewById(R.id.video_clicker).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The label shows the new length after the video is tapped and 200 ms of looper time pass.
        assertEquals("00:04", endTime.getText().toString());
    }

    @Test
    public void pickedSongIsThePreviewsMusicAtOnce() throws Exception {
        // The activity sets its music data some time after start.
        waitFor(() -> app.getMusicData() != null);
        activity.findViewById(R.id.ibAddMusic).performClick();
        // The add-music tap starts the gallery for a result; its intent both builds the gallery
        // and routes the result back.
        ShadowActivity.IntentForResult music = shadowOf(activity).getNextStartedActivityForResult();
        File song = new File(app.getCacheDir(), "song.mp3");
        Media.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=6", song.getPath());
        // Reuses the gallery test's provider with a 6 s tone, so the gallery lists one "Tone" row.
        SongGalleryActivityTest.songPath = song.getPath();
        Robolectric.buildContentProvider(SongGalleryActivityTest.Songs.class).create("media");
        SongGalleryActivity gallery = Robolectric.buildActivity(SongGalleryActivity.class, music.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) gallery.findViewById(R.id.rvMusicList)).getChildAt(0).performClick();
        // Cuts the default range of the whole song; awaitFfmpeg waits for the cut to finish.
        gallery.findViewById(R.id.doneMusic).performClick();
        Media.awaitFfmpeg();

        // Delivers the gallery's result code to the preview, with an empty data intent.
        shadowOf(activity).receiveResult(music.intent, shadowOf(gallery).getResultCode(), new Intent());
        String cut = app.getSharedPreferences("preferenceName", 0).getString("musiccustom", null);
        // The music data, the player's data source and the flag all follow the cut file as soon as
        // the result arrives.
        assertEquals(cut, app.getMusicData().trackdata);
        assertEquals(DataSource.toDataSource(cut), shadowOf(activity.mPlayer).getDataSource());
        assertTrue(app.isFromSdCardAudio);
    }

    @Test
    public void saveOpensShareAndDiscardGoesHome() throws Exception {
        waitFor(() -> app.getMusicData() != null);
        activity.findViewById(R.id.ibAddMusic).performClick();
        ShadowActivity.IntentForResult music = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SongGalleryActivity.class.getName(), music.intent.getComponent().getClassName());
        // 101 is the request code for the song gallery.
        assertEquals(101, music.requestCode);
        // Cleared so the next started activity read below is the share screen.
        shadowOf(activity).clearNextStartedActivities();

        activity.findViewById(R.id.cardHome).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(new File(FileUtils.TEMP_DIRECTORY_AUDIO, "temp.mp3").getPath(), share.getStringExtra("tempfile"));
        // total 6 matches the 00:06 end time: 2 gaps at 3 s each.
        assertEquals(6, share.getIntExtra("total", -1));

        // A leftover file in VideoEditor/imagesfolder checks that discarding empties the folder.
        File images = new File(FileUtils.filepath1 + "/VideoEditor/imagesfolder");
        images.mkdirs();
        assertTrue(new File(images, "a.jpg").createNewFile());
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back opens a dialog, and button1 confirms the discard.
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(0, images.list().length);
        assertTrue(app.getSelectedImages().isEmpty());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home opens with exactly NEW_TASK and CLEAR_TOP as its flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }
}
