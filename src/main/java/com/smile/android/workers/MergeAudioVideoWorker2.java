/*
 * Puts an audio file under a video: the audio is cut or padded with silence to the video's length
 * and the result is encoded AVC at 30 fps. The work is MergeAudioVideoTask's. Input data: video,
 * audio, output.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.media.tasks.MergeAudioVideoTask;

public class MergeAudioVideoWorker2 extends ListenableWorker {

    public MergeAudioVideoWorker2(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File video = new File(getInputData().getString("video"));
        String audio = getInputData().getString("audio");
        File output = new File(getInputData().getString("output"));
        return u.b_2.a(new MergeAudioVideoTask(this, video, audio, output));
    }
}
