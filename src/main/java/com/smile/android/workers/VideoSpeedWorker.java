/*
 * Changes a video's playback speed in the background through VideoSpeedTask (the composer engine,
 * AVC output). Input data: input, output, speed.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.media.tasks.VideoSpeedTask;

public class VideoSpeedWorker extends ListenableWorker {

    public VideoSpeedWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File input = new File(getInputData().getString("input"));
        File output = new File(getInputData().getString("output"));
        float speed = getInputData().getFloat("speed", 1f);
        return u.b_2.a(new VideoSpeedTask(this, input, output, speed));
    }
}
