/*
 * Burns the app's watermark (the logo and, when enabled, the username) into a copy of a video,
 * through WatermarkTask; optionally shown as a foreground notification. Input data: input, output,
 * username, notification.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.futures.FutureAdapter;
import app.listeners.WatermarkTask;
import app.work.ForegroundNotice;

public class WatermarkWorker extends ListenableWorker {

    public WatermarkWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File input = new File(getInputData().getString("input"));
        File output = new File(getInputData().getString("output"));
        String username = getInputData().getString("username");
        return FutureAdapter.getFuture(new WatermarkTask(this, input, output, username != null ? username : ""));
    }

    public ListenableFuture<Void> setForegroundAsync(ForegroundNotice notice) {
        return setForegroundAsync(notice.toForegroundInfo());
    }
}
