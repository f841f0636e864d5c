/*
 * Comments on a clip, the conversation list, a chat thread, starting a chat from a profile,
 * notifications with their unread badge and push-device registration, run from MainActivity
 * against the stand-in API server as a signed-in user.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.ReportActivity;
import com.smile.android.activities.StickerPickerActivity;
import com.smile.android.data.models.Sticker;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.fragments.MessagesFragment;
import com.smile.android.fragments.NotificationsFragment;
import com.smile.android.fragments.PlayerSliderFragment;
import com.smile.android.fragments.ProfileFragment;
import com.smile.android.fragments.ThreadsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import app.navigation.ActionShowComments;
import app.navigation.ActionShowMessages;
import server.ApiServer;
import storage.Prefs;

/**
 * Each test drives MainActivity under Robolectric as user me, with a second user other, and checks
 * both what the screens show and what the server's tables hold after each step. Rows that other is
 * meant to have made are either added straight into a server table or sent through http as that
 * user.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * One shared Jackson mapper builds the rows added directly to server tables and parses the
     * bodies that http reads back.
     */
    static final ObjectMapper JSON = new ObjectMapper();
    /** Ids of the rows made here, clear of those the server gives out. */
    static int ids = 900_000;
    ApiServer server;
    int me;
    int other;

    @Before
    public void signIn() throws Exception {
        server = TestApp.server();
        me = TestApp.user("me");
        other = TestApp.user("other");
        // Storing a token for me under server_token makes MainActivity start signed in. The
        // signed-out test removes it again before it builds its activity.
        Prefs.putString("server_token", server.login(me));
        // Promotions are seen: none pops up over the screens under test.
        Prefs.putLong("promotions_seen_until", Long.MAX_VALUE / 2);
    }

    /** A request to the server as the given user, off the app (setting up what others did). */
    JsonNode http(String method, String path, int as, String form) throws Exception {
        // The path is appended to server.url() with no separator, so paths such as
        // threads/5/messages resolve only if that url ends in a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        // Each request logs in as the given user, separately from the token the app holds, so a
        // test can act as other while the app runs as me.
        connection.setRequestProperty("Authorization", "Bearer " + server.login(as));
        // A null form sends no body, as the GET calls do. An empty string still opens the output
        // and sends a zero-length form, as the block calls do.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test here, before any body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            byte[] body = in.readAllBytes();
            // An empty body becomes an empty object node, so callers that chain path(...) get
            // missing nodes whose asInt is 0, never a null.
            return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        }
    }

    /**
     * Counts threads by substring over the serialized members node, not by element. For example,
     * members [5,7] serialize as "[5,7]", which contains "7". The tests use it only to tell zero
     * threads from one.
     */
    long threadsWith(int user) {
        return server.table("threads").stream().filter(t -> t.path("members").toString().contains(String.valueOf(user))).count();
    }

    /**
     * setup() takes the activity through create, start and resume. Each call builds a new
     * MainActivity, which reads whatever token is stored at that moment.
     */
    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls until the nav host's primary fragment is of the wanted type, then reads it a second
     * time and casts. A null current fragment fails isInstance, so a screen that is not yet set
     * counts as not shown.
     */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) throws InterruptedException {
        TestApp.await(() -> type.isInstance(current(activity)));
        return type.cast(current(activity));
    }

    /**
     * The visible screen is the primary navigation fragment of the child manager inside the
     * nav_host fragment, not a fragment of the activity's own manager.
     */
    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView list(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * Each poll measures and lays the list out at 1080x1920, so rows for newly arrived adapter
     * data are created and bound; without a layout pass getChildCount would still reflect the old
     * rows. Only rows that fit in that height become children, so text further down is not found.
     * The match leaves the lambda through a one-slot array.
     */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        TestApp.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (contains(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for the thread list to hold a thread whose latest message is body. Its data is read, not
     * its rows: the differ matches threads by key alone (KeyedDiffCallback), so a reloaded list that
     * arrives already loaded keeps the rows bound as they were.
     */
    static void latest(ThreadsFragment threads, String body) throws InterruptedException {
        // Null entries, and threads that have no latest message, are skipped rather than compared.
        TestApp.await(() -> threads.viewModel.threads.getValue().stream().anyMatch(t -> t != null && t.latest != null && body.equals(t.latest.body)));
    }

    /**
     * Walks the view tree depth first, looking for a TextView whose text contains the given text.
     * A view that is not VISIBLE hides its whole subtree. Because EditText is a TextView, text
     * typed into an input also counts.
     */
    static boolean contains(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void confirm() {
        // The cast requires the latest dialog to be an androidx AlertDialog. If the click under
        // test opened no dialog, the button of an earlier one is pressed again.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void commentIsPostedRepliedToAndDeleted() throws Exception {
        // ids is incremented before each use, so in this test the clip gets 900001 and other's
        // comment gets 900002. Both rows are added straight to the server tables, with no request.
        ObjectNode clip = JSON.createObjectNode().put("id", ++ids).put("user_id", other).put("video", "v.mp4");
        server.table("clips").add(clip);
        ObjectNode theirs = JSON.createObjectNode().put("id", ++ids).put("clip_id", clip.get("id").asInt())
                .put("user_id", other).put("text", "first!").put("created_at", System.currentTimeMillis());
        server.table("comments").add(theirs);

        MainActivity activity = main();
        activity.getNavController().navigate(new ActionShowComments(clip.get("id").asInt()));
        CommentsFragment fragment = shown(activity, CommentsFragment.class);
        RecyclerView comments = list(fragment, R.id.comments);
        // Waits until other's comment is bound in the list. The row it returns is then used for
        // the report, reply and profile clicks.
        View first = row(comments, "first!");

        first.findViewById(R.id.report).performClick();
        // getNextStartedActivity removes the intent it returns, so later checks see only
        // activities started afterwards.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("comment", report.getStringExtra("subject_type"));

        first.findViewById(R.id.reply).performClick();
        EditText input = fragment.requireView().findViewById(R.id.input);
        // Reply prefills the mention "@u", the author's id and a space, for example "@u42 " when
        // other is 42. append keeps that prefix, so the comment posted reads "@u42 thanks".
        assertEquals("@u" + other + " ", input.getText().toString());
        input.append("thanks");
        fragment.requireView().findViewById(R.id.submit).performClick();
        View mine = row(comments, "thanks");
        // The user's own comment shows no reply button.
        assertEquals(View.GONE, mine.findViewById(R.id.reply).getVisibility());

        mine.findViewById(R.id.delete).performClick();
        confirm();
        // Waits for the server's copy to go first. The next row call then lays the list out again,
        // which drops the deleted row from the screen.
        TestApp.await(() -> server.table("comments").stream().noneMatch(c -> c.path("text").asText().contains("thanks")));
        row(comments, "first!");
        TestApp.await(() -> !contains(comments, "thanks"));

        // A sticker comes back from the picker and is posted as {"sticker":id}.
        fragment.requireView().findViewById(R.id.composer).findViewById(R.id.sticker).performClick();
        // The picker is never run. receiveResult sends the sticker back against the same request,
        // just as the picker would return it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StickerPickerActivity.class.getName(), picker.getComponent().getClassName());
        Sticker sticker = new Sticker();
        sticker.id = 7;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("sticker", sticker));
        // Two items are first! and the new sticker comment, since thanks was deleted earlier.
        TestApp.await(() -> comments.getAdapter().getItemCount() == 2);
        assertTrue(server.table("comments").stream().anyMatch(c -> c.path("text").asText().equals("{\"sticker\":7}")));

        // The author's name opens their profile.
        row(comments, "first!").findViewById(R.id.username).performClick();
        assertEquals(other, shown(activity, ProfileFragment.class).requireArguments().getInt("user"));
    }

    @Test
    public void chatStartedFromProfileSendsDeletesAndBlocks() throws Exception {
        MainActivity activity = main();
        activity.openProfile(other);
        ProfileFragment profile = shown(activity, ProfileFragment.class);
        // The chat button is pressed only once the profile's user has loaded into its view model.
        TestApp.await(() -> profile.profileViewModel.user.getValue() != null);
        profile.requireView().findViewById(R.id.chat).performClick();

        MessagesFragment chat = shown(activity, MessagesFragment.class);
        assertEquals("@u" + other, ((TextView) chat.requireView().findViewById(R.id.header_title)).getText().toString());
        RecyclerView messages = list(chat, R.id.messages);
        // Sending waits until the chat's view model knows the thread.
        TestApp.await(() -> chat.viewModel.thread.getValue() != null);
        EditText input = chat.requireView().findViewById(R.id.input);
        input.setText("hello there");
        chat.requireView().findViewById(R.id.submit).performClick();
        View mine = row(messages, "hello there");
        // A sent message sets refreshThreads on the activity's view model, so the thread list is
        // marked to reload.
        assertTrue(chat.activityViewModel.refreshThreads);

        mine.findViewById(R.id.delete).performClick();
        confirm();
        TestApp.await(() -> server.table("messages").stream().noneMatch(m -> m.path("body").asText().equals("hello there")));
        TestApp.await(() -> !contains(messages, "hello there"));

        // Confirming the header menu's dialog blocks other. The blocked label then appears, and
        // the thread's user reads as blocking.
        chat.requireView().findViewById(R.id.header_more).performClick();
        confirm();
        TextView blocked = chat.requireView().findViewById(R.id.blocked);
        TestApp.await(() -> blocked.getVisibility() == View.VISIBLE);
        assertTrue(chat.viewModel.thread.getValue().user.blocking);
        // Sending to a blocked user does nothing; the text stays.
        input.setText("still there?");
        chat.requireView().findViewById(R.id.submit).performClick();
        assertEquals("still there?", input.getText().toString());
    }

    @Test
    public void threadsListOpensAThreadAndReloadsAfterASendOrAMessagePush() throws Exception {
        // other opens a thread with me and posts its first message through the API. The form is
        // URL-encoded, so each + becomes a space and the row reads "hi from other".
        int thread = http("POST", "threads", other, "user=" + me).path("data").path("id").asInt();
        http("POST", "threads/" + thread + "/messages", other, "body=hi+from+other");

        MainActivity activity = main();
        activity.handleMessagesClick();
        ThreadsFragment threads = shown(activity, ThreadsFragment.class);
        row(list(threads, R.id.threads), "hi from other").performClick();
        MessagesFragment chat = shown(activity, MessagesFragment.class);
        assertEquals("@u" + other, ((TextView) chat.requireView().findViewById(R.id.header_title)).getText().toString());
        RecyclerView messages = list(chat, R.id.messages);
        row(messages, "hi from other");
        TestApp.await(() -> chat.viewModel.thread.getValue() != null);
        ((EditText) chat.requireView().findViewById(R.id.input)).setText("my answer");
        chat.requireView().findViewById(R.id.submit).performClick();
        row(messages, "my answer");
        // A message arrives while the thread is open: its push reloads the messages.
        http("POST", "threads/" + thread + "/messages", other, "body=are+you+there");
        // The push map carries only the thread id, as text, so the new message can reach the
        // screen only through a reload from the server.
        FirebaseMessaging.getInstance().push(Map.of("thread_id", String.valueOf(thread)));
        row(messages, "are you there");

        // Back on the list, the thread shows the latest message.
        activity.onBackPressed();
        // Back returns to the same ThreadsFragment instance. Waiting for its view ensures it has
        // been recreated before its data is read.
        TestApp.await(() -> current(activity) == threads && threads.getView() != null);
        latest(threads, "are you there");

        // A message arrives while the list shows: its push reloads the list.
        http("POST", "threads/" + thread + "/messages", other, "body=still+there");
        FirebaseMessaging.getInstance().push(Map.of("thread_id", String.valueOf(thread)));
        latest(threads, "still there");
    }

    @Test
    public void signedInAtStartTheDeviceTokenIsRegisteredAndANewTokenUpdatesIt() throws Exception {
        main();
        // 0 is the default used while no device id is stored, so a positive value means the
        // registration answer has been saved.
        TestApp.await(() -> Prefs.getLong("device_id", 0L) > 0);
        ObjectNode device = server.table("devices").stream().filter(d -> d.path("id").asLong() == Prefs.getLong("device_id", 0L)).findFirst().get();
        assertEquals(me, device.path("user_id").asInt());
        assertEquals(FirebaseMessaging.getInstance().getToken(), device.path("push_token").asText());

        int devices = server.table("devices").size();
        // After the token is deleted, getToken yields a new one. The same device node is then
        // expected to carry it, while the table size stays the same, so the device is updated
        // rather than added.
        FirebaseMessaging.getInstance().deleteToken();
        String token = FirebaseMessaging.getInstance().getToken();
        TestApp.await(() -> token.equals(device.path("push_token").asText()));
        assertEquals(devices, server.table("devices").size());
    }

    @Test
    public void chatWithABlockedOrBlockingUserRefusesOrAsksToUnblockFirst() throws Exception {
        // Before the app starts, third blocks me and me blocks other. In each path the user is the
        // one blocked, and the caller is the one blocking.
        int third = TestApp.user("third");
        http("POST", "users/" + me + "/blocked", third, "");
        http("POST", "users/" + other + "/blocked", me, "");
        MainActivity activity = main();

        activity.openProfile(third);
        ProfileFragment blockedMe = shown(activity, ProfileFragment.class);
        TestApp.await(() -> blockedMe.profileViewModel.user.getValue() != null);
        blockedMe.requireView().findViewById(R.id.chat).performClick();
        // A user who blocked me refuses the chat with a toast, and no screen change follows.
        assertEquals(activity.getString(R.string.message_blocked), ShadowToast.getTextOfLatestToast());

        activity.openProfile(other);
        // openProfile pushes a new ProfileFragment. Waiting for the current fragment to change
        // keeps shown from returning third's profile, which is still of the same type.
        TestApp.await(() -> current(activity) != blockedMe);
        ProfileFragment blocking = shown(activity, ProfileFragment.class);
        TestApp.await(() -> blocking.profileViewModel.user.getValue() != null);
        blocking.requireView().findViewById(R.id.chat).performClick();
        // Asked to unblock first: no thread yet, the profile stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, threadsWith(other));
        assertTrue(current(activity) == blocking);

        // Confirming the dialog unblocks other, creates the thread and opens the chat. The later
        // checks confirm that third still has no thread.
        confirm();
        shown(activity, MessagesFragment.class);
        assertFalse(http("GET", "users/" + other, me, null).path("data").path("blocking").asBoolean());
        assertEquals(1, threadsWith(other));
        assertEquals(0, threadsWith(third));
    }

    @Test
    public void notificationsShowTheUnreadBadgeListAndMarkReadOnTap() throws Exception {
        // The clip belongs to me, so the two comments by other give me two unread notifications,
        // and the badge shows "2".
        ObjectNode clip = JSON.createObjectNode().put("id", ++ids).put("user_id", me).put("video", "v.mp4");
        server.table("clips").add(clip);
        http("POST", "clips/" + clip.get("id").asInt() + "/comments", other, "text=nice");
        http("POST", "clips/" + clip.get("id").asInt() + "/comments", other, "text=again");

        MainActivity activity = main();
        TextView badge = activity.findViewById(R.id.unread);
        TestApp.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        // With notifications off, going on from their screen offers the settings.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        activity.findViewById(R.id.notifications).performClick();
        NotificationsFragment notifications = shown(activity, NotificationsFragment.class);
        // Tapping a notification opens the player. Because notifications are off, a prompt
        // offering the settings is shown over it.
        row(list(notifications, R.id.notifications), "@u" + other).performClick();
        shown(activity, PlayerSliderFragment.class);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notification_prompt), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // One read: the server counts one unread, and so does the badge.
        TestApp.await(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, http("GET", "notifications/unread", me, null).path("count").asInt());
    }

    @Test
    public void messageRefusedAfterTheOtherBlockedReloadsTheThreadAsBlocked() throws Exception {
        int thread = http("POST", "threads", me, "user=" + other).path("data").path("id").asInt();
        MainActivity activity = main();
        activity.getNavController().navigate(new ActionShowMessages("@u" + other, thread));
        MessagesFragment chat = shown(activity, MessagesFragment.class);
        TestApp.await(() -> chat.viewModel.thread.getValue() != null);
        TextView blocked = chat.requireView().findViewById(R.id.blocked);
        assertEquals(View.GONE, blocked.getVisibility());

        // other blocks me after the chat has loaded, so the send is refused. The thread reloads
        // with the blocked label showing, and no message is stored for it.
        http("POST", "users/" + me + "/blocked", other, "");
        ((EditText) chat.requireView().findViewById(R.id.input)).setText("anyone?");
        chat.requireView().findViewById(R.id.submit).performClick();
        TestApp.await(() -> blocked.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.message_blocked), blocked.getText().toString());
        assertTrue(server.table("messages").stream().noneMatch(m -> m.path("thread_id").asInt() == thread));
    }

    @Test
    public void signedOutCommentingAsksToLogInAndKeepsTheText() throws Exception {
        // Clearing the token before main() starts the app signed out. The users made in signIn
        // still exist.
        Prefs.putString("server_token", null);
        ObjectNode clip = JSON.createObjectNode().put("id", ++ids).put("user_id", other).put("video", "v.mp4");
        server.table("clips").add(clip);
        MainActivity activity = main();
        activity.getNavController().navigate(new ActionShowComments(clip.get("id").asInt()));
        CommentsFragment fragment = shown(activity, CommentsFragment.class);
        EditText input = fragment.requireView().findViewById(R.id.input);
        input.setText("hi");
        fragment.requireView().findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.login_required_message), ShadowToast.getTextOfLatestToast());
        assertEquals("hi", input.getText().toString());
        // Idling lets any request run, before the check that no comment reached the server for
        // this clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(server.table("comments").stream().noneMatch(c -> c.path("clip_id").asInt() == clip.get("id").asInt()));
    }
}
