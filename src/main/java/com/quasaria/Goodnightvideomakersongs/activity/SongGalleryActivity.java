/*
 * Lists the device's music from MediaStore; tapping a row loads that song's waveform, selects the
 * whole track and shows two markers. The selected range is held in startMs and endMs. It changes
 * by choosing a song, dragging a marker or typing seconds, and each change ends in showRange,
 * which rewrites both fields, the waveform selection and the marker positions. A single lazily
 * created MediaPlayer plays inside the range, while playTick polls it to stop at the end.
 * releasePlayer drops the player when the song changes, when a cut starts and when the activity is
 * destroyed. cutSong runs FFmpeg in the background and acts on the result in its callback.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.databinding.ActivitySonggalleryBinding;
import com.quasaria.Goodnightvideomakersongs.databinding.PvmwsMusicListItemsBinding;
import com.quasaria.Goodnightvideomakersongs.model.MusicData;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.theme.view.MarkerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks a song from the device, trims it to the range set with the markers or the seconds fields,
 * and makes the trimmed MP3 the application's music (its path also under "musiccustom").
 */
public class SongGalleryActivity extends AppCompatActivity implements MarkerView.MarkerListener {
    /**
     * SharedPreferences file that receives the trimmed song's path.
     */
    private static final String PREFS_NAME = "preferenceName";
    /**
     * Shortest allowed range, 1 s, kept by setStart and setEnd.
     */
    private static final int MIN_LENGTH_MS = 1000;
    /**
     * Distance the rewind and fast-forward buttons move the playing position: 5 s.
     */
    private static final int STEP_MS = 5000;

