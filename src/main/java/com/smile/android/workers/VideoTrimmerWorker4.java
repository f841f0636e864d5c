/*
 * Trims the video picked on the trimming screen: the same job as VideoTrimmerWorker3 (input,
 * output, start, end in ms).
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public class VideoTrimmerWorker4 extends VideoTrimmerWorker3 {

    public VideoTrimmerWorker4(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }
}
