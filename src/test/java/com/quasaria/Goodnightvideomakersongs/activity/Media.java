package com.quasaria.Goodnightvideomakersongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test data made with the ffmpeg program, and waiting for the mobile-ffmpeg stand-in. */
class Media {
    /**
     * -nostdin keeps ffmpeg off the test's input, and -y overwrites files left by an earlier run.
     * Any non-zero exit fails the test.
     */
    static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** "codec types of the streams|duration", e.g. "video,audio|2.000000". */
    static String probe(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type:format=duration", "-of", "csv=p=0", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        String[] lines = out.split("\n");
        // Every line but the last is a stream's codec type. The last line is the format duration.
        return String.join(",", Arrays.copyOf(lines, lines.length - 1)) + "|" + lines[lines.length - 1];
    }

    static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file).split("\\|")[1]);
    }

    /** The colour at the centre of the video's last frame, as {red, green, blue}. */
    static int[] lastFrameCentre(File video) throws Exception {
        // -sseof -0.5 decodes only the final half second.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-sseof", "-0.5", "-i", video.getPath(),
                "-vf", "crop=2:2", "-pix_fmt", "rgb24", "-f", "rawvideo", "-").start();
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        // crop=2:2 keeps a centred 2x2 block and rgb24 gives 3 bytes a pixel, so each frame is 12
        // bytes. This reads the first pixel of the last frame.
        int i = out.length - 12;
        return new int[]{out[i] & 255, out[i + 1] & 255, out[i + 2] & 255};
    }

    /** Idles the main looper until the stand-in's executeAsync threads have ended and posted. */
    static void awaitFfmpeg() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("mobile-ffmpeg"))) {
            assertTrue("ffmpeg still running", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Idling only after those threads end lets the callbacks they posted run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
