/*
 * Stand-in for mobile-ffmpeg's FFmpeg: execute runs Debian's ffmpeg program with the given
 * arguments and returns its exit code (0 is RETURN_CODE_SUCCESS). probeDurationMs asks ffprobe for
 * a media file's length, and hasStream whether it holds an audio or video stream.
 */
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    public static int execute(String... arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-hide_banner");
        command.add("-y");
        command.addAll(Arrays.asList(arguments));
        try {
            return run(command).exitCode;
        } catch (IOException e) {
            return 1;
        }
    }

    /** The duration in milliseconds, or -1 when ffprobe can't read the file. */
    public static long probeDurationMs(String path) {
        try {
            Result result = run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path));
            if (result.exitCode != 0) {
                return -1;
            }
            return Math.round(Double.parseDouble(result.output.trim()) * 1000);
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }

    /** Whether the media file holds a stream of the given type ("a" audio, "v" video). */
    public static boolean hasStream(String path, String type) {
        try {
            Result result = run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", type,
                    "-show_entries", "stream=index", "-of", "csv=p=0", path));
            return result.exitCode == 0 && !result.output.trim().isEmpty();
        } catch (IOException e) {
            return false;
        }
    }

    static final class Result {
        final int exitCode;
        final String output;

        Result(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }

    static Result run(List<String> command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        try {
            return new Result(process.waitFor(), out.toString());
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return new Result(RETURN_CODE_CANCEL, out.toString());
        }
    }
}
