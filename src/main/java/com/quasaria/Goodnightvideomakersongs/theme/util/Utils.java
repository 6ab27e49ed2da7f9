package com.quasaria.Goodnightvideomakersongs.theme.util;

public class Utils {
    /**
     * The chosen frame overlay, -1 for none.
     */
    public static int framePostion = -1;
}
