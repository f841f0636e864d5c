/*
 * Duet export: from a clip page that allows duets, the duet recorder records beside the clip's
 * video and exports both side by side (DuetWorker), shared or opened for publishing.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.smile.android.activities.DuetRecorderActivity;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.UploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import storage.Prefs;

@RunWith(RobolectricTestRunner.class)
public class DuetTest {

    static String size(String path) throws Exception {
        return MediaTest.run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height", "-of", "csv=p=0", path).trim();
    }

    /** The mean volume (dB) of the file's audio around a frequency (Hz). */
    static double tone(String path, int frequency) throws Exception {
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+)").matcher(MediaTest.run("ffmpeg", "-i", path, "-af",
                "bandpass=f=" + frequency + ":width_type=q:w=20,volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    static DuetRecorderActivity record(ActivityController<DuetRecorderActivity> controller, int seconds) {
        DuetRecorderActivity activity = controller.setup().get();
        activity.findViewById(R.id.record).performClick();
        assertTrue(activity.videoView.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        activity.findViewById(R.id.record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void duetRecordsBesideTheClipAndExportsBothSideBySide() throws Exception {
        TestApp.workManager();
        String token = TestApp.server().login(1);
        Prefs.putString("server_token", token);
        Prefs.putLong("promotions_seen_until", Long.MAX_VALUE / 2);
        // The clip runs at 25 fps, the camera records at 30.
        File source = MediaTest.make("source.mp4", "testsrc=duration=3:size=160x240:rate=25", "sine=frequency=880:duration=3");
        int clip = FeedTest.call("clips", token, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("duet", "1")
                .addFormDataPart("video", "video.mp4", RequestBody.create(source, MediaType.get("video/mp4"))).build())
                .path("data").path("id").asInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The clip allows duets: its video is downloaded, then the recorder opens beside it.
        View duet = FeedTest.page(main, clip).requireView().findViewById(R.id.duet);
        assertEquals(View.VISIBLE, duet.getVisibility());
        duet.performClick();
        MediaTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DuetRecorderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(size(source.getPath()), size(intent.getData().getPath()));

        // Two seconds recorded, shared: the chooser gets the exported file.
        ActivityController<DuetRecorderActivity> controller = Robolectric.buildActivity(DuetRecorderActivity.class, intent);
        DuetRecorderActivity activity = record(controller, 2);
        activity.findViewById(R.id.share).performClick();
        MediaTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("480,240", size(MediaTest.received(send.getParcelableExtra(Intent.EXTRA_STREAM))));

        // Done: both side by side at the clip's height, as long as the recording, opened for publishing.
        activity.findViewById(R.id.done).performClick();
        MediaTest.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        boolean filters = activity.getResources().getBoolean(R.bool.filters_enabled);
        assertEquals((filters ? FilterActivity.class : UploadActivity.class).getName(), next.getComponent().getClassName());
        String output = next.getStringExtra("video");
        assertEquals("h264,video;aac,audio", MediaTest.streams(output));
        assertEquals("480,240", size(output));
        assertEquals(2.0, MediaTest.duration(output), 0.15);
        // The recording's tone (440 Hz) and the clip's (880 Hz) are both in the mix.
        assertTrue(tone(output, 440) > -35 && tone(output, 880) > -35);
        controller.destroy();
        assertTrue(new File(activity.recordedPath).exists());

        // A recording that is not exported goes when the recorder closes.
        ActivityController<DuetRecorderActivity> again = Robolectric.buildActivity(DuetRecorderActivity.class, intent);
        DuetRecorderActivity closed = record(again, 1);
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
        again.destroy();
        assertFalse(new File(closed.recordedPath).exists());
    }
}
