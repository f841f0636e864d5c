/*
 * Produces an audio file from inputFile shifted in time by delayMillis while keeping the source
 * length. b() reads the source duration, gives the il.e_2.b_2 builder one or two audio pieces
 * depending on the sign of the delay, and attaches a DelayAudioCallback that holds the completer
 * and both files. It then calls builder.b() and returns null, so the outcome reaches the completer
 * only through the callback.
 */
package app.media.tasks;

import android.content.Context;

import utils.ImageUtils;

import com.smile.android.workers.DelayAudioWorker;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DelayAudioTask implements u.b_2.c_2 {
    public final DelayAudioWorker worker;
    public final File inputFile;
    public final long delayMillis;
    public final File outputFile;

    public DelayAudioTask(DelayAudioWorker worker, File inputFile, long delayMillis, File outputFile) {
        this.worker = worker;
        this.inputFile = inputFile;
        this.delayMillis = delayMillis;
        this.outputFile = outputFile;
    }

    @Override
    public final Object b(u.b_2.a_2 completer) {
        DelayAudioWorker worker = this.worker;
        File inputFile = this.inputFile;
        long delayMillis = this.delayMillis;
        File outputFile = this.outputFile;
        Objects.requireNonNull(worker);
        String absolutePath = outputFile.getAbsolutePath();
        fi.a_2 ignored = il.c_2.b;
        il.e_2.b_2 builder = new il.e_2.b_2(absolutePath);
        Context context = worker.getApplicationContext();
        String inputPath = inputFile.getAbsolutePath();
        ol.c_2 source = ImageUtils.createDataSource(context, inputPath);

        // The source duration is read as microseconds and truncated to whole milliseconds; all
        // later arithmetic is in ms and is converted back to µs per piece.
        long srcDuration = TimeUnit.MICROSECONDS.toMillis(((ol.e_2) source).a());
        // A positive delay puts silence before the shortened audio; a negative one cuts the start and pads silence at the end
        if (delayMillis > 0) {
            // Example: with a 10,000 ms source and delayMillis 1500, this piece is 1,500,000 µs
            // and the next reads 0 to 8,500,000 µs, so the total is still 10,000 ms.
            builder.a(jl.e_2.AUDIO, new ol.a_2(TimeUnit.MILLISECONDS.toMicros(delayMillis)));
            builder.a(jl.e_2.AUDIO, new ol.b_2(source, 0, TimeUnit.MILLISECONDS.toMicros(srcDuration-delayMillis)));
        } else if (delayMillis < 0) {
            // Example: with delayMillis -2000 and a 10,000 ms source, Math.abs gives 2000, so the
            // source is read from 2,000,000 to 10,000,000 µs and a 2,000,000 µs piece follows.
            builder.a(jl.e_2.AUDIO, new ol.b_2(source, TimeUnit.MILLISECONDS.toMicros(Math.abs(delayMillis)), TimeUnit.MILLISECONDS.toMicros(srcDuration)));
            builder.a(jl.e_2.AUDIO, new ol.a_2(TimeUnit.MILLISECONDS.toMicros(Math.abs(delayMillis))));
        } else {
            // A zero delay adds the untouched source as the only audio piece.
            builder.a(jl.e_2.AUDIO, source);
        }

        builder.d = new DelayAudioCallback(worker, completer, inputFile, outputFile);
        builder.b();

        return null;
    }
}
