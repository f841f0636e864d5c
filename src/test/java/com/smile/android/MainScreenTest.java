/*
 * The main screen (tabs, create-clip sheet, exit dialog, QR and deep links, banner, sign-in
 * restart) and the in-app update and review prompts, run on MainActivity as the splash opens it.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.activities.SuggestionsActivity;
import com.smile.android.activities.TrimmerActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Token;
import com.smile.android.fragments.ScanQrFragment;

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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.MainCallbacks;
import app.ui.ShareTarget;
import storage.Prefs;
import update.UpdateInfo;

/**
 * The tests build MainActivity from an explicit intent, idle the main looper so that posted
 * navigation and sheet changes run, and then read the nav destination or the sheet state.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * With signedIn true, a server token for user 1 is saved before the activity is built, so the
     * screen starts signed in; data, when given, becomes the intent's URI, the way a link opens
     * the app.
     */
    static MainActivity start(boolean signedIn, Uri data) throws Exception {
        TestApp.server();
        if (signedIn) {
            Prefs.putString("server_token", TestApp.server().login(1));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(data);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the navigation and loading that creation posted, so callers see the settled
        // first screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first so that a navigation posted by a click has happened before the destination id is
     * read.
     */
    static int at(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getNavController().getCurrentDestination().getId();
    }

    /**
     * Advances one second of looper time so the sheet's settle animation ends before the state is
     * read; without this the sheet would still report a settling state.
     */
    static int sheet(MainActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return BottomSheetBehavior.from(activity.findViewById(id)).getState();
    }

    @Test
    public void signedInTabsOpenTheirScreens() throws Exception {
        // Each tab click should replace the current screen, not stack on it, which the empty back
        // stack checked at the end confirms.
        MainActivity activity = start(true, null);
        assertEquals(R.id.fragment_player_tabs, at(activity));
        activity.findViewById(R.id.discover).performClick();
        assertEquals(R.id.fragment_discover, at(activity));
        activity.findViewById(R.id.notifications).performClick();
        assertEquals(R.id.fragment_notifications, at(activity));
        activity.findViewById(R.id.profile).performClick();
        assertEquals(R.id.fragment_profile, at(activity));
        // Off the player the player area folds away; the tapped tab is tinted as selected.
        assertEquals(0, activity.findViewById(R.id.player_container).getLayoutParams().height);
        assertEquals(activity.getColor(R.color.tab_selected),
                ((ImageButton) activity.findViewById(R.id.profile)).getImageTintList().getDefaultColor());
        activity.findViewById(R.id.player).performClick();
        assertEquals(R.id.fragment_player_tabs, at(activity));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById(R.id.player_container).getLayoutParams().height);
        // No previous entry means that returning to the player left nothing behind it, even after
        // three other tabs.
        assertNull(activity.getNavController().getPreviousBackStackEntry());
    }

    @Test
    public void signedOutNotificationsProfileAndCreateAskForLogin() throws Exception {
        // Signed out, each of these three tabs expands the login sheet and leaves the player in
        // place.
        MainActivity activity = start(false, null);
        for (int tab : new int[] {R.id.notifications, R.id.profile, R.id.create}) {
            // The sheet is collapsed before every click, so its expanded state afterwards comes
            // from that click and not from the one before.
            BottomSheetBehavior.from(activity.findViewById(R.id.login_sheet)).setState(BottomSheetBehavior.STATE_COLLAPSED);
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity, R.id.login_sheet));
            activity.findViewById(tab).performClick();
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity, R.id.login_sheet));
            assertEquals(R.id.fragment_player_tabs, at(activity));
        }
        // None of the clicks opened the create sheet, even though the create tab was one of them.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity, R.id.create_sheet));
        // Discover needs no sign-in, so it navigates as usual.
        activity.findViewById(R.id.discover).performClick();
        assertEquals(R.id.fragment_discover, at(activity));

        // Back on the player, the Following page asks for login too.
        activity.findViewById(R.id.player).performClick();
        at(activity);
        // The sheet is collapsed again after the tab loop so the login button's effect can be
        // seen.
        BottomSheetBehavior.from(activity.findViewById(R.id.login_sheet)).setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheet(activity, R.id.login_sheet);
        ((ViewPager2) current(activity).requireView().findViewById(R.id.pager)).setCurrentItem(0, false);
        // Idling lets page 0 of the pager lay out, so its login button exists before it is
        // clicked.
        at(activity);
        activity.findViewById(R.id.login).performClick();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity, R.id.login_sheet));
    }

    @Test
    public void createSheetRecordsOrPicksAVideoForTheTrimmer() throws Exception {
        MainActivity activity = start(true, null);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.create).performClick();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity, R.id.create_sheet));
        activity.findViewById(R.id.record).performClick();
        // Recording opens the recorder at once and collapses the sheet.
        assertEquals(RecorderActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity, R.id.create_sheet));

        activity.findViewById(R.id.create).performClick();
        sheet(activity, R.id.create_sheet);
        activity.findViewById(R.id.upload).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_PICK_VIDEO, pick.requestCode);
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", picker.getType());
        // The picked video is copied to the cache, off the main thread, and handed to the trimmer.
        File video = File.createTempFile("picked", ".mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        // A picked three-byte file is returned as the chooser's result, by its file URI.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // peek instead of get, so that the polling leaves the launch queued for the read on the
        // next line.
        TestApp.await(() -> shadow.peekNextStartedActivity().getComponent() != null);
        Intent trimmer = shadow.getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        File copy = new File(trimmer.getStringExtra("video"));
        // The copy sits directly in the cache directory and has the picked file's 3 bytes.
        assertEquals(activity.getCacheDir(), copy.getParentFile());
        assertEquals(3, copy.length());
    }

    @Test
    public void backClosesSheetsThenAsksBeforeExit() throws Exception {
        MainActivity activity = start(true, null);
        activity.findViewById(R.id.create).performClick();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity, R.id.create_sheet));
        activity.onBackPressed();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity, R.id.create_sheet));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.discover).performClick();
        at(activity);
        activity.onBackPressed();
        assertEquals(R.id.fragment_player_tabs, at(activity));

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog and keeps the app open; only the positive
        // button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharedLinksAndScannedCodesOfTheServerOpenTheirScreens() throws Exception {
        MainActivity sharing = start(false, null);
        Clip clip = new Clip();
        clip.id = 5;
        // Sharing to WhatsApp sets that app's package on the share intent, and the link itself is
        // in EXTRA_TEXT.
        sharing.shareClip(clip, ShareTarget.WHATSAPP);
        Intent shared = shadowOf(sharing).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());

        // The app started from the shared link opens that clip.
        MainActivity activity = start(false, Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT)));
        NavController nav = activity.getNavController();
        // The shared link opens the clip slider with the clip's id, 5, as the first argument.
        assertEquals(R.id.fragment_player_slider, at(activity));
        assertEquals(5, nav.getCurrentBackStackEntry().getArguments().getInt("first"));

        // The camera permission is granted before the scanner opens, so the request is not part of
        // the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.openQrScanner();
        assertEquals(R.id.fragment_scan_qr, at(activity));
        ScanQrFragment scan = (ScanQrFragment) current(activity);
        // A link on a host other than the server is refused with a toast, and the scanner stays
        // open with its preview still running so scanning can go on.
        scan.codeScanner.decode("https://example.com/links/users?user=1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.message_qr_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragment_scan_qr, at(activity));
        assertTrue(scan.codeScanner.previewActive);

        // A profile's QR code (ShowQrFragment's link) opens the profile.
        scan.codeScanner.decode(activity.getString(R.string.server_url) + "links/users?user=1&package=com.smile.android");
        // The server's user link with user=1 leads to the profile with 1 as its user argument.
        assertEquals(R.id.fragment_profile, at(activity));
        assertEquals(1, nav.getCurrentBackStackEntry().getArguments().getInt("user"));
    }

    /**
     * The nav host's child fragment manager holds the fragment of the current destination as its
     * primary navigation fragment.
     */
    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bannerFillsTheSlotAndTokenRestartsSignedIn() throws Exception {
        // The ad config is saved before the screen starts, with a single banner placed at the main
        // location, so the banner slot is expected to receive exactly one child view.
        Prefs.putString("ads_config", "[{\"id\":1,\"location\":\"main\",\"type\":\"banner\",\"network\":\"admob\",\"unit\":\"u\"}]");
        MainActivity activity = start(false, null);
        TestApp.await(() -> ((ViewGroup) activity.findViewById(R.id.banner)).getChildCount() == 1);

        Token token = new Token();
        token.token = TestApp.server().login(1);
        // applyToken saves the token, starts a fresh MainActivity marked as registered, and
        // finishes this one.
        activity.applyToken(token);
        assertEquals(token.token, Prefs.getString("server_token", null));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("registered", false));
        assertTrue(activity.isFinishing());
        // Once the new user has loaded, the restarted screen suggests accounts to follow.
        MainActivity registered = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The suggestions screen is launched only after the user has loaded, so the test polls
        // with peek before it takes the launch.
        TestApp.await(() -> shadowOf(registered).peekNextStartedActivity() != null);
        assertEquals(SuggestionsActivity.class.getName(), shadowOf(registered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOffersAnAvailableUpdateAndTheReviewFlow() throws Exception {
        TestApp.server();
        List<Activity> reviewed = new ArrayList<>();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // controller.get() gives the activity before any lifecycle call, so the review manager is
        // replaced before setup runs; it records each activity it is asked to review and then
        // keeps the normal behaviour.
        controller.get().reviewManager = new ReviewManager() {
            @Override
            public dg.p launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                reviewed.add(activity);
                return super.launchReviewFlow(activity, reviewInfo);
            }
        };
        MainActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting the screen asks for a review exactly once, with this activity.
        assertEquals(Collections.singletonList(activity), reviewed);
        // The store had no update: no flow. One that is available starts the update flow.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        PendingIntent flow = PendingIntent.getActivity(activity, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        // MainCallbacks acts on the first UpdateInfo argument: with 1 no request is made, with 2
        // the flow's intent sender is started.
        new MainCallbacks(activity).onSuccess(new UpdateInfo(1, flow));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        new MainCallbacks(activity).onSuccess(new UpdateInfo(2, flow));
        // The intent sender request is recorded on the activity with the screen's update request
        // code.
        assertEquals(60613, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }
}
