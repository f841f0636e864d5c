/*
 * Puts a recorded duet and the clip it was recorded to side by side in one video: both scaled to
 * the source's height (even sizes), recorded on the left, AVC with AAC audio that mixes both
 * tracks (or keeps the one there is), at 30 fps whatever the two's rates, as long as the shorter of
 * the two. Input data: input (the recorded video), source, output.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DuetWorker extends Worker {

    public DuetWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String input = getInputData().getString("input");
        String source = getInputData().getString("source");
        String output = getInputData().getString("output");
        boolean inputAudio = FFmpeg.hasStream(input, "a");
        boolean sourceAudio = FFmpeg.hasStream(source, "a");
        String filter = "[1:v]scale=-2:'trunc(ih/2)*2',setsar=1[r];"
                + "[0:v][r]scale2ref=w='trunc(ih*mdar/2)*2':h=ih[l][s];"
                + "[l]setsar=1[m];[m][s]hstack=inputs=2:shortest=1,format=yuv420p[v]";
        if (inputAudio && sourceAudio) {
            filter += ";[0:a][1:a]amix=inputs=2:duration=shortest[a]";
        }
        List<String> arguments = new ArrayList<>(Arrays.asList("-i", input, "-i", source,
                "-filter_complex", filter, "-map", "[v]"));
        if (inputAudio || sourceAudio) {
            arguments.addAll(Arrays.asList("-map", inputAudio && sourceAudio ? "[a]" : inputAudio ? "0:a" : "1:a", "-c:a", "aac"));
        }
        arguments.addAll(Arrays.asList("-c:v", "libx264", "-r", "30", "-shortest", output));
        int rc = FFmpeg.execute(arguments.toArray(new String[0]));
        return rc == FFmpeg.RETURN_CODE_SUCCESS ? Result.success() : Result.failure();
    }
}
