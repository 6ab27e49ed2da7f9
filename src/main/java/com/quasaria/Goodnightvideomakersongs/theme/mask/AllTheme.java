package com.quasaria.Goodnightvideomakersongs.theme.mask;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quasaria.Goodnightvideomakersongs.R;

/**
 * The slideshow's themes. Each one draws the mask through which the next photo shows over the
 * current one, while progress runs from 0 (nothing of the next photo) to 1 (all of it).
 */
public enum AllTheme {
    Shine("Shine", R.drawable.thumb_shine, R.raw.music_shine) {
        // A circle opening from the centre until it reaches the corners.
        @Override
        public void drawMask(Canvas canvas, Paint paint, int width, float progress) {
            float half = width / 2f;
            // The radius grows to half the diagonal, so at progress 1 the circle covers the
            // corners. Width 720 gives a radius of up to about 509.
            canvas.drawCircle(half, half, (float) (half * Math.sqrt(2) * progress), paint);
        }
    },
    Wipe("Wipe", R.drawable.thumb_wipe, R.raw.music_wipe) {
        // A wipe from the left edge to the right.
        @Override
        public void drawMask(Canvas canvas, Paint paint, int width, float progress) {
            // The mask is square, so its height is also width.
            canvas.drawRect(0, 0, width * progress, width, paint);
        }
    },
    Fade("Fade", R.drawable.thumb_fade, R.raw.music_fade) {
        // The whole square, more opaque at each step.
        @Override
        public void drawMask(Canvas canvas, Paint paint, int width, float progress) {
            // This sets the alpha on the caller's paint; ServiceAnim passes a new paint each
            // frame, so the alpha does not carry over. Progress 0.5 gives 128.
            paint.setAlpha(Math.round(255 * progress));
            canvas.drawRect(0, 0, width, width, paint);
        }
    },
    Blinds("Blinds", R.drawable.thumb_blinds, R.raw.music_blinds) {
        // Eight horizontal slats, each opening downwards from its top edge.
        @Override
        public void drawMask(Canvas canvas, Paint paint, int width, float progress) {
            // Width 720 gives 90 px slats; at progress 0.5 the top 45 px of each one is filled.
            float slat = width / 8f;
            for (int i = 0; i < 8; i++) {
                canvas.drawRect(0, i * slat, width, i * slat + slat * progress, paint);
            }
        }
    };

    /**
     * This equals the constant's name for every theme here. ServiceAnim looks themes up with
     * valueOf, which takes the constant name.
     */
    private final String themeName;
    private final int themeDrawable;
    private final int themeMusic;

    AllTheme(String themeName, int themeDrawable, int themeMusic) {
        this.themeName = themeName;
        this.themeDrawable = themeDrawable;
        this.themeMusic = themeMusic;
    }

    /**
     * Draws the mask for one step of the transition on a transparent square of the given width.
     */
    public abstract void drawMask(Canvas canvas, Paint paint, int width, float progress);

    public String getName() {
        return themeName;
    }

    public int getThemeDrawable() {
        return themeDrawable;
    }

    public int getThemeMusic() {
        return themeMusic;
    }
}
