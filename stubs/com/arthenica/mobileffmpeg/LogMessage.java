// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, an on-device library that cannot run on
// the JVM and is not served here): hands the same arguments on to the ffmpeg program of the host.
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final long executionId;
    private final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public String getText() {
        return text;
    }
}
