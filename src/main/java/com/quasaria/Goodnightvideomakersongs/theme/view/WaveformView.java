/*
 * setAudio clears the levels, numbers the load and starts a thread. That thread has FFmpeg write
 * raw PCM to a cache file, reads it into peak levels with readLevels and posts them back to the
 * main thread. The result is kept only if no newer setAudio has run since. setSelection and the
 * millisecond/pixel conversions use durationMs and the view width, and onDraw groups the 10 ms
 * levels into one vertical line per column. The levels, durationMs and loadCount are written only
 * on the main thread. The worker only produces a local array.
 */
package com.quasaria.Goodnightvideomakersongs.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The chosen song's waveform: one level per column, the chosen range drawn brighter than the rest.
 * The song is decoded to 8 kHz mono PCM with FFmpeg; every 10 ms of it gives one peak level.
 */
public class WaveformView extends View {
    private static final int SAMPLE_RATE = 8000;
    /**
     * 8000 / 100 = 80 samples, which is 10 ms at 8 kHz.
     */
    private static final int SAMPLES_PER_LEVEL = SAMPLE_RATE / 100;

    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    /**
     * null while decoding, after a failed decode, or when nothing is loaded, and onDraw then draws
     * nothing.
     */
    private float[] levels;
    private int durationMs;
    private int startMs;
    private int endMs;
    /**
     * Raised by each setAudio. A finished decode whose number is no longer current is discarded.
     */
    private int loadCount;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(120, 228, 255));
        unselectedPaint.setColor(Color.rgb(90, 100, 115));
    }

    /**
     * Shows the song at this path, durationMs long: the old levels go at once, the new ones are
     * drawn when decoding ends.
     */
    public void setAudio(final String path, int durationMs) {
        this.durationMs = durationMs;
        levels = null;
        final int load = ++loadCount;
        // A file name per load keeps two decodes that overlap from writing the same file.
        final File pcm = new File(getContext().getCacheDir(), "waveform" + load + ".pcm");
        invalidate();
        new Thread(() -> {
            float[] result = null;
            // -y overwrites, -vn drops any video stream, and -ac 1 with -ar 8000 gives mono at 8
            // kHz. The output is headerless signed 16-bit little-endian samples.
            int rc = FFmpeg.execute(new String[]{"-y", "-i", path, "-vn", "-ac", "1",
                    "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", "-acodec", "pcm_s16le",
                    pcm.getAbsolutePath()});
            if (rc == Config.RETURN_CODE_SUCCESS) {
                result = readLevels(pcm);
            }
            // Deleted whether or not decoding worked.
            pcm.delete();
            final float[] loaded = result;
            post(() -> {
                // Only the newest load may replace the levels. An older decode that finishes late
                // is ignored.
                if (load == loadCount) {
                    levels = loaded;
                    invalidate();
                }
            });
        }).start();
    }

    private static float[] readLevels(File pcm) {
        // There are two bytes per sample and 80 samples per level. A trailing partial 10 ms is
        // dropped. For example, 16,000 bytes is 8,000 samples, which gives 100 levels for one
        // second.
        int count = (int) (pcm.length() / 2 / SAMPLES_PER_LEVEL);
        float[] result = new float[count];
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
            for (int i = 0; i < count; i++) {
                int peak = 0;
                for (int s = 0; s < SAMPLES_PER_LEVEL; s++) {
                    // The low byte comes first. The cast to short restores the sign, so 0xFF 0xFF
                    // reads as -1.
                    int sample = (short) (in.read() | (in.read() << 8));
                    peak = Math.max(peak, Math.abs(sample));
                }
                // Scaled to 0..1. |-32768| is 32768, which gives exactly 1.
                result[i] = peak / 32768f;
            }
        } catch (IOException e) {
            return null;
        }
        return result;
    }

    /**
     * The range start..end (ms) drawn as chosen.
     */
    public void setSelection(int startMs, int endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        invalidate();
    }

    public int millisToPixels(int ms) {
        // The long product avoids int overflow for long songs. For example, 30,000 ms in a 60,000
        // ms song on a 600 px view is 300 px.
        return durationMs <= 0 ? 0 : (int) ((long) ms * getWidth() / durationMs);
    }

    public int pixelsToMillis(float x) {
        // Inverse of millisToPixels. For example, x = 300 on a 600 px view of a 60,000 ms song
        // gives 30,000 ms.
        return getWidth() <= 0 ? 0 : (int) (x * durationMs / getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (levels == null || levels.length == 0 || durationMs <= 0) {
            return;
        }
        int width = getWidth();
        float middle = getHeight() / 2f;
        int startX = millisToPixels(startMs);
        int endX = millisToPixels(endMs);
        for (int x = 0; x < width; x++) {
            // The levels of the 10 ms steps this column covers; the loudest is drawn.
            int from = (int) ((long) x * durationMs / width / 10);
            // At least one level per column when a column spans less than 10 ms.
            int to = Math.max(from + 1, (int) ((long) (x + 1) * durationMs / width / 10));
            float level = 0;
            // Bounded by levels.length because the level count can fall short of durationMs / 10.
            for (int i = from; i < to && i < levels.length; i++) {
                level = Math.max(level, levels[i]);
            }
            // middle - 1 keeps the line inside the view, and the + 1 below means a silent column
            // still draws one pixel.
            float half = level * (middle - 1);
            canvas.drawLine(x + 0.5f, middle - half, x + 0.5f, middle + half + 1,
                    x >= startX && x <= endX ? selectedPaint : unselectedPaint);
        }
    }
}
