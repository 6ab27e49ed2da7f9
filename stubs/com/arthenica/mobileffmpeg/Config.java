// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, an on-device library that cannot run on
// the JVM and is not served here): hands the same arguments on to the ffmpeg program of the host.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final String TAG = "mobile-ffmpeg";
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile LogCallback logCallback;
    static volatile StatisticsCallback statisticsCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /**
     * Never called in this stub, unlike mobile-ffmpeg.
     */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
