/*
 * One adapter class serves several callback roles, and each role casts the stored adapterSelector
 * to the type it needs. It copies edited text into an EditProfileFragment, starts a video trim job
 * for a VideoTrimmerWorker3, submits paged items to a MessagesFragment adapter's differ, and swaps
 * an ad view into a banner container. The object must be built with a selector whose type matches
 * the role it is registered for, otherwise the first cast throws ClassCastException.
 */
package app.drm;

import android.media.MediaFormat;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import ads.BannerAd;
import app.encoder.BasicVideoEncoder;
import app.futures.FutureBridge;
import app.media.tasks.VideoTrimmerCallback;
import app.pagedlist.PagedItems;
import app.playerutil.ValueConsumer;
import app.reactive.EventConsumer;
import app.resize.NoOpResizer;
import app.resize.ResizerChain;
import app.source.InputSource;
import app.source.TrimmedSource;
import app.text.TextChangeEvent;
import app.transcode.Trimmer;
import app.utils.MediaSources;

import com.smile.android.R;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.MessagesFragment;
import com.smile.android.workers.VideoTrimmerWorker3;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DispatchAdapter implements ValueConsumer, EventConsumer, Observer, BannerAd.BannerListener,
        FutureBridge.Attacher {
    public final int mode;
    public final Object adapterSelector;

    public DispatchAdapter(Object adapterSelector, int mode) {
        this.mode = mode;
        this.adapterSelector = adapterSelector;
    }

    /**
     * A null editable sets the profile text to null instead of throwing; otherwise its string form
     * is copied.
     */
    @Override
    public void accept(Object editable) {
        ((EditProfileFragment) adapterSelector).form.phone = ((TextChangeEvent) editable).editable == null ? null :
                ((TextChangeEvent) editable).editable.toString();
    }

    @Override
    public Object attach(FutureBridge.Completion trimmerCallback) {

        // The trim job's paths and time window come from the worker's input data. A missing input
        // or output key throws NullPointerException at requireNonNull, while a missing start or
        // end defaults to 0 ms.
        VideoTrimmerWorker3 trimmerWorker = (VideoTrimmerWorker3) adapterSelector;
        File sourceFile = new File(Objects.requireNonNull(
                trimmerWorker.getInputData().getString("input")));
        File destinationFile = new File(Objects.requireNonNull(
                trimmerWorker.getInputData().getString("output")));
        long trimStart = trimmerWorker.getInputData().getLong("start", 0L);
        long trimEnd = trimmerWorker.getInputData().getLong("end", 0L);

        Trimmer.Builder taskBuilder = new Trimmer.Builder(destinationFile.getAbsolutePath());

        final InputSource videoSource = MediaSources.open(trimmerWorker.getApplicationContext(),
                sourceFile.getAbsolutePath());
        // Start and end are stored in milliseconds but the source takes microseconds, so 1500 ms
        // becomes 1,500,000.
        final TrimmedSource timeline = new TrimmedSource(videoSource,
                TimeUnit.MILLISECONDS.toMicros(trimStart),
                TimeUnit.MILLISECONDS.toMicros(trimEnd));

        // Add tracks
        taskBuilder.videoSources.add(timeline);
        // The same trimmed source feeds both video and audio, which keeps the two tracks cut to
        // one window.
        taskBuilder.audioSources.add(timeline);
        // The completion is handed only to this listener, so the job's outcome can reach the
        // bridge only through it.
        taskBuilder.listener =
                new VideoTrimmerCallback(trimmerWorker, trimmerCallback, sourceFile, destinationFile);
        NoOpResizer resizer = new NoOpResizer();
        ResizerChain resizerChain = new ResizerChain();
        resizerChain.resizers.add(resizer);
        BasicVideoEncoder.Builder encoderBuilder = new BasicVideoEncoder.Builder(null);
        encoderBuilder.resizer = resizerChain;
        // Frame rate 30 and key frame interval 3.0 are fixed for every trim; only the files and
        // the source window vary per job.
        encoderBuilder.frameRate = 30;
        encoderBuilder.bitRate = Long.MIN_VALUE;
        encoderBuilder.keyFrameInterval = 3.0F;
        encoderBuilder.mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        taskBuilder.videoStrategy = new BasicVideoEncoder(encoderBuilder);
        // Every builder field is set before start(), and nothing touches the builder afterwards.
        taskBuilder.start();
        // The return value is always null, so the trim result is never carried by it.
        return null;
    }

    /**
     * Each observed value is cast to PagedItems and submitted to the message list adapter's differ
     * on every change.
     */
    @Override
    public void onChanged(Object clip) {
        ((MessagesFragment.MessagesAdapter) adapterSelector).differ.submit((PagedItems) clip);
    }

    @Override
    public void onBannerLoaded(View ad) {
        // Here the selector must be a View that contains an R.id.banner LinearLayout. Removing the
        // old children first leaves the new ad as the container's only child.
        LinearLayout bannerLayout = ((View) adapterSelector).findViewById(R.id.banner);
        bannerLayout.removeAllViews();
        bannerLayout.addView(ad);
    }
}
