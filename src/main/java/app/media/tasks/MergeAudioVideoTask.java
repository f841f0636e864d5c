/*
 * Joins audio read from a URI string with the video track of videoFile into outputFile, making the
 * audio as long as the video. b() measures both durations in milliseconds and gives the il.e_2.b_2
 * builder trimmed or padded audio pieces plus the video file. It also attaches a
 * MergeAudioVideoCallback and a pl.b_2 built from fixed settings before calling builder.b(). b()
 * returns null, so the completer is finished only through the callback.
 */
package app.media.tasks;

import android.content.Context;
import android.net.Uri;

import utils.ImageUtils;

import com.smile.android.workers.MergeAudioVideoWorker2;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class MergeAudioVideoTask implements u.b_2.c_2 {
    public final MergeAudioVideoWorker2 worker;
    public final File videoFile;
    public final String audioUri;
    public final File outputFile;

    public MergeAudioVideoTask(MergeAudioVideoWorker2 worker, File videoFile, String audioUri, File outputFile) {
        this.worker = worker;
        this.videoFile = videoFile;
        this.audioUri = audioUri;
        this.outputFile = outputFile;
    }

    @Override
    public final Object b(u.b_2.a_2 completer) {
        MergeAudioVideoWorker2 worker = this.worker;
        File videoFile = this.videoFile;
        String audioUri = this.audioUri;
        File outputFile = this.outputFile;

        Context context = worker.getApplicationContext();
        ol.c_2 audioSrc = ImageUtils.createDataSource(context, audioUri);

        String outputPath = outputFile.getAbsolutePath();
        fi.a_2 ignored = il.c_2.b;
        il.e_2.b_2 builder = new il.e_2.b_2(outputPath);
        // The audio duration is read as microseconds and truncated to milliseconds, the unit it is
        // compared against videoDuration in.
        long duration = TimeUnit.MICROSECONDS.toMillis(((ol.e_2) audioSrc).a());
        long videoDuration = ImageUtils.getVideoDuration(worker.getApplicationContext(), Uri.fromFile(videoFile));
        // Cut the audio to the video length, or pad it with silence up to that length
        if (duration > videoDuration) {
            // Example: 12,000 ms of audio against an 8,000 ms video keeps the audio from 0 to
            // 8,000,000 µs.
            builder.a(jl.e_2.AUDIO, new ol.b_2(audioSrc, 0, TimeUnit.MILLISECONDS.toMicros(videoDuration)));
        } else {
            // Example: 5,000 ms of audio against 8,000 ms of video adds the whole audio, then a
            // 3,000,000 µs piece. Equal lengths also land here, with a 0 µs piece.
            builder.a(jl.e_2.AUDIO, audioSrc);
            builder.a(jl.e_2.AUDIO, new ol.a_2(TimeUnit.MILLISECONDS.toMicros(videoDuration-duration)));
        }

        builder.a(jl.e_2.VIDEO, new ol.g_2(videoFile.getAbsolutePath()));
        builder.d = new MergeAudioVideoCallback(worker, completer, videoFile, outputFile);

        ql.d_2 resolution = new ql.d_2();
        ql.c_2 frameRation = new ql.c_2();
        frameRation.a.add(resolution);

        Object frameRate = pl.b_2.b;
        pl.b_2.b_3 builderFrameRate = new pl.b_2.b_3(null);
        builderFrameRate.a = frameRation;
        builderFrameRate.c = 30;
        builderFrameRate.b = Long.MIN_VALUE;
        builderFrameRate.d = 3.0f;
        // "video/avc" is the Android MIME type for H.264.
        builderFrameRate.e = "video/avc";

        pl.b_2 frameRateBuilder = new pl.b_2(builderFrameRate);

        builder.g = frameRateBuilder;

        builder.b();

        return null;
    }
}
