package com.quasaria.Goodnightvideomakersongs.util;

import java.util.ArrayList;

public class ImageSelectionUtil {
    /**
     * Paths of the slideshow's working copies, in the order shown.
     */
    public static ArrayList<String> videoPathList = new ArrayList<>();
}
