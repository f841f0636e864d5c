/*
 * Joins recorded video segments, in order, into one video (30 fps AVC) in the background; the
 * segments are deleted once the merge succeeds (MergeVideosCallback). Input data: inputs (the
 * segment paths), output.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.media.tasks.MergeVideosCallback;

public class MergeVideosWorker2 extends ListenableWorker {

    public MergeVideosWorker2(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        String[] inputs = getInputData().getStringArray("inputs");
        File output = new File(getInputData().getString("output"));
        // The lambda gets the completer, which it hands to MergeVideosCallback; its own null
        // return carries no result.
        return u.b_2.a(completer -> {
            File[] inputFiles = new File[inputs.length];
            il.e_2.b_2 builder = new il.e_2.b_2(output.getAbsolutePath());
            // The order of inputs is the order of the segments in the joined video.
            for (int i = 0; i < inputs.length; i++) {
                inputFiles[i] = new File(inputs[i]);
                ol.g_2 segment = new ol.g_2(inputs[i]);
                // The same segment is added as both the video source and the audio source, so both
                // tracks advance one segment at a time.
                builder.a(jl.e_2.VIDEO, segment);
                builder.a(jl.e_2.AUDIO, segment);
            }
            // The callback and the encoding strategy are set before builder.b() starts the merge.
            builder.d = new MergeVideosCallback(this, completer, inputFiles, output);
            pl.b_2.b_3 strategy = new pl.b_2.b_3(new ql.c_2());
            strategy.c = 30;
            builder.g = new pl.b_2(strategy);
            builder.b();
            return null;
        });
    }
}
