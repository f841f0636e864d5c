/*
 * Clips: a video made with ffmpeg is trimmed, filtered, previewed, saved
 * as a draft, published to the stand-in server, edited and reported; then the rules and error paths
 * those jobs rest on.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.AdjustAudioActivity;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PreviewActivity;
import com.smile.android.activities.ReportActivity;
import com.smile.android.activities.TrimmerActivity;
import com.smile.android.activities.UploadActivity;
import com.smile.android.data.dbs.ClientDatabase;
import com.smile.android.data.entities.Draft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.navigation.ActionShowEditClip;
import app.ui.FilterType;
import app.ui2.DraftGridFragment;
import storage.Prefs;
import trimmer.RangeSelector;

/**
 * Each test runs under Robolectric against the application and the server reached through TestApp.
 * The media tests also start the ffmpeg and ffprobe programs by bare name, so both must be found
 * on the PATH of the machine running the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipsTest {

    /**
     * Builds a test clip of the given length in seconds with ffmpeg and blocks in waitFor until
     * the process has ended, so the file is complete when it is returned.
     */
    static File video(int seconds) throws Exception {
        // The name depends only on the length, so two tests that both ask for video(3) write the
        // same file; the -y flag lets ffmpeg overwrite it instead of stopping to ask.
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in" + seconds + ".mp4");
        // Two lavfi inputs: a 320x240 colour test pattern at 30 frames per second and a sine tone,
        // both of the requested length. -shortest ends the output with the shorter stream, so an 8
        // s request gives a file of about 8 s with sound. inheritIO sends ffmpeg's errors to the
        // test console.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=30",
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", out.getAbsolutePath()).inheritIO().start().waitFor();
        return out;
    }

    static double duration(File file) throws Exception {
        // ffprobe prints only the container's duration; csv=p=0 drops the section name, so the
        // output is a bare number such as 6.016000, which trim and parseDouble turn into seconds.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getAbsolutePath()).start();
        return Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim());
    }

    static Intent awaitStart(Activity activity) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued while polling, and
        // getNextStartedActivity then removes it, so a later call sees only the next start.
        awaitWork(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Media work runs ffmpeg in the background: it may take longer than one TestApp.await. */
    static void awaitWork(BooleanSupplier condition) throws InterruptedException {
        // Up to six extra rounds of TestApp.await run, each swallowing the AssertionError of an
        // unmet condition, and the loop stops early once the condition holds. The last call stands
        // outside the loop, so a condition that is never met still fails the test after seven
        // waits in all.
        for (int i = 0; i < 6 && !condition.getAsBoolean(); i++) {
            try {
                TestApp.await(condition);
            } catch (AssertionError notYet) {
                // wait on
            }
        }
        TestApp.await(condition);
    }

    /**
     * One run through the whole clip path, where each step feeds the next: the trimmed file goes
     * to the filter, the filtered file becomes the draft, the draft is published, and the
     * published row is edited and then reported.
     */
    @Test
    public void videoIsTrimmedFilteredDraftedPublishedEditedAndReported() throws Exception {
        signIn();
        TestApp.workManager();
        // The drafts table is emptied first, so the later check for exactly one draft counts only
        // the draft saved here.
        ClientDatabase database = emptyDrafts();
        // The trimmer cuts the picked range and hands the result on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimmerActivity.class);
        intent.putExtra("video", video(8).getAbsolutePath());
        TrimmerActivity trimmer = Robolectric.buildActivity(TrimmerActivity.class, intent).setup().get();
        // For an 8 s input the selection starts out covering the whole clip, so its end is 8000
        // ms.
        assertEquals(8000, trimmer.endMs);
        // Drag each handle of the range bar: the start to 1 s, the end to 7 s.
        RangeSelector bar = trimmer.trimmerView.selector;
        // width/8 and 7·width/8 are one eighth and seven eighths of the bar, that is 1 s and 7 s
        // of the 8 s clip. Each x gets a down event and an up event at the same point, first for
        // the start handle and then for the end handle.
        for (float x : new float[] {bar.getWidth() / 8f, bar.getWidth() * 7 / 8f}) {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1, 0));
            }
        }
        // 7000 − 1000 = 6000 ms, with 100 ms of slack for turning handle pixels into time.
        assertEquals(6000, trimmer.endMs - trimmer.startMs, 100);
        trimmer.findViewById(R.id.header_more).performClick();
        // The cut is encoded in the background, so the test waits for the next start instead of
        // reading it at once.
        Intent next = awaitStart(trimmer);
        assertEquals(AdjustAudioActivity.class.getName(), next.getComponent().getClassName());
        File trimmed = new File(next.getStringExtra("video"));
        // The trimmed file itself is probed: 6 s within 0.3 s, which leaves slack around the cut
        // points.
        assertEquals(6.0, duration(trimmed), 0.3);

        // The chosen filter is rendered into the video that goes on to the upload screen
        // (the audio screen, with its own tests, hands the video on to FilterActivity).
        next.setClass(RuntimeEnvironment.getApplication(), FilterActivity.class);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
        RecyclerView list = filter.findViewById(R.id.filters);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // grayscale row is scrolled into view and the looper idled before it is looked up.
        list.scrollToPosition(FilterType.GRAYSCALE.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(FilterType.GRAYSCALE.ordinal()).itemView.performClick();
        // The choice is checked on the view model first, so a failure here points at the list and
        // not at the rendering.
        assertEquals(FilterType.GRAYSCALE, filter.viewModel.filter);
        filter.findViewById(R.id.header_more).performClick();
        next = awaitStart(filter);
        assertEquals(UploadActivity.class.getName(), next.getComponent().getClassName());
        File filtered = new File(next.getStringExtra("video"));
        assertEquals(6.0, duration(filtered), 0.3);
        // testsrc is coloured: after the grayscale filter a frame's red, green and blue agree.
        byte[] rgb = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-i", filtered.getAbsolutePath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().getInputStream().readAllBytes();
        int spread = 0;
        // & 255 reads each signed byte as 0–255, and the condition i + 2 < length stops before an
        // incomplete last triple.
        for (int i = 0; i + 2 < rgb.length; i += 3) {
            // A pixel's spread is |r−g| + |g−b|. A gray pixel (120, 121, 119) gives 1 + 2 = 3,
            // while pure red (255, 0, 0) gives 255 + 0 = 255. The largest spread in the frame is
            // kept.
            spread = Math.max(spread, Math.abs((rgb[i] & 255) - (rgb[i + 1] & 255)) + Math.abs((rgb[i + 1] & 255) - (rgb[i + 2] & 255)));
        }
        // A bound of 24 rather than 0 leaves room for colour rounding in the lossy encode; the
        // length check makes the test fail when no frame was decoded at all.
        assertTrue(rgb.length > 0 && spread < 24);

        // Preview, then save as a draft.
        ActivityController<UploadActivity> upload = Robolectric.buildActivity(UploadActivity.class, next).setup();
        upload.get().findViewById(R.id.preview).performClick();
        // The preview screen gets the filtered file unchanged.
        assertEquals(filtered.getAbsolutePath(), awaitStart(upload.get()).getStringExtra("video"));
        upload.get().findViewById(R.id.save_draft).performClick();
        // Saving runs in the background and ends by finishing the screen with RESULT_OK.
        awaitWork(() -> upload.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload.get()).getResultCode());
        List<Draft> drafts = database.draftDao().getDraftPage(10);
        // Only one row can be here, because the table was emptied at the start of the test.
        assertEquals(1, drafts.size());
        assertEquals(filtered.getAbsolutePath(), drafts.get(0).videoPath);
        // Saving also writes a preview file and a screenshot file, and both must be non-empty.
        assertTrue(new File(drafts.get(0).previewPath).length() > 0 && new File(drafts.get(0).screenshotPath).length() > 0);

        // The own profile's drafts tab lists the draft; tapping it opens the upload screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cells = draftsGrid(main);
        // The child count is used rather than the adapter count because the row must be laid out
        // before it can be clicked.
        TestApp.await(() -> cells.getChildCount() == 1);
        cells.getChildAt(0).performClick();
        // The draft screen is opened for a result, which is handed back further down so the grid
        // can drop the draft.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(drafts.get(0).id, ((Draft) opened.intent.getSerializableExtra("draft")).id);

        // Publishing the draft posts the clip with its files and removes the draft.
        UploadActivity draft = Robolectric.buildActivity(UploadActivity.class, opened.intent).setup().get();
        ((TextInputLayout) draft.findViewById(R.id.description)).getEditText().setText("first #clip");
        // The comments switch starts on, so one click turns comments off, as the server row shows
        // below.
        draft.findViewById(R.id.comments_switch).performClick();
        draft.findViewById(R.id.upload).performClick();
        awaitWork(() -> draft.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(draft).getResultCode());
        // The newest row of the server's clips table is taken as the clip just posted.
        ObjectNode clip = TestApp.server().table("clips").get(TestApp.server().table("clips").size() - 1);
        assertEquals("first #clip", clip.path("description").asText());
        // user_id 1 is the user that signIn logged in as.
        assertEquals(1, clip.path("user_id").asInt());
        assertFalse(clip.path("comments").asBoolean());
        // The duet flag was left untouched and arrives true.
        assertTrue(clip.path("duet").asBoolean());
        // The uploaded video has exactly the byte length of the filtered file.
        assertEquals(filtered.length(), fetch(clip.path("video").asText()).length);
        assertTrue(fetch(clip.path("preview").asText()).length > 0 && fetch(clip.path("screenshot").asText()).length > 0);
        // Returning RESULT_OK from the draft screen makes the grid reload; with the draft deleted
        // it comes back empty.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
        TestApp.await(() -> cells.getChildCount() == 0);

        // The clip's form loads it, and saving sends the edits.
        View form = editClip(main, clip.path("id").asInt());
        // Waiting until the loaded description shows keeps the form's own load from overwriting
        // the edits typed next.
        TestApp.await(() -> "first #clip".equals(text(form, R.id.description)));
        ((TextInputLayout) form.findViewById(R.id.description)).getEditText().setText("edited");
        // This click toggles the private flag, which reads true on the server after saving.
        form.findViewById(R.id._private).performClick();
        // The location is a place picked with the Places search.
        ((TextInputLayout) form.findViewById(R.id.location)).getEditText().performClick();
        ShadowActivity.IntentForResult places = shadowOf(main).getNextStartedActivityForResult();
        // Only the low 16 bits of the request code are compared.
        assertEquals(60605, places.requestCode & 0xffff);
        // The picked place comes back as name, latitude and longitude extras on a RESULT_OK.
        shadowOf(main).receiveResult(places.intent, Activity.RESULT_OK, new Intent().putExtra("name", "Louvre").putExtra("latitude", 48.86).putExtra("longitude", 2.34));
        form.findViewById(R.id.submit).performClick();
        // Polls the clip node taken earlier from the server table until its description reads
        // "edited".
        TestApp.await(() -> "edited".equals(clip.path("description").asText()));
        assertTrue(clip.path("private").asBoolean());
        // The place fields are joined into one string: "Louvre 48.86 2.34".
        assertEquals("Louvre 48.86 2.34", clip.path("location").asText() + " " + clip.path("latitude").asDouble() + " " + clip.path("longitude").asDouble());
        // The comments flag set at publishing stays false, so saving the form leaves fields it did
        // not change alone.
        assertFalse(clip.path("comments").asBoolean());
        // After a successful save the form leaves its destination, unlike the field-error case in
        // the next test.
        TestApp.await(() -> main.getNavController().getCurrentDestination().getId() != R.id.fragment_edit_clip);

        // The clip is reported with the chosen reason and message.
        main.reportSubject("clip", clip.path("id").asInt());
        // reportSubject starts ReportActivity; the started intent is taken from the shadow and
        // used to build the report screen.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((Spinner) report.findViewById(R.id.reason)).setSelection(2);
        // Idling delivers the spinner's selection callback before the message is typed; position 2
        // must arrive as the reason "violence".
        shadowOf(Looper.getMainLooper()).idle();
        ((TextInputLayout) report.findViewById(R.id.message)).getEditText().setText("hurts people");
        report.findViewById(R.id.header_more).performClick();
        TestApp.await(report::isFinishing);
        ObjectNode row = TestApp.server().table("reports").get(TestApp.server().table("reports").size() - 1);
        // All four fields are joined into one string: for clip id 5 it must read "clip 5 violence
        // hurts people".
        assertEquals("clip " + clip.path("id").asInt() + " violence hurts people", row.path("subject_type").asText() + " "
                + row.path("subject_id").asText() + " " + row.path("reason").asText() + " " + row.path("message").asText());
        assertEquals(report.getString(R.string.report_submitted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editShowsTheServersFieldErrors() throws Exception {
        signIn();
        // A clip of the signed-in user on the server.
        ObjectNode clip = new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode();
        // The clip is owned by user 1, the user signIn logs in as, so its edit form can load it.
        clip.put("id", 990001).put("user_id", 1).put("description", "mine");
        TestApp.server().table("clips").add(clip);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View form = editClip(main, 990001);
        TestApp.await(() -> "mine".equals(text(form, R.id.description)));
        ((TextInputLayout) form.findViewById(R.id.cta_link)).getEditText().setText("not a link");
        form.findViewById(R.id.submit).performClick();
        TextInputLayout link = form.findViewById(R.id.cta_link);
        TestApp.await(() -> link.getError() != null);
        assertEquals("The cta link format is invalid.", link.getError().toString());
        assertEquals(R.id.fragment_edit_clip, main.getNavController().getCurrentDestination().getId());
        // The rejected value never reached the server row.
        assertFalse(clip.has("cta_link"));
    }

    @Test
    public void reportWithoutMessageShowsItsError() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("subject_type", "user").putExtra("subject_id", 1);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        report.findViewById(R.id.header_more).performClick();
        TextInputLayout message = report.findViewById(R.id.message);
        TestApp.await(() -> message.getError() != null);
        assertEquals("The message field is required.", message.getError().toString());
        assertFalse(report.isFinishing());
    }

    @Test
    public void trimmerRefusesARangeShorterThanTheMinimum() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimmerActivity.class);
        // A 3 s clip is shorter than the 5 s minimum that the message is formatted with.
        intent.putExtra("video", video(3).getAbsolutePath());
        TrimmerActivity trimmer = Robolectric.buildActivity(TrimmerActivity.class, intent).setup().get();
        trimmer.findViewById(R.id.header_more).performClick();
        assertEquals(trimmer.getString(R.string.message_trim_too_short, 5L), ShadowToast.getTextOfLatestToast());
        // Moving the clock on one second gives any delayed start a chance to run, so the null
        // check below means something.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(shadowOf(trimmer).getNextStartedActivity());
    }

    @Test
    public void previewKeepsItsPositionWhenRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        intent.putExtra("video", video(3).getAbsolutePath());
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        preview.get().player.k(0, 1500);
        // recreate goes through a full destroy and rebuild with saved state; the value read
        // afterwards must be within 300 of 1500.
        preview.recreate();
        assertEquals(1500, preview.get().player.i(), 300);
        // header_back finishes the preview.
        preview.get().findViewById(R.id.header_back).performClick();
        assertTrue(preview.get().isFinishing());
    }

    @Test
    public void deletingADraftRemovesItsFilesAndRow() throws Exception {
        Draft draft = new Draft();
        // The draft's three files exist on disk first, so their deletion can be checked at the
        // end.
        File[] files = {video(1), new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.gif"),
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "s.png")};
        // createNewFile gives empty files, and existence is all this test checks.
        files[1].createNewFile();
        files[2].createNewFile();
        draft.videoPath = files[0].getAbsolutePath();
        draft.previewPath = files[1].getAbsolutePath();
        draft.screenshotPath = files[2].getAbsolutePath();
        ClientDatabase database = emptyDrafts();
        // insert returns the new row id as a long, which is narrowed to the int id before the
        // draft is put into the intent.
        draft.id = (int) database.draftDao().insert(draft);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class).putExtra("draft", draft);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        // On a draft, header_more opens a confirmation dialog; its positive button deletes the
        // draft.
        upload.findViewById(R.id.header_more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the deletion finish before the result and the files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertTrue(upload.isFinishing());
        assertTrue(database.draftDao().getDraftPage(10).isEmpty());
        for (File file : files) {
            assertFalse(file.exists());
        }
    }

    @Test
    public void failedPublishKeepsTheScreenAndTheDraft() throws Exception {
        TestApp.workManager();
        // Signed out: the server refuses the upload.
        TestApp.server();
        Draft draft = new Draft();
        draft.videoPath = video(2).getAbsolutePath();
        // These paths name files that are never created.
        draft.previewPath = new File(draft.videoPath + ".gif").getAbsolutePath();
        draft.screenshotPath = new File(draft.videoPath + ".png").getAbsolutePath();
        ClientDatabase database = emptyDrafts();
        draft.id = (int) database.draftDao().insert(draft);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class).putExtra("draft", draft);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        upload.findViewById(R.id.upload).performClick();
        // Waits until the latest dialog, the one shown while publishing, has closed, which marks
        // the end of the attempt.
        awaitWork(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the failure the screen stays open and the draft row is kept.
        assertFalse(upload.isFinishing());
        assertEquals(1, database.draftDao().getDraftPage(10).size());
    }

    @Test
    public void draftsOfAVersionOneDatabaseAreKeptAndListed() throws Exception {
        signIn();
        // The client database as version 1 left it, with two drafts (the open one of an earlier test goes).
        MainApplication.serviceRegistry.instances.remove(ClientDatabase.class.getName());
        File file = RuntimeEnvironment.getApplication().getDatabasePath("client");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The version-1 schema: an autoincrement id plus three path columns, with backticked
        // names.
        old.execSQL("CREATE TABLE `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`video_path` TEXT, `preview_path` TEXT, `screenshot_path` TEXT)");
        // Two rows, "a" and "b", each with .mp4, .gif and .png paths that need not exist.
        for (String name : new String[] {"a", "b"}) {
            old.execSQL("INSERT INTO `drafts` (`video_path`, `preview_path`, `screenshot_path`) VALUES (?, ?, ?)",
                    new Object[] {name + ".mp4", name + ".gif", name + ".png"});
        }
        // setVersion writes SQLite's user_version, which the database opener compares with its
        // current version to decide whether to upgrade.
        old.setVersion(1);
        old.close();
        // MainActivity opens the database through the registry, and both old rows must come back
        // as cells.
        RecyclerView cells = draftsGrid(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestApp.await(() -> cells.getChildCount() == 2);
    }

    /** Opens the own profile's drafts tab. */
    static RecyclerView draftsGrid(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.profile).performClick();
        // Idling commits the navigation before the fragment tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The profile screen sits inside the nav host: the host is the activity's primary
        // navigation fragment, and the profile is the host's.
        Fragment profile = main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        ViewPager2 pager = profile.getView().findViewById(R.id.pager);
        // The pager's adapter may not be set yet, so the test waits for it.
        TestApp.await(() -> pager.getAdapter() != null);
        // Tab index 3 holds the drafts; false jumps to it without a scroll animation.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's fragments live in the profile's child fragment manager, where the grid is
        // picked by its type; get() throws if there is none.
        DraftGridFragment grid = (DraftGridFragment) profile.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DraftGridFragment).findFirst().get();
        return grid.getView().findViewById(R.id.clips);
    }

    /** The drafts database outlives a test's application too. */
    static ClientDatabase emptyDrafts() {
        // serviceRegistry.get returns the shared instance, and clearAllTables empties every table
        // in it, not only the drafts.
        ClientDatabase database = MainApplication.serviceRegistry.get(ClientDatabase.class);
        database.clearAllTables();
        return database;
    }

    static void signIn() throws Exception {
        // login(1) returns the token that the app reads from server_token.
        Prefs.putString("server_token", TestApp.server().login(1));
        // Promotions are seen: none pops up over the screens under test.
        Prefs.putLong("promotions_seen_until", Long.MAX_VALUE / 2);
    }

    /** Opens a clip's edit form the way the clip screen's edit button does. */
    static View editClip(MainActivity main, int id) {
        main.getNavController().navigate(new ActionShowEditClip(id));
        // Idling commits the navigation before the form's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment().getView();
    }

    static String text(View form, int id) {
        return ((TextInputLayout) form.findViewById(id)).getEditText().getText().toString();
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole body at the URL; try-with-resources closes the stream even when reading
        // fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
