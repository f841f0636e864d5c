/*
 * Going live from discover, the live session's chat between a host and a viewer (two
 * LiveStreamAgoraActivity screens in one JVM meet in the Agora stand-in's channel), beauty filters,
 * gifts and the viewer profile sheet (follow, block and unblock, kick, and hidden viewers' lines),
 * against the stand-in API server.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.DiscoverFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.ui2.FilterSheetFragment;
import app.ui2.GiftBottomSheetFragment;
import app.ui2.UserProfileBottomSheet;
import storage.Prefs;

/**
 * Runs two LiveStreamAgoraActivity screens in one JVM: a host (user 1, ada) and a viewer (bob,
 * added to the shared server with id VIEWER). They go through discover, chat, filters, gifts and
 * the profile sheet, and the tests check both screens and the server's tables. The token stored in
 * Prefs decides who the app and api() act as, so discover sets it for each user and tests put
 * ada's back before host actions. goLive signs both users in when needed, open takes the started
 * intent, and watch waits until the host counts bob. Every controller is recorded so that close
 * can destroy the screens still alive and reset the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * This is bob's user id. discover treats 1 as ada and any other value as bob.
     */
    static final int VIEWER = 1500;
    /**
     * Set by goLive or directly by a test. JUnit makes a new instance for each test, so each test
     * logs in again and adds bob again.
     */
    String hostToken;
    String viewerToken;
    /**
     * Controllers in the order they were built. Tests index into it: 0 is ada's first
     * MainActivity, and in goLive-based tests 1 is her stream screen.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens, signs out and takes bob and the streams off the shared server. */
    @After
    public void close() throws Exception {
        // Some tests destroy screens themselves, so those are skipped here instead of being
        // destroyed twice.
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        Prefs.putString("server_token", null);
        // bob is removed so that the next test's goLive can add him again without a second row
        // with the same id.
        TestApp.server().table("users").removeIf(u -> u.path("id").asInt() == VIEWER);
        TestApp.server().table("live_streams").clear();
    }

    /** Signs in as user and shows discover's live row on a new MainActivity. */
    View discover(int user) throws Exception {
        // Any user other than 1 gets bob's token.
        Prefs.putString("server_token", user == 1 ? hostToken : viewerToken);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        main.get().findViewById(R.id.discover).performClick();
        View root = ((DiscoverFragment) DiscoverTest.current(main.get())).requireView();
        // Polls until the session has loaded the signed-in user, laying out the view on each
        // round.
        TestApp.await(() -> {
            DiscoverTest.layout(root);
            return main.get().session.user.getValue() != null;
        });
        return root;
    }

    /** Opens the stream screen that the app started, as the signed-in user, and waits for its chat. */
    LiveStreamAgoraActivity open(MainActivity main) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started screen is opened
        // only once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveStreamAgoraActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LiveStreamAgoraActivity> controller = Robolectric.buildActivity(LiveStreamAgoraActivity.class, intent).setup();
        opened.add(controller);
        LiveStreamAgoraActivity activity = controller.get();
        // The wait ends when rtmChannel is non-null. Tests that chat right after opening a screen
        // depend on it.
        TestApp.await(() -> activity.rtmChannel != null);
        return activity;
    }

    /** ada goes live for everyone (or for followers) from her avatar on discover. */
    LiveStreamAgoraActivity goLive(boolean everyone) throws Exception {
        if (hostToken == null) {
            hostToken = TestApp.server().login(1);
            // bob is added straight to the server's users table, with VIEWER as his id, before his
            // token is made.
            ObjectNode bob = JsonNodeFactory.instance.objectNode();
            bob.put("id", VIEWER).put("name", "Bob Viewer").put("username", "bob");
            TestApp.server().table("users").add(bob);
            viewerToken = TestApp.server().login(VIEWER);
        }
        View root = discover(1);
        root.findViewById(R.id.live_stream_self).findViewById(R.id.photo).performClick();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positive means everyone and negative means followers only. The first test checks this
        // through the stored private column (0 or 1).
        privacy.getButton(everyone ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        MainActivity main = (MainActivity) root.getContext();
        // peek, not get, so the intent stays queued for open to take.
        TestApp.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(main);
    }

    /** bob opens ada's stream from discover's live row. */
    LiveStreamAgoraActivity watch(LiveStreamAgoraActivity host) throws Exception {
        // bob's MainActivity and stream screen are added after ada's, so they sit at the end of
        // opened.
        View root = discover(VIEWER);
        RecyclerView row = root.findViewById(R.id.live_streams);
        TestApp.await(() -> {
            DiscoverTest.layout(root);
            return row.getChildCount() > 0;
        });
        // The first card is clicked. When ada has a single public stream, that card is hers.
        row.getChildAt(0).performClick();
        LiveStreamAgoraActivity viewer = open((MainActivity) root.getContext());
        // Returns only after the host has registered bob as a viewer, so callers can test
        // viewer-dependent state at once.
        TestApp.await(() -> host.viewers.size() == 1);
        return viewer;
    }

    /**
     * A new service is built on each call. The checks below that use it come after the test has
     * set the token for the user it means.
     */
    static ApiService api() {
        return MainApplication.serviceRegistry.create(ApiService.class);
    }

    /**
     * Lines come out as "username: text", the form every chat assertion is written in.
     */
    static List<String> chat(ChatEvents activity) {
        List<String> lines = new ArrayList<>();
        for (ChatEvents.Message message : activity.chat.messages) lines.add(message.user.username + ": " + message.text);
        return lines;
    }

    static void say(LiveStreamAgoraActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        activity.findViewById(R.id.send).performClick();
    }

    static String viewers(LiveStreamAgoraActivity activity) {
        return ((TextView) activity.findViewById(R.id.viewers)).getText().toString();
    }

    /**
     * Waits in two stages: first for the fragment to be added under the tag, then for its view to
     * exist. The layout at the end lets the sheet's lists bind their rows.
     */
    static <T extends DialogFragment> T sheet(LiveStreamAgoraActivity activity, String tag) throws Exception {
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked") T sheet = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        TestApp.await(() -> sheet.getView() != null);
        DiscoverTest.layout(sheet.getView());
        return sheet;
    }

    /**
     * ada streams for everyone and the stored row shows private 0. bob joins from discover and
     * gets a viewer's screen: not hosting, the same stream id and a gift button. A second,
     * followers-only stream is stored as private 1, and bob's list shows exactly as many items as
     * there are public rows.
     */
    @Test
    public void goLiveStartsAStreamThatOthersOpenFromDiscover() throws Exception {
        LiveStreamAgoraActivity host = goLive(true);
        assertTrue(host.hosting);
        assertEquals("ada", host.viewModel.user.getValue().username);
        assertEquals(View.VISIBLE, host.findViewById(R.id.filters).getVisibility());
        int id = host.viewModel.liveStream.getValue().id;
        // Looks up ada's stream row on the server by the id the host screen shows.
        ObjectNode stored = TestApp.server().table("live_streams").stream().filter(s -> s.path("id").asInt() == id).findFirst().get();
        assertEquals(0, stored.path("private").asInt());
        // PATCH marks the host's stream as running.
        TestApp.await(() -> stored.has("updated_at"));

        LiveStreamAgoraActivity viewer = watch(host);
        assertFalse(viewer.hosting);
        assertEquals(id, viewer.viewModel.liveStream.getValue().id);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.gift).getVisibility());

        // A stream for followers only is not listed.
        LiveStreamAgoraActivity hidden = goLive(false);
        int hiddenId = hidden.viewModel.liveStream.getValue().id;
        assertEquals(1, TestApp.server().table("live_streams").stream().filter(s -> s.path("id").asInt() == hiddenId).findFirst().get().path("private").asInt());
        // A new discover screen as bob, so the list is loaded after both of ada's streams exist.
        View root = discover(VIEWER);
        RecyclerView row = root.findViewById(R.id.live_streams);
        TestApp.await(() -> {
            DiscoverTest.layout(root);
            return row.getAdapter().getItemCount() > 0;
        });
        // The expected count comes from the server's public rows rather than a fixed number,
        // because ada now has two streams there.
        assertEquals(TestApp.server().table("live_streams").stream().filter(s -> s.path("private").asInt() == 0).count(), row.getAdapter().getItemCount());
    }

    /**
     * If a create request returns after MainActivity is gone, no stream screen may open. The
     * request is held by synchronizing on the server while the activity is destroyed. Once the
     * lock is released, the progress dialog must close and no activity may have been started.
     */
    @Test
    public void aStreamCreatedAfterTheAppIsLeftIsNotOpened() throws Exception {
        hostToken = TestApp.server().login(1);
        View root = discover(1);
        Dialog progress;
        // The server holds the request until ada has left the app.
        synchronized (TestApp.server()) {
            root.findViewById(R.id.live_stream_self).findViewById(R.id.photo).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the queued click work, so the progress dialog is showing before it is captured.
            shadowOf(Looper.getMainLooper()).idle();
            progress = ShadowDialog.getLatestDialog();
            // The main screen is destroyed while the lock is still held, so the server cannot
            // answer first.
            opened.get(0).pause().stop().destroy();
        }
        // The dialog closing shows that the held request has finished. Only then is the missing
        // start meaningful.
        TestApp.await(() -> !progress.isShowing());
        assertNull(shadowOf((MainActivity) root.getContext()).getNextStartedActivity());
    }

    /**
     * The viewer count starts at 1 (the host alone) and reads 2 on both screens once bob joins.
     * Chat goes both ways, and the sender's input box is cleared.
     */
    @Test
    public void hostAndViewerChatAndTheHostEndsTheStream() throws Exception {
        LiveStreamAgoraActivity host = goLive(true);
        // Waiting for "1" first sets the baseline, so the later "2" is known to come from bob.
        TestApp.await(() -> viewers(host).equals("1"));
        LiveStreamAgoraActivity viewer = watch(host);
        // bob's join is the first line in the host's chat.
        assertEquals("bob: joined", chat(host).get(0));
        assertEquals("2", viewers(host));
        assertEquals("2", viewers(viewer));

        say(viewer, "hello ada");
        // Each line must reach the sender's own list as well as the other screen.
        TestApp.await(() -> chat(host).contains("bob: hello ada") && chat(viewer).contains("bob: hello ada"));
        assertEquals("", ((EditText) viewer.findViewById(R.id.input)).getText().toString());
        say(host, "hi bob");
        TestApp.await(() -> chat(viewer).contains("ada: hi bob") && chat(host).contains("ada: hi bob"));

        // The viewer leaves through the close button; the host is told and counts one viewer again.
        viewer.findViewById(R.id.close).performClick();
        assertTrue(viewer.isFinishing());
        // finish alone does not run the lifecycle under Robolectric, so the controller is driven
        // to destroy. The host's "left" line waits on that.
        opened.get(opened.size() - 1).pause().stop().destroy();
        TestApp.await(() -> chat(host).contains("bob: left the stream"));
        assertTrue(host.viewers.isEmpty());
        assertEquals("1", viewers(host));

        // The host's close button asks first; yes ends the stream on the server and closes the screen.
        int id = host.viewModel.liveStream.getValue().id;
        // The last discover call left bob's token in Prefs, so ending the stream has to go out as
        // ada.
        Prefs.putString("server_token", hostToken);
        host.findViewById(R.id.close).performClick();
        // The close button has only opened the confirmation dialog, so the host screen is not
        // finishing yet.
        assertFalse(host.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(host::isFinishing);
        // Choosing yes removes the stream's row from the server.
        assertTrue(TestApp.server().table("live_streams").stream().noneMatch(s -> s.path("id").asInt() == id));
    }

    /**
     * The sheet has four filter cells. The first turns beauty on with smoothness 0.5, and the
     * fourth turns it off.
     */
    @Test
    public void hostAppliesBeautyFilters() throws Exception {
        LiveStreamAgoraActivity host = goLive(true);
        host.findViewById(R.id.filters).performClick();
        FilterSheetFragment filters = sheet(host, "StreamFilterFragment");
        RecyclerView cells = filters.getView().findViewById(R.id.stream_filters);
        assertEquals(4, cells.getAdapter().getItemCount());
        cells.getChildAt(0).findViewById(R.id.image).performClick();
        assertTrue(host.rtcEngine.beautyEnabled);
        assertEquals(0.5f, host.rtcEngine.beautyOptions.smoothnessLevel, 0f);
        cells.getChildAt(3).findViewById(R.id.image).performClick();
        assertFalse(host.rtcEngine.beautyEnabled);
    }

    /**
     * The balance is read as bob, whose token watch left in Prefs, so the final check can expect
     * exactly 10 fewer.
     */
    @Test
    public void viewerSendsAGiftThatTheHostSees() throws Exception {
        LiveStreamAgoraActivity host = goLive(true);
        LiveStreamAgoraActivity viewer = watch(host);
        int balance = ApiTest.data(api().getWalletBalance()).balance;
        viewer.findViewById(R.id.gift).performClick();
        GiftBottomSheetFragment gifts = sheet(viewer, "GiftBottomSheetFragment");
        View send = gifts.getView().findViewById(R.id.send);
        // Pressing send with no gift chosen only shows the empty-cart toast.
        send.performClick();
        assertEquals(viewer.getString(R.string.message_empty_cart), ShadowToast.getTextOfLatestToast());

        RecyclerView items = gifts.getView().findViewById(R.id.items);
        // Waits until both gifts are bound as rows before one of them is clicked.
        TestApp.await(() -> {
            DiscoverTest.layout(gifts.getView());
            return items.getChildCount() == 2;
        });
        // Crown (100) is more than bob has (30): the server's reason shows.
        items.getChildAt(1).findViewById(R.id.image).performClick();
        send.performClick();
        TestApp.await(() -> "You do not have enough balance.".equals(ShadowToast.getTextOfLatestToast()));

        // The sheet is opened again for the gift bob can afford. items2 belongs to the new sheet
        // instance.
        viewer.findViewById(R.id.gift).performClick();
        GiftBottomSheetFragment again = sheet(viewer, "GiftBottomSheetFragment");
        RecyclerView items2 = again.getView().findViewById(R.id.items);
        TestApp.await(() -> {
            DiscoverTest.layout(again.getView());
            return items2.getChildCount() == 2;
        });
        // Rose, the first item, costs 10, and the amount label shows it in the count_credits
        // format.
        items2.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(viewer.getString(R.string.count_credits, 10), ((TextView) again.getView().findViewById(R.id.amount)).getText().toString());
        again.getView().findViewById(R.id.send).performClick();
        String line = "Bob Viewer sent a gift Rose of 10 coins";
        // The gift arrives as a chat line from bob on both screens, worded with his display name,
        // the gift name and its price.
        TestApp.await(() -> chat(host).contains("bob: " + line) && chat(viewer).contains("bob: " + line));
        assertEquals(balance - 10, ApiTest.data(api().getWalletBalance()).balance);
        // The host also shows the gift image and lists bob first in activeUsers.
        assertEquals(View.VISIBLE, host.findViewById(R.id.gift_image).getVisibility());
        assertEquals(VIEWER, host.activeUsers.get(0).id);
    }

    /**
     * Checks moderation from the host's profile sheet. bob's sheet for ada hides block. ada
     * follows bob, then blocks him: his lines stop reaching her and the button reads Unblock. She
     * unblocks him, then kicks him: he leaves her viewer list and his later lines stay hidden, but
     * his leaving still shows. After recreation, the open sheet comes back with bob's details.
     */
    @Test
    public void hostFollowsBlocksAndKicksAViewer() throws Exception {
        LiveStreamAgoraActivity host = goLive(true);
        LiveStreamAgoraActivity viewer = watch(host);
        say(host, "welcome");
        // Waiting for ada's line gives bob's screen a message row to click.
        TestApp.await(() -> chat(viewer).contains("ada: welcome"));

        // A viewer's sheet on the host offers no moderation.
        DiscoverTest.layout(viewer.findViewById(R.id.messages));
        ((RecyclerView) viewer.findViewById(R.id.messages)).getChildAt(0).performClick();
        UserProfileBottomSheet hostSheet = sheet(viewer, "UserProfileBottomSheet");
        assertEquals(View.GONE, hostSheet.getView().findViewById(R.id.block_btn).getVisibility());

        // Host-side sheets have to act as ada, because the last discover call left bob's token in
        // Prefs.
        Prefs.putString("server_token", hostToken);
        DiscoverTest.layout(host.findViewById(R.id.messages));
        ((RecyclerView) host.findViewById(R.id.messages)).getChildAt(0).performClick();
        // The host's first message row is bob's join line, so the sheet opens on bob.
        UserProfileBottomSheet sheet = sheet(host, "UserProfileBottomSheet");
        assertEquals("Bob Viewer", ((TextView) sheet.getView().findViewById(R.id.user_name)).getText().toString());
        sheet.getView().findViewById(R.id.follow_toggle).performClick();
        // The sheet closes itself after following. The server is checked only after that.
        TestApp.await(() -> !sheet.isAdded());
        assertTrue(ApiTest.data(api().getUser(VIEWER)).followed());

        ((RecyclerView) host.findViewById(R.id.messages)).getChildAt(0).performClick();
        UserProfileBottomSheet block = sheet(host, "UserProfileBottomSheet");
        block.getView().findViewById(R.id.block_btn).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> !block.isAdded());
        assertTrue(ApiTest.data(api().getUser(VIEWER)).blocking);
        // Blocking also puts bob into the host's hiddenUsers.
        assertEquals(VIEWER, host.hiddenUsers.get(0).id);

        // Blocked, bob's lines no longer show on the host; his sheet offers Unblock, which unblocks.
        say(viewer, "blocked line");
        // Waiting for bob's own copy shows the line was sent. Its absence on the host is checked
        // only after a later line has arrived.
        TestApp.await(() -> chat(viewer).contains("bob: blocked line"));
        ((RecyclerView) host.findViewById(R.id.messages)).getChildAt(0).performClick();
        UserProfileBottomSheet unblock = sheet(host, "UserProfileBottomSheet");
        TextView unblockButton = unblock.getView().findViewById(R.id.block_btn);
        assertEquals("Unblock", unblockButton.getText().toString());
        unblockButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> !unblock.isAdded());
        assertFalse(ApiTest.data(api().getUser(VIEWER)).blocking);
        say(viewer, "unblocked line");
        // Seeing the unblocked line arrive proves delivery has resumed, so the missing blocked
        // line is not just a delay.
        TestApp.await(() -> chat(host).contains("bob: unblocked line"));
        assertFalse(chat(host).contains("bob: blocked line"));

        ((RecyclerView) host.findViewById(R.id.messages)).getChildAt(0).performClick();
        UserProfileBottomSheet kick = sheet(host, "UserProfileBottomSheet");
        // After unblocking, the button reads Block again.
        assertEquals("Block", ((TextView) kick.getView().findViewById(R.id.block_btn)).getText().toString());
        // bob's user is taken from the sheet before the kick, so the viewer-list check can look
        // for that object.
        User kicked = kick.user;
        kick.getView().findViewById(R.id.kick_btn).performClick();
        assertFalse(host.viewers.contains(kicked));
        assertTrue(host.viewers.isEmpty());

        // Kicked, bob's next line does not show on the host either (his leaving still does).
        say(viewer, "kicked line");
        // Waits for bob's own copy of the line. The host is checked only after his leave line
        // arrives, so the absence is not just a delay.
        TestApp.await(() -> chat(viewer).contains("bob: kicked line"));
        viewer.findViewById(R.id.close).performClick();
        // As in the chat test, bob's screen is driven to destroy so that his leaving reaches the
        // host.
        opened.get(opened.size() - 1).pause().stop().destroy();
        TestApp.await(() -> chat(host).contains("bob: left the stream"));
        assertFalse(chat(host).contains("bob: kicked line"));

        // Recreated (turned, say), the host's open sheet still shows bob and its moderation.
        ((RecyclerView) host.findViewById(R.id.messages)).getChildAt(0).performClick();
        sheet(host, "UserProfileBottomSheet");
        // opened.get(1) is ada's stream screen. recreate returns a new activity instance, so the
        // sheet is looked up again on it.
        LiveStreamAgoraActivity turned = (LiveStreamAgoraActivity) opened.get(1).recreate().get();
        UserProfileBottomSheet restored = sheet(turned, "UserProfileBottomSheet");
        assertEquals("Bob Viewer", ((TextView) restored.getView().findViewById(R.id.user_name)).getText().toString());
        // The recreated sheet still treats bob as a viewer the host can moderate.
        assertEquals(View.VISIBLE, restored.getView().findViewById(R.id.block_btn).getVisibility());
    }
}
