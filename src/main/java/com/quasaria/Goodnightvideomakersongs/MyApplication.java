/*
 * Holds the state shared across the app's screens as one Application instance: the selected
 * images, the chosen theme, the music, a seconds value that starts at 3.0 and a frame value that
 * starts at -1. Other code reaches it through getInstance, which returns null until onCreate has
 * run.
 */
package com.quasaria.Goodnightvideomakersongs;

import android.app.Application;

import com.quasaria.Goodnightvideomakersongs.model.ImageData;
import com.quasaria.Goodnightvideomakersongs.model.MusicData;
import com.quasaria.Goodnightvideomakersongs.theme.mask.AllTheme;

import java.util.ArrayList;

public class MyApplication extends Application {
    /**
     * Side of the square video in pixels, taken from the screen width and kept even for the
     * encoder.
     */
    public static int VIDEO_WIDTH = 720;
    public static boolean isBreak = false;
    private static MyApplication instance;

    public final ArrayList<String> videoImages = new ArrayList<>();
    public AllTheme selectedTheme = AllTheme.values()[0];
    public boolean isEditEnable = false;
    public boolean isFromSdCardAudio = false;
    private final ArrayList<ImageData> selectedImages = new ArrayList<>();
    /**
     * Taken from selectedTheme's name once, when the object is built; later changes to
     * selectedTheme do not update it.
     */
    private String currentTheme = selectedTheme.toString();
    private MusicData musicData;
    private float second = 3.0f;
    private int frame = -1;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Integer halving then doubling drops an odd pixel: a width of 1081 gives 540*2=1080,
        // while 1080 stays 1080.
        VIDEO_WIDTH = getResources().getDisplayMetrics().widthPixels / 2 * 2;
    }

    public ArrayList<ImageData> getSelectedImages() {
        // Returns the list itself, so callers add and remove images in place.
        return selectedImages;
    }

    public float getSecond() {
        return second;
    }

    public void setSecond(float second) {
        this.second = second;
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }
}