    private ActivitySonggalleryBinding binding;
    private final ArrayList<MusicData> songs = new ArrayList<>();
    private MusicAdapter adapter;
    /**
     * The picked song, null until a row is tapped. Play, typed seconds, marker moves and cut do
     * nothing (cut shows a toast) while it is null.
     */
    private MusicData song;
    /**
     * Selected range in milliseconds from the song's start. It only has meaning once a song is
     * set.
     */
    private int startMs;
    private int endMs;
    private MediaPlayer player;
    /**
     * Created with the activity on the main thread, so playTick runs there too.
     */
    private final Handler handler = new Handler();
    /**
     * While playing, checks the position about every 100 ms. At or past endMs it pauses and seeks
     * back to startMs, so the next play starts at the range's start; otherwise it posts itself
     * again. A missing or stopped player ends the loop.
     */
    private final Runnable playTick = new Runnable() {
        @Override
        public void run() {
            if (player == null || !player.isPlaying()) {
                return;
            }
            if (player.getCurrentPosition() >= endMs) {
                pausePlayer();
                player.seekTo(startMs);
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySonggalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadSongs();
        adapter = new MusicAdapter();
        binding.rvMusicList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMusicList.setAdapter(adapter);

        binding.startmarker.setListener(this);
        binding.endmarker.setListener(this);
        // Marker pixel positions depend on the waveform's size, so they are recomputed after every
        // layout change of the parent.
        binding.waveformParent.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeMarkers());
        // Typed seconds are applied on an editor action or when a field loses focus. Returning
        // false lets the default handling of the action go on.
        binding.starttext.setOnEditorActionListener((v, actionId, event) -> {
            applyTypedSeconds(binding.starttext);
            return false;
        });
        binding.endtext.setOnEditorActionListener((v, actionId, event) -> {
            applyTypedSeconds(binding.endtext);
            return false;
        });
        binding.starttext.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) applyTypedSeconds(binding.starttext);
        });
        binding.endtext.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) applyTypedSeconds(binding.endtext);
        });

        binding.play.setOnClickListener(v -> playOrPause());
        binding.rew.setOnClickListener(v -> step(-STEP_MS));
        binding.ffwd.setOnClickListener(v -> step(STEP_MS));
        binding.doneMusic.setOnClickListener(v -> cutSong());
        binding.backimgMusic.setOnClickListener(v -> cancel());
        binding.btnBack.setOnClickListener(v -> cancel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the activity leaves the foreground but keeps the player, so the next play
        // resumes from the same position.
        if (player != null && player.isPlaying()) {
            pausePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * The device's songs from MediaStore: title, path and duration.
     */
    private void loadSongs() {
        // This column order fixes the indexes 0, 1 and 2 read below.
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.TITLE + " ASC")) {
            // A null cursor leaves the song list empty; try-with-resources accepts a null
            // resource.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                MusicData musicData = new MusicData();
                musicData.trackTitle = cursor.getString(0);
                musicData.trackdata = cursor.getString(1);
                musicData.trackDuration = cursor.getInt(2);
                songs.add(musicData);
            }
        }
    }

    private void chooseSong(int position) {
        // The old player belongs to the previous song, so it is released before switching.
        releasePlayer();
        song = songs.get(position);
        startMs = 0;
        // A newly chosen song starts with the whole track selected.
        endMs = song.trackDuration;
        binding.waveform.setAudio(song.trackdata, song.trackDuration);
        binding.startmarker.setVisibility(View.VISIBLE);
        binding.endmarker.setVisibility(View.VISIBLE);
        // Redraws every row so the highlight moves to the new song.
        adapter.notifyDataSetChanged();
        showRange();
    }

    /**
     * The start is held inside the song and at least MIN_LENGTH_MS before the end.
     */
    private void setStart(int ms) {
        // Clamped to [0, endMs − 1000]. With endMs 30000, asking for 29500 gives 29000 and −200
        // gives 0. When endMs is under 1000 the upper bound is negative, and max still yields 0.
        startMs = Math.max(0, Math.min(ms, endMs - MIN_LENGTH_MS));
        showRange();
    }

    /**
     * The end is held inside the song and at least MIN_LENGTH_MS after the start.
     */
    private void setEnd(int ms) {
        // Clamped to [startMs + 1000, trackDuration]. With startMs 10000 in a 60000 ms song, 10400
        // gives 11000 and 70000 gives 60000. When startMs + 1000 exceeds the duration, the
        // duration wins and the gap is under a second.
        endMs = Math.min(song.trackDuration, Math.max(ms, startMs + MIN_LENGTH_MS));
        showRange();
    }

    private void showRange() {
        // Locale.US keeps a dot as the decimal mark so Float.parseFloat can read the text back.
        // For example, 12340 ms shows as 12.34.
        binding.starttext.setText(String.format(Locale.US, "%.2f", startMs / 1000f));
        binding.endtext.setText(String.format(Locale.US, "%.2f", endMs / 1000f));
        binding.waveform.setSelection(startMs, endMs);
        placeMarkers();
    }

    private void placeMarkers() {
        MarkerView start = binding.startmarker;
        MarkerView end = binding.endmarker;
        // Centres each marker on its time: the waveform's x, plus the time in pixels, minus half
        // the marker's width.
        start.setTranslationX(binding.waveform.getX() + binding.waveform.millisToPixels(startMs) - start.getWidth() / 2f);
        end.setTranslationX(binding.waveform.getX() + binding.waveform.millisToPixels(endMs) - end.getWidth() / 2f);
    }

    @Override
    public void markerMoved(MarkerView marker, float x) {
        if (song == null) {
            return;
        }
        // The marker's x is made relative to the waveform, converted to milliseconds, and then
        // clamped by setStart or setEnd.
        int ms = binding.waveform.pixelsToMillis(x - binding.waveform.getX());
        // Any marker other than the start marker is treated as the end marker.
        if (marker == binding.startmarker) {
            setStart(ms);
        } else {
            setEnd(ms);
        }
    }

    private void applyTypedSeconds(EditText field) {
        if (song == null) {
            return;
        }
        int ms;
        try {
            // Seconds become whole milliseconds, rounded: "2.5" gives 2500.
            ms = Math.round(Float.parseFloat(field.getText().toString()) * 1000);
        } catch (NumberFormatException e) {
            // Unparseable text is overwritten with the current range.
            showRange();
            return;
        }
        if (field == binding.starttext) {
            setStart(ms);
        } else {
            setEnd(ms);
        }
    }

    private void playOrPause() {
        if (song == null) {
            return;
        }
        if (player != null && player.isPlaying()) {
            pausePlayer();
            return;
        }
        try {
            // The player is created and prepared on the first play of the current song; prepare()
            // blocks until the file is ready.
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(song.trackdata);
                player.prepare();
            }
            int position = player.getCurrentPosition();
            // Seeks to the start when the position lies outside the range. Examples: a first play
            // from 0 with startMs 5000, or a position left at endMs by fast-forward.
            if (position < startMs || position >= endMs) {
                player.seekTo(startMs);
            }
            player.start();
        } catch (Exception e) {
            releasePlayer();
            return;
        }
        binding.play.setImageResource(R.drawable.music_pause);
        // Starts the loop that stops playback at the range end.
        handler.post(playTick);
    }

    private void pausePlayer() {
        // Every caller checks that player is non-null before calling this.
        player.pause();
        handler.removeCallbacks(playTick);
        binding.play.setImageResource(R.drawable.music_play);
    }

    private void releasePlayer() {
        // The tick is removed before release so it never runs against a released player.
        handler.removeCallbacks(playTick);
        if (player != null) {
            player.release();
            player = null;
        }
        binding.play.setImageResource(R.drawable.music_play);
    }

    /**
     * Moves the playing position by deltaMs, kept inside the range.
     */
    private void step(int deltaMs) {
        if (player == null) {
            return;
        }
        // Clamped to [startMs, endMs]. At 8000 ms with range 5000..20000, rewinding lands on 5000,
        // not 3000.
        player.seekTo(Math.max(startMs, Math.min(endMs, player.getCurrentPosition() + deltaMs)));
    }

    /**
     * Cuts start..end out of the song into the app's music folder as MP3; on success its path is
     * stored under "musiccustom", it becomes the application's music and the activity finishes
     * with RESULT_OK.
     */
    private void cutSong() {
        if (song == null) {
            Toast.makeText(this, R.string.music_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // Playback stops and the player is released before cutting.
        releasePlayer();
        File folder = new File(FileUtils.filepath1 + "/" + getString(R.string.app_name) + "/music/");
        folder.mkdirs();
        // The output file is named by the current time, so each cut creates a new file.
        final String output = new File(folder, "music_" + System.currentTimeMillis() + ".mp3").getAbsolutePath();
        // -y allows overwriting the output; -ss before -i seeks the input to the start; -t keeps
        // endMs − startMs of audio; -vn drops any video stream; libmp3lame encodes MP3. A range of
        // 10000..25000 gives -ss 10.000 -t 15.000.
        String[] command = {"-y", "-ss", seconds(startMs), "-i", song.trackdata,
                "-t", seconds(endMs - startMs), "-vn", "-acodec", "libmp3lame", output};
        binding.loaderLay.setVisibility(View.VISIBLE);
        // The loader stays visible until the callback, which hides it whatever the return code.
        FFmpeg.executeAsync(command, (executionId, returnCode) -> {
            binding.loaderLay.setVisibility(View.GONE);
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("musiccustom", output);
                editor.apply();
                MusicData trimmed = new MusicData();
                trimmed.trackdata = output;
                trimmed.trackTitle = song.trackTitle;
                // The trimmed song's duration is the range length, e.g. 15000 ms for 10000..25000.
                trimmed.trackDuration = endMs - startMs;
                MyApplication.getInstance().setMusicData(trimmed);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                // On failure the activity stays open with the same range, so the cut can be tried
                // again.
                Toast.makeText(this, R.string.music_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static String seconds(int ms) {
        // Milliseconds to seconds with three decimals and a dot, e.g. 1500 becomes 1.500.
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }

    private void cancel() {
        // Cancel returns RESULT_CANCELED without touching the preferences or the application's
        // music.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final PvmwsMusicListItemsBinding row;

            Holder(PvmwsMusicListItemsBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(PvmwsMusicListItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            MusicData musicData = songs.get(position);
            holder.row.musicName.setText(musicData.trackTitle);
            // The picked song is found by identity; 0 clears the background that a recycled row
            // may still carry.
            holder.row.getRoot().setBackgroundResource(musicData == song ? R.color.music_row_selected : 0);
            // The position is read when the click happens, so a recycled row picks the song it
            // shows now.
            holder.row.getRoot().setOnClickListener(v -> chooseSong(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return songs.size();
        }
    }
}
