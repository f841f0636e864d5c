/*
 * Downloads the file at the input "url" into the input "output" path, e.g. a song's audio before
 * it is previewed or recorded with.
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * As a Worker, doWork runs synchronously on WorkManager's background thread, so the blocking
 * network call is allowed here.
 */
public class FileDownloadWorker extends Worker {

    public FileDownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String url = getInputData().getString("url");
        File output = new File(getInputData().getString("output"));
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the connection, on every path out.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx reply fails without the output file ever being opened.
            if (!response.isSuccessful() || response.body() == null) {
                return Result.failure();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, which ends the loop; copying in 8192-byte
                // chunks keeps the file out of memory.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            // Success is returned only after the inner try has closed both streams.
            return Result.success();
        } catch (Exception e) {
            // Deleting here keeps a partly written file from being taken for a finished download.
            output.delete();
            return Result.failure();
        }
    }
}
