/*
 * Re-encodes a video with one colour filter (a FilterType name) at 2 Mbps, at most 960 px on the
 * longer side with even dimensions. The work is VideoFilterTask's. Input data: input, output,
 * filter.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.media.tasks.VideoFilterTask;

public class VideoFilterWorker extends ListenableWorker {

    public VideoFilterWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File input = new File(getInputData().getString("input"));
        File output = new File(getInputData().getString("output"));
        return u.b_2.a(new VideoFilterTask(this, input, output));
    }
}
