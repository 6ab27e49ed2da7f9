/*
 * Drives ShareActivity against real ffmpeg output. setUp writes the theme's frame folder, the temp
 * music and a picked song as the preview and song gallery leave them. encode() then launches the
 * activity with the tempfile and total extras, advances the main looper past
 * VideoThemeActivity.delaytimer and waits for the encoder threads. Each test then checks the
 * resulting MP4, the files left behind and the shared statics. Utils.framePostion and
 * Constants.musicSelected outlive each test, so tearDown resets them. setUp needs the ffmpeg
 * program on the path, because Media.ffmpeg asserts a zero exit code.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.model.MusicData;
import com.quasaria.Goodnightvideomakersongs.theme.mask.AllTheme;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.theme.util.Utils;
import com.quasaria.Goodnightvideomakersongs.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The test plays the preview's part: frames and music as it leaves them, then its intent. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    MyApplication app;
    /**
     * Folder of frames for the selected theme. The success test expects it deleted and the failure
     * test expects it kept.
     */
    File frames;
    /**
     * Placeholder track temp.mp3; encode() sends its path as the tempfile extra.
     */
    File music;
    /**
     * A cut song in APP_DIRECTORY/music. Both the success and the failure test expect it gone
     * after encoding.
     */
    File pickedSong;

    @Before
    public void setUp() throws Exception {
        // As on a device, the public Movies folder lies inside the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        app = MyApplication.getInstance();
        // The activity reads these statics. delaytimer of 1000 ms is also how far encode()
        // advances the looper before waiting for ffmpeg.
        VideoThemeActivity.application = app;
        VideoThemeActivity.delaytimer = 1000;
        // One second per photo; encode() passes total 2, and the tests expect a video of about 2
        // s.
        app.setSecond(1f);
        frames = FileUtils.getImageDirectory(app.selectedTheme.toString());
        int side = MyApplication.VIDEO_WIDTH;
        // 30 frames a photo gap, as ServiceAnim writes them: 2 s make 60, the last ones the last photo.
        Media.ffmpeg("-f", "lavfi", "-i", "color=c=red:size=" + side + "x" + side, "-frames:v", "50",
                "-pix_fmt", "yuvj420p", frames + "/img%05d.jpg");
        // Numbering starts at 50, so these ten blue frames come last in name order; the tests read
        // the last frame's centre to see this blue photo end the video.
        Media.ffmpeg("-f", "lavfi", "-i", "color=c=blue:size=" + side + "x" + side, "-frames:v", "10",
                "-pix_fmt", "yuvj420p", "-start_number", "50", frames + "/img%05d.jpg");
        FileUtils.TEMP_DIRECTORY_AUDIO.mkdirs();
        music = new File(FileUtils.TEMP_DIRECTORY_AUDIO, "temp.mp3");
        // 1.5 s of tone, shorter than the frames, yet the video is still expected to last about 2
        // s.
        Media.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=1.5", music.getPath());
        File musicDir = new File(FileUtils.APP_DIRECTORY, "music");
        musicDir.mkdirs();
        pickedSong = new File(musicDir, "music_1.mp3");
        // A 1 s tone at a different pitch, so it is a distinct file from the placeholder.
        Media.ffmpeg("-f", "lavfi", "-i", "sine=frequency=220:duration=1", pickedSong.getPath());
        MusicData musicData = new MusicData();
        musicData.trackdata = music.getPath();
        app.setMusicData(musicData);
        // musicSelected 1 marks music as chosen. Success is expected to reset it to 0, and failure
        // to leave it at 1.
        Constants.musicSelected = 1;
    }

    @After
    public void tearDown() {
        // -1 is the value VideoThemeActivityTest expects after choosing no frame, so later tests
        // start without an overlay.
        Utils.framePostion = -1;
        Constants.musicSelected = 0;
    }

    /**
     * Launches ShareActivity as the preview does and checks that it opens on the loading view, not
     * the share view. It then advances the looper by exactly delaytimer (1000 ms here) to reach
     * the delayed encode, and awaitFfmpeg idles again once the encoder threads end.
     */
    private ShareActivity encode() throws Exception {
        Intent intent = new Intent(app, ShareActivity.class);
        intent.putExtra("tempfile", music.getPath());
        intent.putExtra("total", 2);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingElement).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shareElement).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoThemeActivity.delaytimer));
        Media.awaitFfmpeg();
        return activity;
    }

    @Test
    public void encodesCleansUpShowsAndShares() throws Exception {
        // A save with a picked song, as the song gallery leaves it.
        app.getSharedPreferences("preferenceName", 0).edit().putString("musiccustom", pickedSong.getPath()).commit();
        // Music data and the flag both point to the picked song. This matches the state
        // VideoThemeActivityTest checks after a gallery pick.
        app.getMusicData().trackdata = pickedSong.getPath();
        app.isFromSdCardAudio = true;
        ShareActivity activity = encode();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareElement).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingElement).getVisibility());
        File video = new File(activity.outputPath);
        // Saved under Movies/<app name> in public storage, which setUp placed inside the external
        // storage root.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory("Movies"),
                activity.getString(R.string.app_name)), video.getParentFile());
        // video_ followed by two 2-digit groups, a 4-digit group and three 2-digit groups, then
        // .mp4.
        assertTrue(video.getName().matches("video_\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        // The part of probe before '|' lists stream types, so exactly one video and then one audio
        // stream are required.
        assertEquals("video,audio", Media.probe(video).split("\\|")[0]);
        // About 2 s, from total 2 at one second a photo, even though the picked song lasts only 1
        // s.
        assertEquals(2.0, Media.duration(video), 0.2);
        int[] last = Media.lastFrameCentre(video);
        // High blue and low red at the centre mean the blue frames end the video.
        assertTrue(last[2] > 200 && last[0] < 60);
        assertFalse(frames.exists());
        assertFalse(music.exists());
        assertFalse(pickedSong.exists());
        // The theme goes back to the first AllTheme value.
        assertEquals(AllTheme.values()[0], app.selectedTheme);
        assertEquals(0, Constants.musicSelected);
        // The next video's preview starts with the placeholder music again.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Kept so the wait below can tell when the new VideoThemeActivity has replaced the music
        // data object.
        MusicData saved = app.getMusicData();
        Robolectric.buildActivity(VideoThemeActivity.class).setup();
        // waitFor idles the looper every 10 ms for up to 20 s until the object changes.
        VideoThemeActivityTest.waitFor(() -> app.getMusicData() != saved);
        assertEquals(music.getPath(), app.getMusicData().trackdata);

        // The share button should open a chooser wrapping ACTION_SEND. That intent carries a read
        // grant and a content URI from the app's provider that ends in the video's file name.
        activity.findViewById(R.id.more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.quasaria.Goodnightvideomakersongs.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + video.getName()));
    }

    @Test
    public void overlaysTheChosenFrame() throws Exception {
        Utils.framePostion = 2;
        int side = MyApplication.VIDEO_WIDTH;
        Media.ffmpeg("-f", "lavfi", "-i", "color=c=red@0.5:size=" + side + "x" + side + ",format=rgba", "-frames:v", "1",
                FileUtils.frameFile.getPath());
        // A music path with "&" in it stays one argument.
        File song = new File(music.getParentFile(), "night & day.mp3");
        // Copied rather than moved, so temp.mp3 stays in place as the tempfile.
        Files.copy(music.toPath(), song.toPath());
        app.getMusicData().trackdata = song.getPath();
        ShareActivity activity = encode();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareElement).getVisibility());
        File video = new File(activity.outputPath);
        assertEquals("video,audio", Media.probe(video).split("\\|")[0]);
        assertEquals(2.0, Media.duration(video), 0.2);
        // Half-red overlay on the last photo, blue.
        assertTrue(Media.lastFrameCentre(video)[2] > 80);
        // Encoding with a frame chosen is expected to delete the overlay file.
        assertFalse(FileUtils.frameFile.exists());
    }

    @Test
    public void failedEncodeCleansUpReportsAndCloses() throws Exception {
        // Here temp.mp3 is both the tempfile and the trackdata, so deleting it makes the encode
        // fail.
        assertTrue(music.delete());
        ShareActivity activity = encode();
        assertEquals(View.GONE, activity.findViewById(R.id.shareElement).getVisibility());
        // The failed encode leaves no output file, but the frames and musicSelected stay as they
        // were.
        assertFalse(new File(activity.outputPath).exists());
        assertTrue(new File(frames, "img00001.jpg").exists());
        assertEquals(1, Constants.musicSelected);
        // The picked song is deleted even on failure.
        assertFalse(pickedSong.exists());
        // Failure shows an "Error" toast and finishes the activity.
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
