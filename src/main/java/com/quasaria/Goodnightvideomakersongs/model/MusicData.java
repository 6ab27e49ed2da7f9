package com.quasaria.Goodnightvideomakersongs.model;

/**
 * The video's music: the file path, its length in milliseconds and its title.
 */
public class MusicData {
    public String trackdata;
    /**
     * An int of milliseconds holds a little over 24 days of audio.
     */
    public int trackDuration;
    public String trackTitle;
}
