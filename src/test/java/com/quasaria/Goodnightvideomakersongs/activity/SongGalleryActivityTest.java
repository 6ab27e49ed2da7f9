/*
 * Exercises SongGalleryActivity against a one-row content provider registered under the "media"
 * authority, which serves a 6 s tone that ffmpeg generates for each test. Tests choose the row,
 * move the range by dragging a marker or typing seconds, play it and cut it. chooseTone, type,
 * drag and text are the helpers they combine. songPath is static because the provider reads it,
 * and VideoThemeActivityTest reuses both Songs and songPath. Native graphics mode lets the
 * waveform be read back as pixels.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.model.MusicData;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.theme.view.MarkerView;
import com.quasaria.Goodnightvideomakersongs.theme.view.WaveformView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SongGalleryActivityTest {
    /**
     * A fresh folder for each test holds the generated tone.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Static because Robolectric creates the provider instance, which reads this path for the DATA
     * column.
     */
    static String songPath;
    SongGalleryActivity activity;

    /** MediaStore stand-in: one 6 s song, loud for 3 s and then silent. */
    public static class Songs extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Answers any query with one row, whatever the selection or sort. TITLE gets "Tone",
            // DATA gets songPath, and every other requested column gets 6000, so a duration column
            // reads 6000 ms.
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                row.add(column.equals(MediaStore.Audio.Media.TITLE) ? "Tone"
                        : column.equals(MediaStore.Audio.Media.DATA) ? songPath : 6000);
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        File song = tmp.newFile("tone.mp3");
        // Amplitude 0.8 for t < 3 s, then zero, at 22050 Hz for 6 s. The escaped commas keep
        // ffmpeg's filter parser from splitting the expression.
        Media.ffmpeg("-f", "lavfi", "-i", "aevalsrc=if(lt(t\\,3)\\,0.8*sin(2*PI*440*t)\\,0):s=22050:d=6",
                "-acodec", "libmp3lame", song.getPath());
        songPath = song.getPath();
        // "media" is the authority of MediaStore content URIs, so the activity's audio query lands
        // on Songs.
        Robolectric.buildContentProvider(Songs.class).create("media");
        // visible() attaches the window so views get real sizes, which drag and columnHeights rely
        // on.
        activity = Robolectric.buildActivity(SongGalleryActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Requires exactly one row titled "Tone", taps it, then idles so the selection's posted work
     * runs.
     */
    private void chooseTone() {
        RecyclerView list = activity.findViewById(R.id.rvMusicList);
        assertEquals(1, list.getChildCount());
        assertEquals("Tone", ((TextView) list.getChildAt(0).findViewById(R.id.musicName)).getText().toString());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting the text alone is not enough; the Done editor action is the path on which the
     * activity reads and clamps typed seconds.
     */
    private void type(int field, String seconds) {
        EditText text = activity.findViewById(field);
        text.setText(seconds);
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private String text(int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /**
     * MotionEvent x is relative to the marker. Down lands 2 px inside it, and move and up land at
     * toX minus its left edge, so toX is in parent coordinates. All three events share one
     * timestamp.
     */
    private void drag(MarkerView marker, float toX) {
        long t = SystemClock.uptimeMillis();
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX - marker.getX(), 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX - marker.getX(), 10, 0));
    }

    @Test
    public void cutsTheChosenRangeAndHandsItToThePreview() throws Exception {
        chooseTone();
        assertEquals("0.00", text(R.id.starttext));
        assertEquals("6.00", text(R.id.endtext));
        WaveformView waveform = activity.findViewById(R.id.waveform);
        MarkerView start = activity.findViewById(R.id.startmarker);
        // A sixth of the waveform width is 1 s of the 6 s song. With the end typed as 3, the cut
        // should last 3 − 1 = 2 s.
        drag(start, waveform.getX() + waveform.getWidth() / 6f);
        assertEquals(1.0, Float.parseFloat(text(R.id.starttext)), 0.03);
        // The marker's centre, not its left edge, should sit at the drop point, within 1.5 px.
        assertEquals(waveform.getX() + waveform.getWidth() / 6f, start.getX() + start.getWidth() / 2f, 1.5f);
        type(R.id.endtext, "3");
        assertEquals("3.00", text(R.id.endtext));

        // Done shows the loader while ffmpeg cuts; awaitFfmpeg waits for those threads and then
        // idles.
        activity.findViewById(R.id.doneMusic).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loaderLay).getVisibility());
        Media.awaitFfmpeg();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = activity.getSharedPreferences("preferenceName", 0).getString("musiccustom", null);
        File cut = new File(path);
        // The cut goes to filepath1/<app name>/music, and its path is saved as musiccustom.
        assertEquals(new File(FileUtils.filepath1 + "/" + activity.getString(R.string.app_name) + "/music"), cut.getParentFile());
        assertTrue(path.endsWith(".mp3"));
        // 2 s within 0.15, the length of the 1–3 s range.
        assertEquals(2.0, Media.duration(cut), 0.15);
        MusicData music = MyApplication.getInstance().getMusicData();
        assertEquals(path, music.trackdata);
        assertEquals("Tone", music.trackTitle);
        // trackDuration is in milliseconds: 2000 ± 60 for the 2 s cut.
        assertEquals(2000, music.trackDuration, 60);
    }

    /** Height of the drawn wave in each column. */
    private int[] columnHeights(View view) {
        // Any non-transparent pixel counts, so heights[x] is the number of drawn pixels in column
        // x, not the span between the top and bottom ones.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] heights = new int[view.getWidth()];
        for (int x = 0; x < view.getWidth(); x++) {
            for (int y = 0; y < view.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) heights[x]++;
            }
        }
        return heights;
    }

    @Test
    public void waveformIsHigherWhereTheSongIsLoud() throws Exception {
        chooseTone();
        View waveform = activity.findViewById(R.id.waveform);
        int[] heights = columnHeights(waveform);
        // The wave appears only after some work finishes, so this polls for up to 30 s, idling the
        // looper and redrawing until column 10 holds something.
        for (long end = System.currentTimeMillis() + 30000; heights[10] == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            heights = columnHeights(waveform);
        }
        int w = heights.length;
        int quietest = Integer.MAX_VALUE, loudest = 0;
        // The left half is the loud first 3 s and the right half is silence. Two columns either
        // side of the middle are skipped where the drop falls.
        for (int x = 0; x < w / 2 - 2; x++) quietest = Math.min(quietest, heights[x]);
        for (int x = w / 2 + 2; x < w; x++) loudest = Math.max(loudest, heights[x]);
        // Every loud column must fill over half the height and be taller than four times the
        // tallest silent column.
        assertTrue("loud part " + quietest + " vs silent part " + loudest, quietest > waveform.getHeight() / 2 && quietest > 4 * loudest);
    }

    /**
     * The resource id the play button's drawable came from, telling the play icon from the pause
     * icon.
     */
    private int playIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsOnlyTheRange() {
        // The shadow player reports 6000 ms for any source, so playback can run without real
        // audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        chooseTone();
        type(R.id.starttext, "1");
        type(R.id.endtext, "3");
        activity.findViewById(R.id.play).performClick();
        assertEquals(R.drawable.music_pause, playIcon());
        // The 1–3 s range lasts 2 s, so playback is still on at 1.8 s and back to the play icon by
        // 2.2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals(R.drawable.music_pause, playIcon());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(R.drawable.music_play, playIcon());
    }

    @Test
    public void keepsTheRangeInsideTheSong() {
        // With no song chosen, Done only shows the music_none toast and stays open.
        activity.findViewById(R.id.doneMusic).performClick();
        assertEquals(activity.getString(R.string.music_none), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        chooseTone();
        type(R.id.endtext, "100");
        // Clamped to the song's 6 s length.
        assertEquals("6.00", text(R.id.endtext));
        type(R.id.starttext, "-2");
        assertEquals("0.00", text(R.id.starttext));
        type(R.id.starttext, "5.5");
        // Start 5.5 gives 5.00, one second short of the 6.00 end.
        assertEquals("5.00", text(R.id.starttext));
        type(R.id.endtext, "0.5");
        // An end of 0.5, below the start of 5, leaves the end at 6.00.
        assertEquals("6.00", text(R.id.endtext));

        activity.findViewById(R.id.backimgMusic).performClick();
        assertTrue(activity.isFinishing());
        // Back finishes the activity with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
