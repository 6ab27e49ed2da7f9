// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, an on-device library that cannot run on
// the JVM and is not served here): hands the same arguments on to the ffmpeg program of the host.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong(3000);

    /** Runs ffmpeg with these arguments on a background thread; the callback runs on the main thread. */
    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long executionId = executionIds.incrementAndGet();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int returnCode = run(executionId, arguments);
            mainHandler.post(() -> callback.apply(executionId, returnCode));
        }, Config.TAG + "-" + executionId).start();
        return executionId;
    }

    /** Runs ffmpeg with these arguments on the calling thread and returns its exit code. */
    public static int execute(String[] arguments) {
        return run(executionIds.incrementAndGet(), arguments);
    }

    static int run(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        // Prepended by this stub only; mobile-ffmpeg hands on just the caller's arguments.
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    LogCallback logCallback = Config.logCallback;
                    if (logCallback != null) {
                        logCallback.apply(new LogMessage(executionId, line));
                    }
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            return 1;
        }
    }
}
