/*
 * Separates a video's audio track: writes the audio of input to output (AAC), which the audio
 * adjustment screen then plays next to the muted video.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;

public class SplitAudioWorker extends Worker {

    public SplitAudioWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String input = getInputData().getString("input");
        String output = getInputData().getString("output");
        int rc = FFmpeg.execute("-i", input, "-vn", "-c:a", "aac", output);
        return rc == FFmpeg.RETURN_CODE_SUCCESS ? Result.success() : Result.failure();
    }
}
