/*
 * Trims a video in the background. The input data holds input, output, start and end (ms);
 * DispatchAdapter runs the trim and completes the work through VideoTrimmerCallback.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import app.drm.DispatchAdapter;
import app.futures.FutureBridge;

public class VideoTrimmerWorker3 extends ListenableWorker {

    public VideoTrimmerWorker3(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return FutureBridge.getFuture(new DispatchAdapter(this, 0));
    }
}
