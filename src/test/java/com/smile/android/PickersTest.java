/*
 * The sticker picker (sections in a pager, a paged grid per section) and the song picker
 * (query, section chips, download and preview, a local file), run against the stand-in API server's
 * seeded stickers and songs; each hands its choice back to the screen that opened it.
 */
package com.smile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.activities.StickerPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import audio.AudioPlayer;

import server.ApiServer;

/**
 * Robolectric runs each test on a simulated Android framework inside the JVM, so activities are
 * built, clicked and given results without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * Assigned afresh before each test; the song test changes a row of its songs table directly
     * through it.
     */
    ApiServer server;

    @Before
    public void start() throws Exception {
        server = TestApp.server();
    }

    /** The rows a list shows, by the text of the view with the given id in each. */
    static List<String> texts(RecyclerView list, int id) {
        // Reads only the children the RecyclerView has created, in child order, so rows it has not
        // bound are not listed; an empty list just keeps the callers' await conditions false until
        // rows appear.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void stickerPickerReturnsTheTappedStickerOfASectionToTheRecorder() throws Exception {
        // setup() runs create, start and resume and makes the activity visible, so its views exist
        // before the click.
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        recorder.findViewById(R.id.sticker).performClick();
        // Consumes the recorder's pending start, giving both the intent and the request code the
        // picker is launched with.
        ShadowActivity.IntentForResult started = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(60608, started.requestCode);
        // The picker is built from the very intent the recorder started, so any extras the
        // recorder set reach it.
        StickerPickerActivity picker = Robolectric.buildActivity(StickerPickerActivity.class, started.intent).setup().get();
        ViewPager2 pager = picker.findViewById(R.id.pager);
        // Sections arrive asynchronously, so the adapter is checked only once it is set; the
        // seeded data yields two sections, one page each.
        TestApp.await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getItemCount());

        // Each page holds its own section's stickers: the second one, Animals, only the cat.
        pager.setCurrentItem(1, false);
        // A one-slot array lets the lambda, which may only capture effectively final locals, hand
        // the found grid out.
        RecyclerView[] stickers = new RecyclerView[1];
        TestApp.await(() -> {
            // The page fragment is looked up by the tag "f1", which FragmentStateAdapter gives the
            // page with item id 1; the fragment is null until the pager creates it, and its view
            // is null until inflated.
            Fragment page = picker.getSupportFragmentManager().findFragmentByTag("f1");
            stickers[0] = page == null || page.getView() == null ? null : page.requireView().findViewById(R.id.stickers);
            // Waits for stickers to be bound into the grid, not just for the grid to exist.
            return stickers[0] != null && stickers[0].getChildCount() > 0;
        });
        assertEquals(1, stickers[0].getChildCount());
        stickers[0].getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // Separately built activities do not pass results to each other here, so the picker's
        // result code and intent are delivered to the recorder by hand under its original request.
        shadowOf(recorder).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Sticker 20 is the one shown on the Animals page; the recorder keeps the returned sticker
        // on its recording.
        assertEquals(20, recorder.recording.sticker.id);
    }

    /** A sine tone of the given seconds, made with ffmpeg. */
    static File tone(String name, int seconds) throws Exception {
        // The tone goes into the app's cache dir under the given name; -y overwrites a file left
        // from an earlier run, the lavfi sine source makes a 440 Hz tone of the given length, and
        // the output format follows the file's extension.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, file.getAbsolutePath()).inheritIO().start();
        // A nonzero exit status fails the test here, before the file is used.
        assertEquals(0, ffmpeg.waitFor());
        return file;
    }

    @Test
    public void songPickerSearchesFiltersPreviewsAndReturnsTheSongToTheRecorder() throws Exception {
        // Three seconds, matching the 3000 ms that the media info provider reports below.
        File audio = tone("night-drive.m4a", 3);
        // Song 5's audio field is pointed at the served tone, so downloading that song fetches
        // exactly this file.
        for (ObjectNode song : server.table("songs")) {
            if (song.path("id").asInt() == 5) {
                song.put("audio", server.serve(audio));
            }
        }
        TestApp.workManager();
        // The device's player reads the 3 s file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        recorder.findViewById(R.id.song).performClick();
        ShadowActivity.IntentForResult started = shadowOf(recorder).getNextStartedActivityForResult();
        // The song button starts its picker with request 60606, distinct from the 60608 the
        // sticker button uses.
        assertEquals(60606, started.requestCode);
        SongPickerActivity picker = Robolectric.buildActivity(SongPickerActivity.class, started.intent).setup().get();
        RecyclerView songs = picker.findViewById(R.id.songs);
        RecyclerView sections = picker.findViewById(R.id.sections);
        // Both lists load from the server; the condition holds only once two songs and two section
        // chips show, in that order.
        TestApp.await(() -> texts(songs, R.id.title).equals(Arrays.asList("Sunny Day", "Night Drive"))
                && texts(sections, R.id.chip).equals(Arrays.asList("Pop", "Rock")));

        // A query narrows the list once typing settles; a section chip filters it.
        EditText query = ((TextInputLayout) picker.findViewById(R.id.q)).getEditText();
        // The lowercase query still matches "Sunny Day", so matching ignores case.
        query.setText("sunny");
        TestApp.await(() -> texts(songs, R.id.title).equals(Collections.singletonList("Sunny Day")));
        // An empty query brings both songs back.
        query.setText("");
        TestApp.await(() -> texts(songs, R.id.title).size() == 2);
        // The second chip is Rock, per the order checked above.
        View rock = sections.getChildAt(1).findViewById(R.id.chip);
        rock.performClick();
        TestApp.await(() -> texts(songs, R.id.title).equals(Collections.singletonList("Night Drive")));
        // A second tap on the same chip clears the filter and a third sets it again, so each tap
        // toggles it.
        rock.performClick();
        TestApp.await(() -> texts(songs, R.id.title).size() == 2);
        rock.performClick();
        TestApp.await(() -> texts(songs, R.id.title).equals(Collections.singletonList("Night Drive")));

        // A tapped song downloads and opens in the preview sheet, where it plays.
        songs.getChildAt(0).performClick();
        View sheet = picker.findViewById(R.id.song_preview_sheet);
        TestApp.await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("Night Drive", ((TextView) sheet.findViewById(R.id.song)).getText().toString());
        // 00:03 is the provider's 3000 ms shown as minutes and seconds.
        assertEquals("00:03", ((TextView) sheet.findViewById(R.id.end)).getText().toString());
        sheet.findViewById(R.id.play).performClick();
        // AudioPlayer is read through its shared instance, so the test checks playback state
        // directly.
        assertTrue(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.pause).getVisibility());
        sheet.findViewById(R.id.pause).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.play).getVisibility());
        // Closing the sheet lets the player go; the song opens again for another listen.
        sheet.findViewById(R.id.header_back).performClick();
        // The test sees the player released when the instance's mediaPlayer becomes null.
        TestApp.await(() -> AudioPlayer.getInstance().mediaPlayer == null);
        songs.getChildAt(0).performClick();
        TestApp.await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);

        sheet.findViewById(R.id.use).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        Uri file = result.getParcelableExtra("audio");
        // The returned Uri names a local file whose bytes equal the served tone, so the download
        // was stored intact.
        assertArrayEquals(Files.readAllBytes(audio.toPath()), Files.readAllBytes(new File(file.getPath()).toPath()));
        shadowOf(recorder).receiveResult(started.intent, shadowOf(picker).getResultCode(), result);
        assertEquals(5, recorder.recording.song.id);
        // The recorder keeps the song on its recording and the local file's path as its audio.
        assertEquals(file.getPath(), recorder.recording.audio);
    }

    @Test
    public void songPickerReturnsABrowsedAudioFileAsACopyAndClosesWithoutAResult() throws Exception {
        // No recorder here; the picker's result is read straight from its shadow.
        SongPickerActivity picker = Robolectric.buildActivity(SongPickerActivity.class).setup().get();
        picker.findViewById(R.id.browse).performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(60607, started.requestCode);
        assertEquals("audio/*", started.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        File audio = tone("picked.m4a", 1);
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing());
        // A browsed file belongs to no song, so the result has no song extra.
        assertFalse(result.hasExtra("song"));
        File copy = new File(result.<Uri>getParcelableExtra("audio").getPath());
        // The picker returns a copy in its own cache dir rather than the chosen Uri, and the copy
        // must match the source byte for byte.
        assertEquals(picker.getCacheDir(), copy.getParentFile());
        assertArrayEquals(Files.readAllBytes(audio.toPath()), Files.readAllBytes(copy.toPath()));

        // Each picker's close button leaves it with no choice.
        SongPickerActivity closed = Robolectric.buildActivity(SongPickerActivity.class).setup().get();
        closed.findViewById(R.id.header_back).performClick();
        StickerPickerActivity closedStickers = Robolectric.buildActivity(StickerPickerActivity.class).setup().get();
        closedStickers.findViewById(R.id.header_back).performClick();
        // Either way, RESULT_CANCELED is what the caller would read, whether set explicitly or
        // left as the activity's default.
        for (Activity activity : new Activity[]{closed, closedStickers}) {
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
    }
}
