package com.quasaria.Goodnightvideomakersongs.util;

import java.util.Arrays;
import java.util.List;

public class Constants {
    /**
     * Suffixes of the image files the picker lists.
     */
    public static final List<String> FORMAT_IMAGE = Arrays.asList(".jpg", ".jpeg", ".png", ".JPG", ".JPEG", ".PNG");
    /**
     * 0 while no music is chosen for the video.
     */
    public static int musicSelected = 0;
}
