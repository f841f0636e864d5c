/*
 * Profiles (one's own and others'), follow, followers, the profile menu (share, invite,
 * edit, verification, settings), report, edit profile with city and photo, the verification
 * request, settings (locale, content languages, logout, disable) and the photo viewer, run from
 * MainActivity against the stand-in API server as a signed-in user.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.LanguageActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.ReportActivity;
import com.smile.android.fragments.AboutFragment;
import com.smile.android.fragments.ClipGridFragment;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.FollowersFragment;
import com.smile.android.fragments.PhotoViewerFragment;
import com.smile.android.fragments.ProfileFragment;
import com.smile.android.fragments.RequestVerificationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import server.ApiServer;
import storage.Prefs;

/**
 * Robolectric runs each test on a simulated Android framework in the JVM, so MainActivity, its
 * fragments, dialogs and popups are driven without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * One Jackson mapper for the static helpers, used both to build clip rows and to parse the
     * followers response.
     */
    static final ObjectMapper JSON = new ObjectMapper();
    ApiServer server;
    /**
     * Server ids of the signed-in user and of a second user, both created anew before each test.
     */
    int me;
    int other;

    @Before
    public void signIn() throws Exception {
        server = TestApp.server();
        me = TestApp.user("Mia");
        other = TestApp.user("Otto");
        Prefs.putString("server_token", server.login(me));
        // promotions_seen_until is set to half of Long.MAX_VALUE, far past any real clock time.
        Prefs.putLong("promotions_seen_until", Long.MAX_VALUE / 2);
    }

    /**
     * The users-table row with this id, or null if none has it; the disable test expects null once
     * the account is deleted.
     */
    ObjectNode row(int id) {
        return server.table("users").stream().filter(u -> u.path("id").asInt() == id).findFirst().orElse(null);
    }

    /** How many follow the user, as the server lists them. */
    static int followers(int user) {
        // Asks the server's users/{id}/followers endpoint over plain HTTP, bypassing the app, and
        // counts the entries in its data array; a response without data reads as a missing node of
        // size 0.
        try (java.io.InputStream in = new java.net.URL(TestApp.server().url() + "users/" + user + "/followers").openStream()) {
            return JSON.readTree(in).path("data").size();
        } catch (Exception e) {
            // Any I/O or parse failure becomes an AssertionError, so the helper declares no
            // checked exception and can sit inside await conditions.
            throw new AssertionError(e);
        }
    }

    static Fragment current(MainActivity activity) {
        // The fragment on screen is the primary navigation fragment of the nav host's child
        // manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) throws InterruptedException {
        // Polls until the shown fragment has the type, then returns it cast; any other fragment
        // keeps await polling.
        TestApp.await(() -> type.isInstance(current(activity)));
        return type.cast(current(activity));
    }

    /** Opens one's own profile from the tab bar (null) or another user's, and waits for the header. */
    ProfileFragment profile(MainActivity activity, Integer user, String name) throws InterruptedException {
        // Idles the main looper first so queued UI and navigation work finishes before the click.
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the profile tab, which opens one's own profile.
        if (user == null) {
            activity.findViewById(R.id.profile).performClick();
        } else {
            activity.openProfile(user);
        }
        // Checking the header's name, not just the fragment type, stops a profile still showing an
        // earlier user from passing.
        TestApp.await(() -> current(activity) instanceof ProfileFragment && current(activity).getView() != null
                && name.equals(text(current(activity).getView(), R.id.name)));
        return (ProfileFragment) current(activity);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks an item of the popup menu that the profile's "more" button shows. */
    static void menu(ProfileFragment fragment, int item) throws Exception {
        // The popup opens in its own window, outside the fragment's views, so it is found among
        // the windows WindowManagerGlobal keeps in its mViews field, read by reflection; the last
        // entry is the newest window, the popup.
        fragment.requireView().findViewById(R.id.header_more).performClick();
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        ListView list = listIn(windows.get(windows.size() - 1));
        // Items are matched by id, not position, so hidden or reordered items do not shift the
        // choice; an id missing from the menu ends in an AssertionError.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    static ListView listIn(View view) {
        // Depth-first search for the first ListView in the subtree; null when there is none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the row that shows the text (the settings list has no ids). */
    static void click(View root, String text) {
        // The label usually sits in a child TextView without a listener, so the search climbs to
        // the nearest ancestor that has one before clicking.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View view, String text) {
        // Matches the whole text exactly, depth-first, and returns the first hit; null if no
        // TextView has it.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps an entry of the latest list dialog. */
    static AlertDialog item(int position) {
        // Only the most recent dialog is touched, so call this right after the action that opens
        // it; the dialog is returned so callers can press its buttons.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        return dialog;
    }

    static void type(View root, int id, String text) {
        ((TextInputLayout) root.findViewById(id)).getEditText().setText(text);
    }

    static Uri file(String name, String content) throws Exception {
        // The name is used as the temp file's suffix, so ".jpg" yields a path ending in .jpg,
        // which the saved photo URL is later checked to keep.
        File file = File.createTempFile("pick", name);
        Files.write(file.toPath(), content.getBytes());
        return Uri.fromFile(file);
    }

    @Test
    public void ownProfileIsEditedWithCityAndPhotoAndShownAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ProfileFragment profile = profile(activity, null, "Mia");
        // One's own profile hides the back button and the actions row and has four tabs; the
        // other-profile test expects a single tab.
        assertEquals(View.GONE, profile.requireView().findViewById(R.id.header_back).getVisibility());
        assertEquals(View.GONE, profile.requireView().findViewById(R.id.actions).getVisibility());
        assertEquals(4, ((ViewPager2) profile.requireView().findViewById(R.id.pager)).getAdapter().getItemCount());

        menu(profile, R.id.edit);
        EditProfileFragment edit = shown(activity, EditProfileFragment.class);
        View form = edit.requireView();
        // Loading is done once the username field shows "u" plus the user's id, the username the
        // signed-in user starts with; typing waits for that.
        TestApp.await(() -> ("u" + me).equals(((TextInputLayout) form.findViewById(R.id.username)).getEditText().getText().toString()));
        type(form, R.id.bio, "Hello #cats");
        type(form, R.id.facebook, "https://facebook.com/mia");
        // The other user's username is taken, which draws the 422 checked below.
        type(form, R.id.username, "u" + other);
        // City: the Places search answers with a picked city.
        ((TextInputLayout) form.findViewById(R.id.location)).getEditText().performClick();
        // peek reads the city search's intent without consuming it; the get that follows consumes
        // the same start and yields its request code.
        Intent places = shadow.peekNextStartedActivityForResult().intent;
        // Only the low 16 bits are compared, since a request started from a fragment carries extra
        // bits above its own code.
        assertEquals(60605, shadow.getNextStartedActivityForResult().requestCode & 0xffff);
        assertEquals("CITIES", places.getStringExtra("type_filter"));
        // The picked city comes back as name, latitude and longitude extras.
        shadow.receiveResult(places, Activity.RESULT_OK, new Intent().putExtra("name", "Paris").putExtra("latitude", 48.85).putExtra("longitude", 2.35));
        // Photo: the crop screen hands back the cropped image.
        form.findViewById(R.id.photo).performClick();
        // The first entry of the photo dialog leads to the crop screen; the second, used at the
        // end, removes the photo.
        item(0);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode & 0xffff);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(file(".jpg", "jpeg bytes")));

        // A taken username comes back as a 422 and shows on its field; nothing is stored.
        form.findViewById(R.id.submit).performClick();
        TestApp.await(() -> ((TextInputLayout) form.findViewById(R.id.username)).getError() != null);
        assertEquals("The username has already been taken.", ((TextInputLayout) form.findViewById(R.id.username)).getError().toString());
        // bio is still a missing node, so the rejected submit stored none of the fields.
        assertTrue(row(me).path("bio").isMissingNode());

        type(form, R.id.username, "mia");
        form.findViewById(R.id.submit).performClick();
        // With a free username the same form saves; bio, location, latitude and photo all landing
        // together show that one submit carried every field.
        TestApp.await(() -> "Hello #cats".equals(row(me).path("bio").asText()));
        assertEquals("Paris", row(me).path("location").asText());
        assertEquals(48.85, row(me).path("latitude").asDouble(), 0.001);
        assertTrue(row(me).path("photo").asText().endsWith(".jpg"));

        // Back on the profile, which reloads and shows what was saved.
        ProfileFragment again = shown(activity, ProfileFragment.class);
        // The reloaded header shows the new username with an @ prefix.
        TestApp.await(() -> "@mia".equals(text(again.requireView(), R.id.username)));
        assertEquals("Hello #cats", text(again.requireView(), R.id.bio));
        ViewGroup links = again.requireView().findViewById(R.id.links);
        // Only the filled link gets a button, and tapping it starts a view intent for its URL.
        assertEquals(1, links.getChildCount());
        links.getChildAt(0).performClick();
        assertEquals(Uri.parse("https://facebook.com/mia"), shadow.getNextStartedActivity().getData());

        // A cleared link is sent empty, and the profile has it no more.
        menu(again, R.id.edit);
        View cleared = shown(activity, EditProfileFragment.class).requireView();
        TestApp.await(() -> "https://facebook.com/mia".equals(((TextInputLayout) cleared.findViewById(R.id.facebook)).getEditText().getText().toString()));
        type(cleared, R.id.facebook, "");
        cleared.findViewById(R.id.submit).performClick();
        // After the empty value is sent, the user's links on the server end up empty.
        TestApp.await(() -> row(me).path("links").size() == 0);

        // Removing the photo sends DELETE profile/photo and leaves the form.
        menu(shown(activity, ProfileFragment.class), R.id.edit);
        EditProfileFragment second = shown(activity, EditProfileFragment.class);
        // The removal needs no submit: choosing the second entry deletes the photo, and the form
        // then returns to the profile.
        second.requireView().findViewById(R.id.photo).performClick();
        item(1);
        TestApp.await(() -> !row(me).has("photo"));
        shown(activity, ProfileFragment.class);
    }

    @Test
    public void anotherProfileIsFollowedListedAndItsPhotoViewed() throws Exception {
        // The photo points at a files path on the server that the viewer fails to load, as the
        // toast check below shows.
        row(other).put("photo", server.url() + "files/none.png");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileFragment profile = profile(activity, other, "Otto");
        View header = profile.requireView();
        // Another user's profile shows the actions row and only one tab.
        assertEquals(View.VISIBLE, header.findViewById(R.id.actions).getVisibility());
        assertEquals(1, ((ViewPager2) header.findViewById(R.id.pager)).getAdapter().getItemCount());

        // The count moves at once, before the server answers.
        header.findViewById(R.id.follow).performClick();
        // The header already reads 1 and the button already says unfollow; the server is checked
        // afterwards.
        assertEquals("1", text(header, R.id.followers));
        assertEquals(activity.getString(R.string.unfollow_label), text(header, R.id.follow));

        TestApp.await(() -> followers(other) == 1);
        // Tapping the followers count opens the followers list.
        header.findViewById(R.id.followers_count).performClick();
        FollowersFragment followers = shown(activity, FollowersFragment.class);
        RecyclerView list = followers.requireView().findViewById(R.id.followers);
        TestApp.await(() -> {
            // Each poll measures and lays the list out at 1080 by 1920 so its rows get created and
            // bound once the data arrives; only then is the follower's name findable.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return find(list, "Mia") != null;
        });
        // A row opens that user's profile.
        click(list, "Mia");
        TestApp.await(() -> current(activity) instanceof ProfileFragment && current(activity).getView() != null
                && "Mia".equals(text(current(activity).getView(), R.id.name)));
        // Two steps back: from the follower's profile to the list, then to the other user's
        // profile.
        activity.goBack();
        shown(activity, FollowersFragment.class);
        activity.goBack();

        ProfileFragment back = shown(activity, ProfileFragment.class);
        // Tapping follow again unfollows: the count drops to 0 at once, then on the server.
        back.requireView().findViewById(R.id.follow).performClick();
        assertEquals("0", text(back.requireView(), R.id.followers));
        TestApp.await(() -> followers(other) == 0);

        back.requireView().findViewById(R.id.photo).performClick();
        PhotoViewerFragment photo = shown(activity, PhotoViewerFragment.class);
        assertEquals("Otto", text(photo.requireView(), R.id.header_title));
        // The viewer titles itself with the user's name and holds the photo's URL as a Uri.
        assertEquals(Uri.parse(server.url() + "files/none.png"), photo.url);
        TestApp.await(() -> activity.getString(R.string.error_internet).equals(ShadowToast.getTextOfLatestToast()));
        activity.goBack();

        // The header's back button leaves the profile.
        shown(activity, ProfileFragment.class).requireView().findViewById(R.id.header_back).performClick();
        // The wait ends as soon as anything but a profile is shown.
        TestApp.await(() -> !(current(activity) instanceof ProfileFragment));
    }

    @Test
    public void profilePhotoIsDrawnFromTheServer() throws Exception {
        // An 8 by 8 PNG is written to a temp file and served, so the photo field holds a URL that
        // returns a real image.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        row(other).put("photo", server.serve(png));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SimpleDraweeView photo = profile(activity, other, "Otto").requireView().findViewById(R.id.photo);
        // The drawee's hierarchy reports an image only after the served PNG is fetched and
        // decoded.
        TestApp.await(() -> photo.getHierarchy().hasImage());
    }

    @Test
    public void profileMenuInvitesSharesAndReportsOrAsksToLogIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The sharing sheet lives in the activity's layout and serves both invite and share.
        View sheet = activity.findViewById(R.id.sharing_sheet);
        menu(profile(activity, null, "Mia"), R.id.invite);
        sheet.findViewById(R.id.other).performClick();
        // The sheet's other button starts a chooser; the text sent is read from its wrapped
        // EXTRA_INTENT.
        Intent invite = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("links/invite"));
        // The invite link carries the signed-in user's id as its referrer.
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("referrer=" + me));

        ProfileFragment profile = profile(activity, other, "Otto");
        menu(profile, R.id.share);
        sheet.findViewById(R.id.other).performClick();
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing another profile sends a links/users link with that user's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("links/users?user=" + other));

        // The report flag reports the user; a guest gets the login sheet instead.
        profile.requireView().findViewById(R.id.header_extra).performClick();
        Intent report = shadow.getNextStartedActivity();
        // The report screen gets the subject type user and this profile's user id.
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("user", report.getStringExtra("subject_type"));
        assertEquals(other, report.getIntExtra("subject_id", 0));
        // A null token makes the session a guest's; the same tap then starts nothing and expands
        // the login sheet.
        Prefs.putString("server_token", null);
        profile.requireView().findViewById(R.id.header_extra).performClick();
        assertNull(shadow.getNextStartedActivity());
        TestApp.await(() -> BottomSheetBehavior.from(activity.findViewById(R.id.login_sheet)).getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    @Test
    public void verificationRequestIsStoredWithItsDocument() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        menu(profile(activity, null, "Mia"), R.id.verification);
        RequestVerificationFragment fragment = shown(activity, RequestVerificationFragment.class);
        View view = fragment.requireView();

        view.findViewById(R.id.submit).performClick();
        // Submitting before a file is chosen only raises the error_choose_file toast.
        assertEquals(activity.getString(R.string.error_choose_file), ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.browse).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Masked to the low 16 bits like the other requests started from a fragment.
        assertEquals(60604, pick.requestCode & 0xffff);
        // A small PDF temp file comes back as the chosen document, and the view model keeps it as
        // selectedFile.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file(".pdf", "%PDF-1.4")));
        assertNotNull(fragment.viewModel.selectedFile);
        // Tapping business makes the stored request's business field "1".
        view.findViewById(R.id.business).performClick();
        // The size before submitting is where the new row lands: with 3 rows before, the request
        // is expected at index 3.
        int before = server.table("verifications").size();
        view.findViewById(R.id.submit).performClick();
        TestApp.await(() -> server.table("verifications").size() == before + 1);
        ObjectNode stored = server.table("verifications").get(before);
        assertEquals("1", stored.path("business").asText());
        // The stored document is a URL on this server, so the file was uploaded; the form then
        // returns to the profile.
        assertTrue(stored.path("document").asText().startsWith(server.url()));
        TestApp.await(() -> current(activity) instanceof ProfileFragment);
    }

    @Test
    public void settingsSetLocaleAndContentLanguagesThenLogOut() throws Exception {
        // Two clips by the signed-in user, one es and one en, with ids offset from the table's
        // size: with 10 clips they get 7010 and then 7511, since the table has grown by one in
        // between.
        ObjectNode es = JSON.createObjectNode().put("id", 7000 + server.table("clips").size()).put("user_id", me).put("video", "v.mp4").put("language", "es");
        server.table("clips").add(es);
        server.table("clips").add(JSON.createObjectNode().put("id", 7500 + server.table("clips").size()).put("user_id", me).put("video", "v.mp4").put("language", "en"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        menu(profile(activity, null, "Mia"), R.id.settings);
        View settings = shown(activity, AboutFragment.class).requireView();
        // Idling lets the settings rows settle before they are searched by label.
        shadowOf(Looper.getMainLooper()).idle();

        click(settings, activity.getString(R.string.locale_label));
        // The first locale entry is chosen and confirmed, after which app_locale holds en.
        AlertDialog locales = item(0);
        locales.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", Prefs.getString("app_locale", null));
        // An activity viewing links/about on the configured server URL has also been started, read
        // here as the next unconsumed start.
        assertEquals(Uri.parse(activity.getString(R.string.server_url)).buildUpon().path("links/about").build(), shadow.getNextStartedActivity().getData());

        // Content languages: picked on LanguageActivity, then sent with the profile's clip requests.
        click(settings, activity.getString(R.string.language_label));
        Intent languages = shadow.getNextStartedActivity();
        // The language picker is built from the intent the settings row started.
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, languages).setup().get();
        RecyclerView list = picker.findViewById(R.id.languages);
        // The list is measured and laid out so its rows exist to be found by label.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Rows are labelled with display names in the test's default locale, so the es row is
        // found by that same name.
        click(list, new java.util.Locale("es").getDisplayLanguage());
        // header_more saves the picked set under preferred_languages and finishes the picker.
        picker.findViewById(R.id.header_more).performClick();
        assertEquals(Collections.singleton("es"), (Set<String>) Prefs.get().getStringSet("preferred_languages", null));
        assertTrue(picker.isFinishing());

        ProfileFragment profile = profile(activity, me, "Mia");
        TestApp.await(() -> !profile.getChildFragmentManager().getFragments().isEmpty());
        // The profile's first child fragment is taken as its clip grid.
        ClipGridFragment grid = (ClipGridFragment) profile.getChildFragmentManager().getFragments().get(0);
        RecyclerView clips = grid.requireView().findViewById(R.id.clips);
        // A count of one, though two clips were added for this user, shows the es choice narrowing
        // the clip request.
        TestApp.await(() -> clips.getAdapter() != null && clips.getAdapter().getItemCount() == 1);

        menu(profile, R.id.settings);
        // Logging out clears the stored token and starts MainActivity again.
        click(shown(activity, AboutFragment.class).requireView(), activity.getString(R.string.logout_label));
        assertNull(Prefs.getString("server_token", null));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disablingTheAccountDeletesItAndLogsOut() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(profile(activity, null, "Mia"), R.id.settings);
        View settings = shown(activity, AboutFragment.class).requireView();
        shadowOf(Looper.getMainLooper()).idle();
        // Disabling asks for confirmation first; the positive button confirms it.
        click(settings, activity.getString(R.string.disable_account_label));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for the token to be cleared, then expects the user's row deleted on the
        // server.
        TestApp.await(() -> Prefs.getString("server_token", null) == null);
        assertNull(row(me));
    }
}
