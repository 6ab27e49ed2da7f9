package com.quasaria.Goodnightvideomakersongs.theme.util;

import android.os.Environment;

import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;

import java.io.File;

public class FileUtils {
    /**
     * The storage root the app's folders live under.
     */
    public static String filepath1 = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static File APP_DIRECTORY = new File(filepath1, MyApplication.getInstance().getString(R.string.app_name));
    public static File TEMP_DIRECTORY = new File(APP_DIRECTORY, "temp");
    public static File TEMP_DIRECTORY_AUDIO = new File(APP_DIRECTORY, "audio");
    /**
     * The chosen frame overlay, scaled to the video's width.
     */
    public static File frameFile = new File(APP_DIRECTORY, "frame.png");

    static {
        // mkdirs also creates APP_DIRECTORY; the audio folder is not created here.
        TEMP_DIRECTORY.mkdirs();
    }

    /**
     * The folder of one theme's rendered frames, created if missing.
     */
    public static File getImageDirectory(String theme) {
        File imageDirectory = new File(TEMP_DIRECTORY, theme);
        // The result of mkdirs is not checked; the File is returned either way.
        imageDirectory.mkdirs();
        return imageDirectory;
    }

    public static void deleteThemeDir(String theme) {
        // Removes the theme's frames together with the folder itself.
        deleteFile(new File(TEMP_DIRECTORY, theme));
    }

    /**
     * Empties the work folder, which stays in place.
     */
    public static void deleteTempDir() {
        File[] files = TEMP_DIRECTORY.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }
    }

    /**
     * Deletes a file or a folder with all it holds; null is ignored.
     */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        // listFiles gives null for a plain file, which is then deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Deleted after its children, since a folder is removed only when it is empty.
        file.delete();
    }
}
