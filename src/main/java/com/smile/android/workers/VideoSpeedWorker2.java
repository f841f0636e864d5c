/*
 * Changes a video's playback speed in the background through VideoSpeed2Task (the transcoder
 * engine, 30 fps AVC). Input data: input, output, speed.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.media.tasks.VideoSpeed2Task;

public class VideoSpeedWorker2 extends ListenableWorker {

    public VideoSpeedWorker2(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File input = new File(getInputData().getString("input"));
        File output = new File(getInputData().getString("output"));
        float speed = getInputData().getFloat("speed", 1f);
        return u.b_2.a(new VideoSpeed2Task(this, input, output, speed));
    }
}
