/*
 * The player tabs, the clip feed paging through GET clips, the clip page's actions and the
 * full-screen native ad page of a served player ad, run from MainActivity or from the app's start
 * against the stand-in API server. The clips are posted as the upload posts them (multipart POST
 * clips) by a second user, Bob, and one by Ada.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.SplashActivity;
import com.smile.android.fragments.PlayerSliderFragment;
import com.smile.android.fragments.PlayerTabsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ui2.ClipFragment;
import app.ui2.LoginRequiredFragment;
import app.ui2.NativeAdFragment;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import storage.Prefs;

/**
 * The Robolectric runner simulates the Android framework and the main looper, so no work posted to
 * the UI thread runs until a test idles the looper through shadowOf or waits through
 * TestApp.await.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * One client is shared by every direct API request the tests send, beside the app's own
     * traffic, and each call runs synchronously on the test thread.
     */
    static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Token of the second user, filled in once by clips(); while it is non-null, the shared clips
     * are taken to exist already and are not posted again.
     */
    static String bob;
    /**
     * The loop in clips() overwrites this on every post, so it ends up holding the twelfth clip,
     * whose description carries the #sunny tag that the caption test clicks.
     */
    static int bobClip;
    /**
     * Clip of user 1, the user that main(true) and start(true) sign in, so it serves wherever a
     * clip of one's own is needed.
     */
    static int adaClip;

    /**
     * Sends a GET, or a POST when a body is given, to the server's base URL plus path, and parses
     * the reply as JSON. Any failure, a non-JSON body included, becomes an AssertionError, so
     * callers and await lambdas need no checked exceptions and the test fails at once.
     */
    static JsonNode call(String path, String token, RequestBody body) {
        try {
            Request.Builder request = new Request.Builder().url(TestApp.server().url() + path);
            // With a null token no Authorization header is sent, as the login calls in clips()
            // need.
            if (token != null) request.header("Authorization", "Bearer " + token);
            if (body != null) request.post(body);
            // try-with-resources closes the response, releasing its connection even when parsing
            // throws.
            try (Response response = HTTP.newCall(request.build()).execute()) {
                return new ObjectMapper().readTree(response.body().string());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The video part is only a few bytes of text, not a playable file, so these clips fail to load
     * in the player, which the retry test relies on.
     */
    static int post(String token, String description) throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), ("video of " + description).getBytes());
        return post(token, description, video);
    }

    static int post(String token, String description, File video) throws Exception {
        // Every clip is posted with song 4 and a call-to-action label and link; the clip page's
        // song and cta buttons act on these fields.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("video", "video.mp4", RequestBody.create(video, MediaType.get("video/mp4")))
                .addFormDataPart("description", description).addFormDataPart("song", "4")
                .addFormDataPart("cta_label", "Shop").addFormDataPart("cta_link", "https://shop.example.com").build();
        // The new id is read from data.id; if that path is missing, Jackson's asInt yields 0
        // rather than throwing.
        return call("clips", token, body).path("data").path("id").asInt();
    }

    /** Bob signs up by email and posts 12 clips, Ada posts one. */
    static synchronized void clips() throws Exception {
        // Runs the setup at most once while bob is set; synchronized keeps two concurrent callers
        // from both posting the clips.
        if (bob != null) return;
        // Asks for a one-time code, which the next call reads back through the server's otp() and
        // signs in with; the token is read from the top-level token field, not from data.
        call("login/email/otp", null, new FormBody.Builder().add("email", "bob@example.com").build());
        bob = call("login/email", null, new FormBody.Builder().add("email", "bob@example.com")
                .add("otp", TestApp.server().otp("bob@example.com")).add("name", "Bob").build()).path("token").asText();
        // Twelve clips by one author, each ending in the same single hashtag.
        for (int i = 1; i <= 12; i++) bobClip = post(bob, "Bob clip " + i + " #sunny");
        // login(1) gives a token for user 1, so this clip's author is the user who is signed in
        // during the tests.
        adaClip = post(TestApp.server().login(1), "Ada clip");
    }

    /**
     * Opens the main screen directly, without the splash, after the shared clips exist and a work
     * manager is ready; signedIn stores user 1's token under server_token.
     */
    static MainActivity main(boolean signedIn) throws Exception {
        clips();
        TestApp.workManager();
        if (signedIn) Prefs.putString("server_token", TestApp.server().login(1));
        // Promotions have their own tests; seen, they stay out of the way here.
        Prefs.putLong("promotions_seen_until", Long.MAX_VALUE / 2);
        // setup() drives the activity through create, start and resume, so its views and first
        // fragments are ready on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The app from its start: the splash stores the served ads configuration and opens the main screen. */
    static MainActivity start(boolean signedIn) throws Exception {
        clips();
        TestApp.workManager();
        if (signedIn) Prefs.putString("server_token", TestApp.server().login(1));
        // With the intro marked as shown, the intent the splash starts is used as the next screen,
        // and MainActivity is built from it.
        Prefs.putBoolean("intro_shown", true);
        Prefs.putLong("promotions_seen_until", Long.MAX_VALUE / 2);
        // ApiTest.awaitStart returns the intent that the splash started; building MainActivity
        // from it passes on whatever the splash put in it.
        Intent next = ApiTest.awaitStart(Robolectric.buildActivity(SplashActivity.class).setup().get());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static Fragment current(MainActivity activity) {
        // Idling first lets any navigation just requested finish, so the returned primary
        // navigation fragment is the destination now on screen.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The clip page of one clip, opened as a grid tile or a shared link opens it. */
    static ClipFragment page(MainActivity activity, int clip) throws Exception {
        // ViewPager2's fragment adapter tags each child as "f" plus the item id, so the clip's
        // page appears under "f" + clip once the slider creates it; the wait covers that
        // asynchronous creation.
        activity.openClip(clip, null);
        PlayerSliderFragment slider = (PlayerSliderFragment) current(activity);
        TestApp.await(() -> slider.getChildFragmentManager().findFragmentByTag("f" + clip) != null);
        return (ClipFragment) slider.getChildFragmentManager().findFragmentByTag("f" + clip);
    }

    @Test
    public void tabsOpenOnTheFeedWithFollowingBehindLogin() throws Exception {
        MainActivity activity = main(false);
        PlayerTabsFragment tabs = (PlayerTabsFragment) current(activity);
        ViewPager2 pager = tabs.requireView().findViewById(R.id.pager);
        TabLayout labels = tabs.requireView().findViewById(R.id.tabs);
        // Item 1 is "For you", so the pager opens on the feed, not on Following.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Following", labels.getTabAt(0).getText().toString());
        assertEquals("For you", labels.getTabAt(1).getText().toString());
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("f1") instanceof PlayerSliderFragment);
        // Passing false skips the scroll animation, and idling lets the pager create the fragment
        // at position 0.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Signed out, the Following position holds a login prompt instead of a feed.
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("f0") instanceof LoginRequiredFragment);
    }

    @Test
    public void feedPagesThroughEveryClipAndFollowingShowsFollowedOnly() throws Exception {
        // Starting from the splash stores the served ads configuration, which the later comment
        // relies on to place no player ad.
        MainActivity activity = start(true);
        PlayerTabsFragment tabs = (PlayerTabsFragment) current(activity);
        PlayerSliderFragment feed = (PlayerSliderFragment) tabs.getChildFragmentManager().findFragmentByTag("f1");
        String token = Prefs.getString("server_token", null);
        // count=1000 asks for every clip at once; all is the total the feed must reach, including
        // clips that other tests have posted to the same server.
        int all = call("clips?count=1000", token, null).path("data").size();
        TestApp.await(() -> feed.state.pages.getItemCount() >= 10);
        // Pages after the first are loaded as the user moves down, and added to the pager; the
        // served configuration places no player ad, so the feed holds the clips only.
        TestApp.await(() -> {
            // Each poll jumps to the last loaded item, which prompts the next page; the wait ends
            // when the pager holds exactly all items.
            feed.player.setCurrentItem(feed.state.pages.getItemCount() - 1, false);
            return feed.state.pages.getItemCount() == all;
        });
        // The last clip in feed order; its page exists only once the pager sits on it.
        int last = feed.state.pages.clips.get(all - 1).id;
        TestApp.await(() -> feed.getChildFragmentManager().findFragmentByTag("f" + last) != null);
        ClipFragment page = (ClipFragment) feed.getChildFragmentManager().findFragmentByTag("f" + last);
        assertEquals(last, page.clip.id);
        // The player is loaded with the clip's own video URL.
        assertEquals(Uri.parse(page.clip.video), page.player.getCurrentMediaItem().playbackProperties.uri);

        // Ada follows Bob: the Following tab lists his clips, and only clips of authors she follows.
        int bobId = call("profile", bob, null).path("data").path("id").asInt();
        // An empty POST to the followers path makes the caller follow that user; OkHttp needs a
        // non-null body for a POST, hence the empty form body.
        call("users/" + bobId + "/followers", token, FormBody.create(new byte[0], null));
        ((ViewPager2) tabs.requireView().findViewById(R.id.pager)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        PlayerSliderFragment following = (PlayerSliderFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
        TestApp.await(() -> following.state.pages.getItemCount() > 0);
        // anyMatch shows the followed author appears, allMatch that no unfollowed author does.
        assertTrue(following.state.pages.clips.stream().anyMatch(c -> c.user.id == bobId));
        assertTrue(following.state.pages.clips.stream().allMatch(c -> c.user.followed()));
    }

    @Test
    public void clipPageOpensItsScreens() throws Exception {
        MainActivity activity = main(true);
        ClipFragment page = page(activity, bobClip);
        View view = page.requireView();

        // A tap on the video pauses it.
        assertTrue(page.player.getPlayWhenReady());
        // One tap turns playWhenReady off.
        view.findViewById(R.id.player).performClick();
        assertFalse(page.player.getPlayWhenReady());

        view.findViewById(R.id.comment).performClick();
        // Each screen is checked and then left with navigateUp, so the next click acts on the same
        // clip page.
        assertEquals(R.id.fragment_comments, activity.navController.getCurrentDestination().getId());
        activity.navController.navigateUp();

        view.findViewById(R.id.song).performClick();
        assertEquals(R.id.fragment_clips_grid, activity.navController.getCurrentDestination().getId());
        activity.navController.navigateUp();

        TextView caption = view.findViewById(R.id.description);
        // Only the hashtag becomes a clickable span, and clicking it puts the tag, hash included,
        // into the search query.
        ClickableSpan[] tags = ((Spanned) caption.getText()).getSpans(0, caption.length(), ClickableSpan.class);
        assertEquals(1, tags.length);
        tags[0].onClick(caption);
        assertEquals(R.id.fragment_search, activity.navController.getCurrentDestination().getId());
        assertEquals("#sunny", activity.session.searchQuery.getValue());
        activity.navController.navigateUp();

        view.findViewById(R.id.username).performClick();
        assertEquals(R.id.fragment_profile, activity.navController.getCurrentDestination().getId());
        activity.navController.navigateUp();

        view.findViewById(R.id.cta).performClick();
        // The cta button starts an activity whose data is the cta_link posted with the clip.
        assertEquals(Uri.parse("https://shop.example.com"), shadowOf(activity).getNextStartedActivity().getData());

        // The sharing sheet: "other" shares the clip's link through the chooser.
        view.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sharing sheet belongs to the activity, not to the clip page.
        View sheet = activity.findViewById(R.id.sharing_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        sheet.findViewById(R.id.other).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("links/clips?clip=" + bobClip));

        // Only the author may edit: Ada's own clip offers it, Bob's does not.
        assertEquals(View.GONE, view.findViewById(R.id.edit).getVisibility());
        // Opening user 1's clip replaces the page on screen; page() waits again for its fragment.
        View edit = page(activity, adaClip).requireView().findViewById(R.id.edit);
        edit.performClick();
        assertEquals(R.id.fragment_edit_clip, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void aCaptionOfFourShortLinesIsCutWithSeeMore() throws Exception {
        MainActivity activity = main(true);
        // Four one-letter lines are short in characters, so the cut comes from the line count; the
        // expected text keeps all four lines and adds the marker after them.
        int clip = post(TestApp.server().login(1), "a\nb\nc\nd");
        TextView caption = page(activity, clip).requireView().findViewById(R.id.description);
        // The cut is applied after layout, so the test waits for it.
        TestApp.await(() -> caption.getText().toString().endsWith("see more"));
        assertEquals("a\nb\nc\nd ...see more", caption.getText().toString());
    }

    /**
     * Filled by onEvent while this test object is registered on the default EventBus.
     */
    final java.util.List<Object> events = new java.util.ArrayList<>();

    @Subscribe
    public void onEvent(app.events.EventPostedEvent event) {
        // Any EventPostedEvent seen here tells the delete step that its announcement went out.
        events.add(event);
    }

    @Test
    public void clipPageActionsReachTheServerAndTheDevice() throws Exception {
        MainActivity activity = main(true);
        String token = Prefs.getString("server_token", null);
        int bobId = call("profile", bob, null).path("data").path("id").asInt();
        // Unfollowing first makes the follow button visible even if another test left user 1
        // following that author; close() releases the response.
        HTTP.newCall(new Request.Builder().url(TestApp.server().url() + "users/" + bobId + "/followers")
                .header("Authorization", "Bearer " + token).delete().build()).execute().close();
        ClipFragment page = page(activity, bobClip);
        View view = page.requireView();

        // A double tap on the video likes the clip.
        View video = view.findViewById(R.id.player);
        // Two down/up pairs 100 ms apart, each press 30 ms long, put the second tap well inside
        // the platform's double-tap timeout; times are based on uptime, the clock the gesture
        // detector compares.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            video.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, 5, 5, 0));
            video.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 30, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        // The like is sent in the background, so the server's clip is polled until it reports
        // liked.
        TestApp.await(() -> call("clips/" + bobClip, token, null).path("data").path("liked").asBoolean());

        // Follow: recorded by the server, and the button goes.
        view.findViewById(R.id.follow).performClick();
        // page.clip.user.id is the author's id as the page itself holds it.
        TestApp.await(() -> call("users/" + page.clip.user.id, token, null).path("data").path("followed").asBoolean());
        assertEquals(View.GONE, view.findViewById(R.id.follow).getVisibility());

        // Once followed, the author's picture opens the profile.
        view.findViewById(R.id.avatar).performClick();
        assertEquals(R.id.fragment_profile, activity.navController.getCurrentDestination().getId());

        // Download: the served video is stamped with the logo (bottom left) into the device's
        // movies, as long as it was, and a toast tells so.
        int filmed = post(bob, "Bob filmed", MediaTest.make("filmed.mp4", "color=c=black:duration=2:size=320x240:rate=30", "sine=duration=2"));
        View filmedView = page(activity, filmed).requireView();
        filmedView.findViewById(R.id.download).performClick();
        // The expected file: the app's external movies folder, named clip- plus the clip id.
        File saved = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "clip-" + filmed + ".mp4");
        MediaTest.await(() -> "Clip saved to your device.".equals(ShadowToast.getTextOfLatestToast()));
        // A duration within 0.1 s of the 2 s source shows the whole video was written.
        assertEquals(2.0, MediaTest.duration(saved.getPath()), 0.1);
        // The crop is a 48 by 24 area, 8 px from the left and 32 px above the bottom; the source
        // is black, so brightness there above 40 comes from the stamp.
        assertTrue(MediaTest.signal(saved.getPath(), "crop=48:24:8:ih-32", "Y") > 40);

        // Instagram takes the file: downloaded and stamped, then shared as a stream.
        filmedView.findViewById(R.id.share).performClick();
        activity.findViewById(R.id.sharing_sheet).findViewById(R.id.instagram).performClick();
        MediaTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        // This share targets the Instagram package directly instead of going through the chooser.
        assertEquals("com.instagram.android", shared.getPackage());
        String file = MediaTest.received(shared.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(2.0, MediaTest.duration(file), 0.1);
        assertTrue(MediaTest.signal(file, "crop=48:24:8:ih-32", "Y") > 40);

        // Delete own clip: confirmed, sent, announced, and the feed reloads without it.
        int own = post(token, "Ada's doomed clip");
        ClipFragment mine = page(activity, own);
        PlayerSliderFragment feed = (PlayerSliderFragment) current(activity);
        // Registered before the click so the event cannot be missed, then unregistered so later
        // posts do not reach this object.
        EventBus.getDefault().register(this);
        mine.requireView().findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> !events.isEmpty());
        EventBus.getDefault().unregister(this);
        // The server's clips table is checked directly to confirm the delete.
        assertTrue(TestApp.server().table("clips").stream().noneMatch(c -> c.path("id").asInt() == own));
        // Requiring a non-empty list keeps a feed caught empty mid-reload from passing the check.
        TestApp.await(() -> feed.state.pages.getItemCount() > 0 && feed.state.pages.clips.stream().noneMatch(c -> c.id == own));
    }

    @Test
    public void aServedPlayerNativeAdShowsAfterAFullPageAndMovesTheFeedOn() throws Exception {
        // A player ad row is added to the server's table before start(), so the splash serves it
        // in the configuration.
        ObjectNode ad = JsonNodeFactory.instance.objectNode().put("id", 19).put("location", "player")
                .put("type", "native").put("network", "facebook").put("unit", "native-unit");
        TestApp.server().table("advertisements").add(ad);
        try {
            MainActivity activity = start(false);
            PlayerSliderFragment feed = (PlayerSliderFragment) ((PlayerTabsFragment) current(activity)).getChildFragmentManager().findFragmentByTag("f1");
            // The ad is expected right after the first full page, at index PAGE_SIZE.
            int size = PlayerSliderFragment.PAGE_SIZE;
            TestApp.await(() -> feed.state.pages.getItemCount() > size);
            assertTrue(feed.state.pages.clips.get(size).ad);
            assertTrue(feed.state.pages.clips.subList(0, size).stream().noneMatch(c -> c.ad));

            // Past the full page, the ad page shows the player's ad; auto_scroll_ad_delay (5)
            // seconds later it moves the feed on.
            long shown = SystemClock.uptimeMillis();
            feed.player.setCurrentItem(size, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Ad items use ids offset from Long.MIN_VALUE by position, so their tags cannot match
            // a clip id.
            NativeAdFragment page = (NativeAdFragment) feed.getChildFragmentManager().findFragmentByTag("f" + (Long.MIN_VALUE + size));
            android.view.ViewGroup container = page.requireView().findViewById(R.id.container);
            // One child in the container means the native ad view was added; more than size + 1
            // items means there is a next page to move to.
            TestApp.await(() -> container.getChildCount() == 1 && feed.state.pages.getItemCount() > size + 1);
            assertEquals(View.GONE, page.requireView().findViewById(R.id.error).getVisibility());
            // Idles until 4.9 s after the ad was shown, just short of the 5 s delay, so the pager
            // must still be on the ad.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(shown + 4900 - SystemClock.uptimeMillis()));
            assertEquals(size, feed.player.getCurrentItem());
            TestApp.await(() -> feed.player.getCurrentItem() == size + 1);
        } finally {
            // Removed in finally so later tests see no player ad even if an assertion fails.
            TestApp.server().table("advertisements").remove(ad);
        }
    }

    @Test
    public void aVideoThatFailsCanBeRetriedAndAPlayedClipMovesTheFeedOn() throws Exception {
        MainActivity activity = main(true);
        // Bob's clips carry no real video: loading fails and the page offers a retry.
        ClipFragment page = page(activity, bobClip);
        View retry = page.requireView().findViewById(R.id.retry);
        TestApp.await(() -> retry.getVisibility() == View.VISIBLE);
        // The retry hides the button and puts the player back to buffering; the bogus video then
        // fails again and the button returns.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(com.google.android.exoplayer2.Player.STATE_BUFFERING, page.player.getPlaybackState());
        TestApp.await(() -> retry.getVisibility() == View.VISIBLE);

        // A clip that plays through once moves the feed on to the next one (auto-scroll, interval 0).
        int played = post(bob, "Bob plays", MediaTest.make("played.mp4", "testsrc=duration=1:size=160x120:rate=30", "sine=duration=1"));
        page(activity, played);
        PlayerSliderFragment feed = (PlayerSliderFragment) current(activity);
        // The slider opened by page() starts on the opened clip at item 0; the clip plays through
        // once and then moves on to item 1.
        assertEquals(0, feed.player.getCurrentItem());
        TestApp.await(() -> feed.player.getCurrentItem() == 1);
    }
}
