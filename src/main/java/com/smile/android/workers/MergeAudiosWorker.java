/*
 * Mixes one or two audio files into one AAC file, each at its own volume (0..1). Input data:
 * input_1, input_1_volume, optionally input_2 and input_2_volume, output.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.Locale;

public class MergeAudiosWorker extends Worker {

    public MergeAudiosWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String input1 = getInputData().getString("input_1");
        // A missing volume key defaults to 1, which leaves that input's level unchanged. Locale.US
        // keeps a dot as the decimal mark, so 0.5 is written as "volume=0.50" whatever the device
        // language is.
        float volume1 = getInputData().getFloat("input_1_volume", 1f);
        String input2 = getInputData().getString("input_2");
        float volume2 = getInputData().getFloat("input_2_volume", 1f);
        String output = getInputData().getString("output");
        int rc;
        // With no second input, only the first file is re-encoded at its own volume, and -vn drops
        // any video stream it has.
        if (input2 == null) {
            rc = FFmpeg.execute("-i", input1, "-vn", "-af", String.format(Locale.US, "volume=%.2f", volume1),
                    "-c:a", "aac", output);
        } else {
            // Each input is scaled by its own volume before amix joins the two. duration=longest
            // makes the mix as long as the longer input. normalize=0 stops amix from dividing the
            // levels by the number of inputs.
            String filter = String.format(Locale.US,
                    "[0:a]volume=%.2f[a0];[1:a]volume=%.2f[a1];[a0][a1]amix=inputs=2:duration=longest:normalize=0", volume1, volume2);
            rc = FFmpeg.execute("-i", input1, "-i", input2, "-filter_complex", filter, "-c:a", "aac", output);
        }
        return rc == FFmpeg.RETURN_CODE_SUCCESS ? Result.success() : Result.failure();
    }
}
