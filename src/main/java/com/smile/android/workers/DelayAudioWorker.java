/*
 * Shifts an audio file in time by delay ms while keeping its length: a positive delay puts silence
 * before the sound and drops its end, a negative one drops its start and pads silence at the end.
 * The work is DelayAudioTask's. Input data: audio, delay, output.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.media.tasks.DelayAudioTask;

public class DelayAudioWorker extends ListenableWorker {

    public DelayAudioWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File audio = new File(getInputData().getString("audio"));
        long delay = getInputData().getLong("delay", 0L);
        File output = new File(getInputData().getString("output"));
        return u.b_2.a(new DelayAudioTask(this, audio, delay, output));
    }
}
