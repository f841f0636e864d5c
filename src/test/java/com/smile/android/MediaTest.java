/*
 * Recording and media processing: the recorder, the audio mix screen and
 * the media workers, run through WorkManager on small files made with ffmpeg and checked with ffprobe.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.slider.Slider;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.smile.android.activities.AdjustAudioActivity;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.activities.StickerPickerActivity;
import com.smile.android.data.models.Song;
import com.smile.android.data.models.Sticker;
import com.smile.android.workers.DelayAudioWorker;
import com.smile.android.workers.VideoFilterWorker;
import com.smile.android.workers.VideoSpeedWorker;
import com.smile.android.workers.VideoTrimmerWorker3;
import com.smile.android.workers.WatermarkWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui2.AdjustAudioFragment;

/**
 * Media is made on the machine running the tests, with ffmpeg and ffprobe on the PATH; each test
 * checks the results through those same tools and not through Android APIs.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /** Runs a program and gives its output (stdout and stderr). */
    static String run(String... command) throws Exception {
        // stderr is merged into stdout because ffmpeg prints the silencedetect, volumedetect and
        // metadata reports there.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            // The whole output is read before waitFor, so a process that fills its pipe cannot
            // block while the test waits for it to exit.
            in.transferTo(out);
        }
        process.waitFor();
        return out.toString();
    }

    /** A file in the app's cache made by ffmpeg from lavfi sources (e.g. testsrc, sine). */
    static File make(String name, String... sources) throws Exception {
        return make(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), sources);
    }

    static File make(File file, String... sources) throws Exception {
        // -y overwrites a file left by an earlier test, and error-level logging keeps the captured
        // output small.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        for (String source : sources) {
            // Each source becomes its own lavfi input, so a video source and an audio source give
            // one file with both streams.
            command.addAll(Arrays.asList("-f", "lavfi", "-i", source));
        }
        // -shortest ends the file with its shortest input, and yuv420p gives a pixel format that
        // H.264 players accept; the container comes from the file's extension.
        command.addAll(Arrays.asList("-shortest", "-pix_fmt", "yuv420p", file.getAbsolutePath()));
        run(command.toArray(new String[0]));
        return file;
    }

    /** The file's duration in seconds. */
    static double duration(String path) throws Exception {
        // csv=p=0 prints only the value, such as 3.000000 and a newline; output that is not a
        // number throws NumberFormatException.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim());
    }

    /** The file's streams, e.g. "h264,video;aac,audio". */
    static String streams(String path) throws Exception {
        // ffprobe prints one line per stream in stream order, such as h264,video, and the newlines
        // become semicolons.
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,codec_type", "-of", "csv=p=0", path)
                .trim().replace('\n', ';');
    }

    /** Where the first stretch of silence in the file's audio starts or ends (seconds), -1 for none. */
    static double silence(String path, String edge) throws Exception {
        // A stretch counts as silence when it stays below -50 dB for at least 0.3 s; only the
        // first match is used, and the output goes to a null muxer.
        Matcher m = Pattern.compile("silence_" + edge + ": ([0-9.]+)").matcher(
                run("ffmpeg", "-i", path, "-af", "silencedetect=noise=-50dB:d=0.3", "-f", "null", "-"));
        return m.find() ? Double.parseDouble(m.group(1)) : -1;
    }

    /** The mean volume (dB) of the file's audio from 1.5 s on for a second. */
    static double loudness(String path) throws Exception {
        // -ss and -t before -i limit the input read to 1.5 s through 2.5 s, which skips any fade
        // at the start.
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+)").matcher(
                run("ffmpeg", "-ss", "1.5", "-t", "1", "-i", path, "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Runs a worker through WorkManager as the app queues it; gives its end state. */
    static WorkInfo.State work(Class<? extends ListenableWorker> worker, Data input) throws Exception {
        // Each call queues a new request, so the same worker can run twice in one test with
        // different input.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setInputData(input).build();
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        manager.enqueue(request);
        // Finished covers succeeded, failed and cancelled alike, so callers assert which one it
        // was.
        await(() -> state(manager, request).isFinished());
        return state(manager, request);
    }

    static WorkInfo.State state(WorkManager manager, OneTimeWorkRequest request) {
        try {
            // get() blocks on WorkManager's future; its checked exceptions become an
            // AssertionError, so the polling lambda can call this method.
            return manager.getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The average luma (Y) or saturation (SAT) of a region of the first frame, e.g. "crop=16:16:0:ih-16". */
    static double signal(String path, String region, String key) throws Exception {
        // The region is a filter placed ahead of signalstats, for example a crop or null for the
        // whole frame, and only the first frame is analysed; the key Y reads YAVG and SAT reads
        // SATAVG.
        Matcher m = Pattern.compile("signalstats\\." + key + "AVG=([0-9.]+)").matcher(run("ffmpeg", "-i", path, "-vf",
                region + ",signalstats,metadata=print", "-frames:v", "1", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Copies a shared video as the receiving app reads it: through the app's provider, never as its file. */
    static String received(Uri uri) throws Exception {
        // Only a content URI is accepted, so the copy is read through the content resolver and
        // never as a path.
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        File copy = File.createTempFile("received", ".mp4");
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return copy.getPath();
    }

    /** Waits for media work, which takes longer than a server reply. */
    static void await(java.util.function.BooleanSupplier condition) throws Exception {
        // Up to five rounds of TestApp.await run with their timeouts swallowed, then one last
        // round that throws, which allows up to six times the usual wait.
        for (int i = 0; i < 5 && !condition.getAsBoolean(); i++) {
            try {
                TestApp.await(condition);
            } catch (AssertionError notYet) {
                // waits on
            }
        }
        TestApp.await(condition);
    }

    @Before
    public void devices() throws Exception {
        // Before each test, WorkManager is set up so that the workers queued by screens and by
        // work() can run.
        TestApp.workManager();
        // The media players' device: every file plays for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void adjustAudioDelaysMixesAndMergesTheTracks() throws Exception {
        // The video carries a stereo 440 Hz tone and the song an 880 Hz tone, each 3 s long, so
        // the mix can be told apart from either.
        File video = make("video.mp4", "testsrc=duration=3:size=320x240:rate=30", "sine=frequency=440:duration=3,aformat=channel_layouts=stereo");
        File song = make("song.m4a", "sine=frequency=880:duration=3");
        // The original video's loudness is measured first, so the mix can be compared with it at
        // the end.
        double loudness = loudness(video.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustAudioActivity.class)
                .putExtra("video", video.getAbsolutePath()).putExtra("song", song.getAbsolutePath()).putExtra("song_id", 7);
        AdjustAudioActivity activity = Robolectric.buildActivity(AdjustAudioActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // ViewPager2 tags its page fragments f plus the position, so f0 is the video's track and
        // f1 the song's.
        await(() -> pager.getAdapter() != null && activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        assertEquals(2, pager.getAdapter().getItemCount());
        // The second page is selected so that its fragment is created and can be reached.
        pager.setCurrentItem(1, false);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        // The video's sound starts a second late; the song is muted.
        Fragment videoTrack = activity.getSupportFragmentManager().findFragmentByTag("f0");
        ((AdjustAudioFragment) videoTrack).viewModel.delay.setValue(3500f);
        ((AdjustAudioFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).viewModel.volume.setValue(0f);
        // The header button runs the mix and finishes the screen once the result is handed on.
        activity.findViewById(R.id.header_more).performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("song_id", 0));
        String output = next.getStringExtra("video");
        assertEquals("h264,video;aac,audio", streams(output));
        assertEquals(3.0, duration(output), 0.15);
        // The first silence in the mix ends at about 1.0 s, which is where the video's sound comes
        // in.
        assertEquals(1.0, silence(output, "end"), 0.1);
        // At full volume the video's sound keeps its loudness in the mix.
        assertEquals(loudness, loudness(output), 1);
    }

    @Test
    public void recorderRecordsSegmentsAtTheirSpeedAndMergesThem() throws Exception {
        Song song = new Song();
        song.id = 5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderActivity.class)
                .putExtra("audio", Uri.fromFile(make("song.m4a", "sine=frequency=880:duration=9"))).putExtra("song", song);
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();
        Facing facing = activity.cameraView.getFacing();
        activity.findViewById(R.id.flip).performClick();
        assertEquals(facing == Facing.BACK ? Facing.FRONT : Facing.BACK, activity.cameraView.getFacing());

        // The filters show on a snapshot of the camera; one picked applies to it.
        activity.findViewById(R.id.filter).performClick();
        RecyclerView filters = activity.findViewById(R.id.filters);
        // The filter list fills in after the snapshot is taken, so the test waits for the list to
        // be visible and to have more than one item.
        await(() -> filters.getVisibility() == View.VISIBLE && filters.getChildCount() > 1);
        filters.getChildAt(1).performClick();
        // The second item in the list is a brightness filter set to 1.2.
        assertEquals(1.2f, ((BrightnessFilter) activity.cameraView.getFilter()).getBrightness(), 0.01f);

        // A sticker picked goes on the layer over the camera.
        activity.findViewById(R.id.sticker).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        Sticker sticker = new Sticker();
        sticker.image = new File(activity.getCacheDir(), "sticker.png").getAbsolutePath();
        // A solid red 40x40 PNG is written to the sticker's path, so the red can be found on the
        // layer.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:size=40x40", "-frames:v", "1", sticker.image);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("sticker", sticker));
        View layer = activity.findViewById(R.id.stickers);
        // The bitmap is made once and redrawn on each poll until the sticker shows at the centre
        // of the layer.
        Bitmap drawn = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        await(() -> {
            layer.draw(new Canvas(drawn));
            int middle = drawn.getPixel(layer.getWidth() / 2, layer.getHeight() / 2);
            return Color.red(middle) > 240 && Color.green(middle) < 16;
        });

        // A first segment at 2x: recorded for two seconds, kept as one.
        activity.findViewById(R.id.speed).performClick();
        ((RadioButton) activity.findViewById(R.id.speed2x)).setChecked(true);
        activity.findViewById(R.id.record).performClick();
        // The song plays only while recording, so it stops on the second click.
        assertTrue(activity.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.record).performClick();
        assertTrue(!activity.mediaPlayer.isPlaying());
        await(() -> activity.recording.segments.size() == 1);
        // Two seconds recorded at 2x are kept as a single 1000 ms segment, because 2000 / 2 =
        // 1000.
        assertEquals(1000, activity.recording.segments.get(0).duration);
        activity.findViewById(R.id.song).performClick();
        // Once a segment exists, the song can no longer be changed, and a toast says so.
        assertEquals(activity.getString(R.string.message_song_change), ShadowToast.getTextOfLatestToast());

        // A second one at 1x after the countdown, for the two seconds set on the timer.
        ((RadioButton) activity.findViewById(R.id.speed1x)).setChecked(true);
        activity.findViewById(R.id.timer).performClick();
        ((Slider) activity.findViewById(R.id.selection)).setValue(2000);
        activity.findViewById(R.id.start).performClick();
        // 2.5 s after start the count shows 2; 2.6 s later the countdown has gone and a 2 s
        // segment has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("2", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.GONE, activity.findViewById(R.id.countdown).getVisibility());
        await(() -> activity.recording.segments.size() == 2);
        // The first segment's path is kept, so the test can check that merging deleted it.
        String first = activity.recording.segments.get(0).path;

        activity.findViewById(R.id.done).performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("song_id", 0));
        String output = next.getStringExtra("video");
        assertEquals("h264,video;aac,audio", streams(output));
        // The merge is about 3 s long: the 1 s segment plus the 2 s segment.
        assertEquals(3.0, duration(output), 0.2);
        assertTrue(!new File(first).exists());
    }

    @Test
    public void trimmerWorkerCutsTheWindow() throws Exception {
        File input = make("trim.mp4", "testsrc=duration=3:size=320x240:rate=30", "sine=duration=3");
        File output = new File(input.getParent(), "trimmed.mp4");
        assertEquals(WorkInfo.State.SUCCEEDED, work(VideoTrimmerWorker3.class, new Data.Builder().putString("input", input.getAbsolutePath())
                .putString("output", output.getAbsolutePath()).putLong("start", 500).putLong("end", 2000).build()));
        assertEquals("h264,video;aac,audio", streams(output.getAbsolutePath()));
        assertEquals(1.5, duration(output.getAbsolutePath()), 0.1);
    }

    @Test
    public void filterWorkerScalesDownAndFilters() throws Exception {
        File input = make("color.mp4", "testsrc=duration=1:size=1280x720:rate=30");
        File output = new File(input.getParent(), "filtered.mp4");
        assertEquals(WorkInfo.State.SUCCEEDED, work(VideoFilterWorker.class, new Data.Builder().putString("input", input.getAbsolutePath())
                .putString("output", output.getAbsolutePath()).putString("filter", "GRAYSCALE").build()));
        // A 1280x720 input comes out at 960x540.
        assertEquals("960,540", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv=p=0", output.getAbsolutePath()).trim());
        assertTrue(signal(input.getAbsolutePath(), "null", "SAT") > 20);
        // The testsrc pattern is colourful, with a saturation above 20, while grayscale output has
        // a saturation of about 0.
        assertEquals(0, signal(output.getAbsolutePath(), "null", "SAT"), 2);
        // A name that is no filter fails the work.
        assertEquals(WorkInfo.State.FAILED, work(VideoFilterWorker.class, new Data.Builder().putString("input", input.getAbsolutePath())
                .putString("output", output.getAbsolutePath()).putString("filter", "BLUR").build()));
    }

    @Test
    public void speedWorkerPlaysTheVideoFaster() throws Exception {
        File input = make("slow.mp4", "testsrc=duration=2:size=320x240:rate=30", "sine=duration=2");
        File output = new File(input.getParent(), "fast.mp4");
        assertEquals(WorkInfo.State.SUCCEEDED, work(VideoSpeedWorker.class, new Data.Builder().putString("input", input.getAbsolutePath())
                .putString("output", output.getAbsolutePath()).putFloat("speed", 2f).build()));
        assertEquals("h264,video;aac,audio", streams(output.getAbsolutePath()));
        assertEquals(1.0, duration(output.getAbsolutePath()), 0.1);
        assertTrue(!input.exists());
    }

    @Test
    public void watermarkWorkerStampsTheLogo() throws Exception {
        File input = make("plain.mp4", "color=c=black:duration=1:size=320x240:rate=30", "sine=duration=1");
        File output = new File(input.getParent(), "stamped.mp4");
        // A 48x24 patch 8 px from the left edge and 32 px from the bottom, which is black before
        // the stamp.
        String corner = "crop=48:24:8:ih-32";
        assertEquals(0, signal(input.getAbsolutePath(), corner, "Y"), 20);
        assertEquals(WorkInfo.State.SUCCEEDED, work(WatermarkWorker.class, new Data.Builder().putString("input", input.getAbsolutePath())
                .putString("output", output.getAbsolutePath()).putString("username", "ann").build()));
        assertEquals("h264,video;aac,audio", streams(output.getAbsolutePath()));
        assertEquals(1.0, duration(output.getAbsolutePath()), 0.1);
        // The logo shows in the bottom left corner (watermark_position 0).
        assertTrue(signal(output.getAbsolutePath(), corner, "Y") > 40);
        assertTrue(!input.exists());
    }

    @Test
    public void negativeDelayCutsTheStartAndPadsTheEnd() throws Exception {
        // The tone is silent for its first second and plays 440 Hz until 3 s; the commas are
        // escaped so that lavfi reads them as part of the expression.
        File input = make("late.m4a", "aevalsrc=if(gt(t\\,1)\\,sin(2*PI*440*t)\\,0):d=3");
        File output = new File(input.getParent(), "early.m4a");
        assertEquals(WorkInfo.State.SUCCEEDED, work(DelayAudioWorker.class, new Data.Builder().putString("audio", input.getAbsolutePath())
                .putLong("delay", -1000).putString("output", output.getAbsolutePath()).build()));
        assertEquals(3.0, duration(output.getAbsolutePath()), 0.15);
        assertEquals(2.0, silence(output.getAbsolutePath(), "start"), 0.1);
        assertTrue(!input.exists());
    }

    @Test
    public void recorderAsksBeforeDiscardingSegments() throws Exception {
        // The recorder is started with no song, and a one-second recording leaves one segment
        // behind.
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        activity.findViewById(R.id.record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.recording.segments.size());
        // With a segment recorded, close shows a confirm dialog instead of finishing, and only its
        // positive button discards the segment and finishes.
        activity.findViewById(R.id.close).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(!activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
