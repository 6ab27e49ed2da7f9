package com.quasaria.Goodnightvideomakersongs.theme.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.model.ImageData;
import com.quasaria.Goodnightvideomakersongs.theme.mask.AllTheme;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Renders the frames of the theme named by the "selected_theme" extra on a worker thread: for
 * each pair of consecutive photos, FRAMES frames in which the theme's mask reveals the next photo
 * over the current one. Each frame is written as img%05d.jpg into the theme's folder and listed in
 * MyApplication.videoImages once written, so the preview can play while rendering goes on.
 */
public class ServiceAnim extends Service {
    /**
     * Frames per pair of photos: 5 photos give 4 × 30 = 120 frames, img00000 to img00119.
     */
    private static final int FRAMES = 30;
    /**
     * Set false at every accepted start. Set true on the main thread only when a render finishes
     * without being stopped.
     */
    public static boolean isImageComplate = false;
    /**
     * Counts the starts; a render stops once a newer one has begun.
     */
    private static volatile int renderCount = 0;
    /**
     * videoImages and isImageComplate are changed only through this handler, on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyApplication application = MyApplication.getInstance();
        String theme = intent.getStringExtra("selected_theme");
        // A start for a theme the user has left since is dropped; one for the current theme takes
        // over from any render still going.
        if (theme.equals(application.getCurrentTheme())) {
            // Increments happen only here; workers read the count to learn that a newer render has
            // begun.
            int render = ++renderCount;
            isImageComplate = false;
            // This copies the list, so later changes to the selection leave this render alone; the
            // ImageData objects are shared.
            ArrayList<ImageData> images = new ArrayList<>(application.getSelectedImages());
            new Thread(() -> render(theme, images, render, startId)).start();
        }
        // The service is not restarted after the process is killed.
        return START_NOT_STICKY;
    }

    /**
     * A render stops on the global break flag, a newer start, or a change of theme.
     */
    private boolean isStopped(String theme, int render) {
        return MyApplication.isBreak || render != renderCount
                || !theme.equals(MyApplication.getInstance().getCurrentTheme());
    }

    private void render(String theme, ArrayList<ImageData> images, int render, int startId) {
        MyApplication application = MyApplication.getInstance();
        AllTheme allTheme = AllTheme.valueOf(theme);
        int width = MyApplication.VIDEO_WIDTH;
        File dir = FileUtils.getImageDirectory(theme);
        // Both bitmaps are reused for every frame. Width 720 takes about 2 MB each (720 × 720 × 4
        // bytes).
        Bitmap frame = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Bitmap mask = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas frameCanvas = new Canvas(frame);
        Canvas maskCanvas = new Canvas(mask);
        Paint maskedPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps the next photo only where the mask is drawn, weighted by the mask's alpha.
        maskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int number = 0;
        // With fewer than two photos no frame is written, yet the render still completes.
        Bitmap current = images.isEmpty() ? null : fit(images.get(0).imagePath, width);
        for (int i = 1; i < images.size(); i++) {
            Bitmap next = fit(images.get(i).imagePath, width);
            for (int f = 0; f < FRAMES; f++) {
                if (isStopped(theme, render)) {
                    return;
                }
                // The first frame of a pair shows the current photo alone, the last the next one.
                mask.eraseColor(Color.TRANSPARENT);
                // Progress is f / 29: 0 at f=0, 1 at f=29, about 0.345 at f=10. A fresh paint
                // keeps Fade's alpha from carrying over between frames.
                allTheme.drawMask(maskCanvas, new Paint(Paint.ANTI_ALIAS_FLAG), width, f / (FRAMES - 1f));
                maskCanvas.drawBitmap(next, 0, 0, maskedPaint);
                // The current photo is an opaque square, so it covers everything left from the
                // previous frame.
                frameCanvas.drawBitmap(current, 0, 0, null);
                frameCanvas.drawBitmap(mask, 0, 0, null);
                // number runs across all pairs, so the files form one unbroken sequence. Five
                // digits allow up to 99999 frames.
                File file = new File(dir, String.format(Locale.US, "img%05d.jpg", number++));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    // The folder went away with its theme.
                    return;
                }
                String path = file.getAbsolutePath();
                // The path is listed only if this render is still the current one, so a superseded
                // render adds nothing.
                mainHandler.post(() -> {
                    if (!isStopped(theme, render)) {
                        application.videoImages.add(path);
                    }
                });
            }
            // Once its last frame is written the current photo is recycled, and next takes its
            // place.
            current.recycle();
            current = next;
        }
        mainHandler.post(() -> {
            if (!isStopped(theme, render)) {
                isImageComplate = true;
            }
        });
        // stopSelf with startId stops the service only if no later start has arrived.
        stopSelf(startId);
    }

    /**
     * The photo scaled to fit a black square of the given width, centred.
     */
    private static Bitmap fit(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the size is read here. If the file cannot be read, photo below is null and the
        // square stays black.
        decode(path, options);
        options.inSampleSize = 1;
        // The sample size doubles while halving still leaves the longer side at least width. A
        // 4000 px photo with width 720 gets 4 and is decoded at about 1000 px.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap photo = decode(path, options);
        Bitmap square = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        canvas.drawColor(Color.BLACK);
        if (photo != null) {
            // Fits the longer side. A 1000x500 photo in 720 scales by 0.72 to 720x360 and is
            // placed 180 px from the top.
            float scale = Math.min((float) width / photo.getWidth(), (float) width / photo.getHeight());
            float w = photo.getWidth() * scale;
            float h = photo.getHeight() * scale;
            canvas.drawBitmap(photo, null, new RectF((width - w) / 2, (width - h) / 2, (width + w) / 2, (width + h) / 2),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            photo.recycle();
        }
        return square;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // An unreadable file gives null.
            return null;
        }
    }
}
