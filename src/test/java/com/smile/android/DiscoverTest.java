/*
 * Discover, user and hashtag search, autocomplete and linked text, clip grids, news, follow
 * suggestions and QR codes, run from MainActivity against the stand-in API server.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.smile.android.activities.InterstitialAdActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.SuggestionsActivity;
import com.smile.android.fragments.ClipGridFragment;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.fragments.DiscoverFragment;
import com.smile.android.fragments.NewsFragment;
import com.smile.android.fragments.PlayerSliderFragment;
import com.smile.android.fragments.ProfileFragment;
import com.smile.android.fragments.ScanQrFragment;
import com.smile.android.fragments.SearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.navigation.ActionShowComments;
import events.LiveStreamStartStopEvent;
import storage.Prefs;

/**
 * The helpers below seed the server tables, open MainActivity and lay views out at a fixed
 * 1080x1920, so lists bind rows the checks can read.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /** A clip as the server's admin files it (only there do clips get sections). */
    static ObjectNode clip(int id, String description, int... sections) throws Exception {
        ObjectNode clip = JsonNodeFactory.instance.objectNode();
        clip.put("id", id);
        clip.put("user_id", 1);
        clip.put("description", description);
        // withArray creates "sections" on first use, so a clip given no sections has no such
        // field.
        for (int section : sections) clip.withArray("sections").add(section);
        TestApp.server().table("clips").add(clip);
        return clip;
    }

    static MainActivity main(Integer user) throws Exception {
        // The three seed clips are added only while the clips table is empty, so a second call
        // does not add them again. 1000 and 1001 share section 11 and the #dance hashtag, and 1000
        // also has song 4.
        if (TestApp.server().table("clips").isEmpty()) {
            clip(1000, "Morning #dance", 11).put("song_id", 4);
            clip(1001, "Evening #dance with @ada", 11);
            clip(1002, "Quiet");
        }
        // With a null user no token is written.
        if (user != null) Prefs.putString("server_token", TestApp.server().login(user));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment current(MainActivity activity) {
        // Idling first commits any pending navigation, so the fragment returned is the one just
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
        layout(fragment.requireView());
        return fragment;
    }

    static void layout(View view) {
        // EXACTLY specs force the view to 1080x1920 whatever its content wants, giving lists space
        // in which to create and bind rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The visible texts under view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible hides its whole subtree, GONE and INVISIBLE alike.
        if (view.getVisibility() != View.VISIBLE) return out;
        // EditText is a TextView, so typed input is collected too; each text is trimmed before it
        // is compared.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Waits until text shows under root, laying the window out so that lists bind their rows. */
    static void await(View root, String text) throws InterruptedException {
        TestApp.await(() -> {
            // The whole window is laid out on every poll, so rows that arrived since the last poll
            // get bound.
            layout(root.getRootView());
            return texts(root).contains(text);
        });
    }

    static int count(View root, int list) {
        layout(root.getRootView());
        // The adapter's item count includes items that are not bound as rows.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void discoverShowsLiveStreamsSectionsClipsAndChallenges() throws Exception {
        MainActivity activity = main(null);
        activity.findViewById(R.id.discover).performClick();
        View root = ((DiscoverFragment) current(activity)).requireView();
        // "See all (2)" counts the two clips of section 11, 1000 and 1001.
        await(root, "See all (2)");
        View section = ((RecyclerView) root.findViewById(R.id.sections)).getChildAt(0);
        assertEquals("Trending", ((TextView) section.findViewById(R.id.title)).getText().toString());
        TestApp.await(() -> count(section, R.id.clips) == 2);

        // Bound again, the rows observe only their new sections.
        LifecycleRegistry lifecycle = (LifecycleRegistry) ((DiscoverFragment) current(activity)).getViewLifecycleOwner().getLifecycle();
        // The observer count before the rebind, compared once every row has been bound again.
        int observers = lifecycle.getObserverCount();
        ((RecyclerView) root.findViewById(R.id.sections)).getAdapter().notifyDataSetChanged();
        layout(root.getRootView());
        // An equal count means that rebinding a row drops its old section's observer as it adds
        // the new one.
        assertEquals(observers, lifecycle.getObserverCount());

        // A stream started elsewhere shows in the live row once the start event arrives.
        ObjectNode stream = JsonNodeFactory.instance.objectNode();
        // The stream belongs to user 1, whose username ada is what the live row shows.
        stream.put("id", 2000).put("user_id", 1).put("service", "agora").put("channel", "live-2000");
        TestApp.server().table("live_streams").add(stream);
        // Posting the start event is what makes the screen reload its live streams.
        EventBus.getDefault().post(new LiveStreamStartStopEvent(true));
        await(root.findViewById(R.id.live_streams), "ada");

        // The challenge pager opens the clips of its hashtag.
        TestApp.await(() -> root.findViewById(R.id.challenges).getVisibility() == View.VISIBLE);
        ViewPager2 pager = root.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getItemCount());
        // The page's image exists only once layout has bound the page.
        TestApp.await(() -> { layout(root.getRootView()); return pager.findViewById(R.id.image) != null; });
        pager.findViewById(R.id.image).performClick();
        ClipGridFragment grid = (ClipGridFragment) current(activity);
        assertEquals("#dance", grid.title);
        // #dance appears in the descriptions of clips 1000 and 1001.
        TestApp.await(() -> count(grid.requireView(), R.id.clips) == 2);

        // "See all" opens the section's clips.
        activity.onBackPressed();
        View again = current(activity).requireView();
        // After going back the section list is built again, so the test waits on it once more.
        await(again, "See all (2)");
        ((RecyclerView) again.findViewById(R.id.sections)).getChildAt(0).findViewById(R.id.all).performClick();
        ClipGridFragment all = (ClipGridFragment) current(activity);
        assertEquals("Trending", all.title);
        TestApp.await(() -> count(all.requireView(), R.id.clips) == 2);
    }

    @Test
    public void aSectionTileOpensTheFeedOnAllTheSectionsClipsTheTappedOneFirst() throws Exception {
        MainActivity activity = main(null);
        // Section 12, "Fresh", shows second, after Trending, at index 1.
        TestApp.server().table("clip_sections").add(JsonNodeFactory.instance.objectNode().put("id", 12).put("name", "Fresh"));
        // Four feed pages' worth, so that the tapped clip mostly lies beyond the shuffle's first page.
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        // Forty clips in the section, ids 1010 to 1049.
        for (int id = 1010; id < 1050; id++) {
            clip(id, "Fresh " + id, 12);
            ids.add(id);
        }
        activity.findViewById(R.id.discover).performClick();
        // Tiles 0, 1 and 2 are tapped in turn, going back to Discover after each.
        for (int tile = 0; tile < 3; tile++) {
            View root = current(activity).requireView();
            await(root, "Fresh");
            RecyclerView sections = root.findViewById(R.id.sections);
            View section = sections.getChildAt(1);
            assertEquals("Fresh", ((TextView) section.findViewById(R.id.title)).getText().toString());
            // At least three tiles must be loaded for the three taps.
            TestApp.await(() -> count(section, R.id.clips) >= 3);
            View tapped = ((RecyclerView) section.findViewById(R.id.clips)).getChildAt(tile);
            tapped.performClick();
            PlayerSliderFragment feed = (PlayerSliderFragment) current(activity);
            TestApp.await(() -> feed.state.pages.getItemCount() > 0);
            // Scrolled to its end, the feed holds each clip once.
            TestApp.await(() -> {
                feed.player.setCurrentItem(feed.state.pages.getItemCount() - 1, false);
                return feed.state.pages.getItemCount() == 40;
            });
            // The tapped clip leads the feed. Tiles show the newest first, so tile 0 is 1049 and
            // tile 2 is 1047.
            assertEquals(1049 - tile, feed.state.pages.clips.get(0).id);
            // Forty pages whose ids form the same set of 40 ids means no clip repeats and none is
            // missing.
            assertEquals(ids, feed.state.pages.clips.stream().map(c -> c.id).collect(java.util.stream.Collectors.toSet()));
            activity.onBackPressed();
        }
    }

    @Test
    public void searchListsUsersAndHashtagsForTheTypedQuery() throws Exception {
        MainActivity activity = main(null);
        activity.findViewById(R.id.discover).performClick();
        current(activity).requireView().findViewById(R.id.header_more).performClick();
        View root = ((SearchFragment) current(activity)).requireView();
        EditText query = ((TextInputLayout) root.findViewById(R.id.q)).getEditText();
        // "lovel" matches part of the user's name.
        query.setText("lovel");
        await(root, "Ada Lovelace");
        // "dan" is then shown on the hashtag page, index 1, which must list "dance" while the user
        // no longer shows.
        query.setText("dan");
        ((ViewPager2) root.findViewById(R.id.pager)).setCurrentItem(1, false);
        await(root, "dance");
        assertFalse(texts(root).contains("Ada Lovelace"));

        // A user row opens that user's profile.
        ((ViewPager2) root.findViewById(R.id.pager)).setCurrentItem(0, false);
        query.setText("ada");
        // "ada" brings up the row with the username.
        await(root, "@ada");
        RecyclerView users = root.findViewById(R.id.users);
        users.getChildAt(0).performClick();
        Fragment profile = current(activity);
        assertTrue(profile instanceof ProfileFragment);
        // The profile opens with user 1 as its argument.
        assertEquals(1, profile.requireArguments().getInt("user"));
    }

    @Test
    public void commentInputCompletesMentionsAndHashtagsAndCommentsLinkThem() throws Exception {
        MainActivity activity = main(1);
        // Signed in as user 1, on the comments of clip 1001.
        activity.getNavController().navigate(new ActionShowComments(1001));
        CommentsFragment comments = (CommentsFragment) current(activity);
        View root = comments.requireView();
        EditText input = root.findViewById(R.id.input);
        // Clearing and then appending leaves the cursor at the end of the typed text.
        input.setText("");
        input.append("hi @ad");
        // "@ad" must open a popup listing matching users.
        TestApp.await(() -> latestPopup() != null && latestPopup().isShowing());
        RecyclerView list = (RecyclerView) latestPopup().getContentView();
        layout(list);
        list.getChildAt(0).performClick();
        // Choosing the user replaces "@ad" with "@ada" followed by a space.
        assertEquals("hi @ada ", input.getText().toString());
        input.append("#da");
        // The hashtag list is a new content view, so the test waits until the popup no longer
        // holds the user list before it clicks.
        TestApp.await(() -> latestPopup().isShowing() && latestPopup().getContentView() != list);
        RecyclerView tags = (RecyclerView) latestPopup().getContentView();
        layout(tags);
        tags.getChildAt(0).performClick();
        assertEquals("hi @ada #dance ", input.getText().toString());

        // Posted, the comment links its mention and hashtag: the hashtag opens its clips.
        root.findViewById(R.id.submit).performClick();
        // The posted comment's row shows its text trimmed.
        await(root.findViewById(R.id.comments), "hi @ada #dance");
        TextView text = (TextView) ((RecyclerView) root.findViewById(R.id.comments)).getChildAt(0).findViewById(R.id.text);
        Spanned linked = (Spanned) text.getText();
        ClickableSpan[] links = linked.getSpans(0, text.length(), ClickableSpan.class);
        // Two ClickableSpans, one for @ada and one for #dance.
        assertEquals(2, links.length);
        // The first span found from the '#' to the end of the text is taken as the hashtag's.
        ClickableSpan hashtag = linked.getSpans(linked.toString().indexOf('#'), text.length(), ClickableSpan.class)[0];
        hashtag.onClick(text);
        assertEquals("#dance", ((ClipGridFragment) current(activity)).title);
    }

    static PopupWindow latestPopup() {
        // The popup window the application showed last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void songGridShowsTheSongAndItsClips() throws Exception {
        MainActivity activity = main(null);
        // Song 4 now has clips 1000 and 1003, the two the grid must show.
        clip(1003, "Sunny").put("song_id", 4);
        Bundle params = new Bundle();
        params.putInt("song", 4);
        activity.openSong("Sunny Day", params);
        View root = current(activity).requireView();
        await(root.findViewById(R.id.song), "Sunny Day");
        TestApp.await(() -> count(root, R.id.clips) == 2);

        // A new clip for the song, then a pull to refresh (keyed on the last tile): the grid holds
        // each clip once, newest first.
        clip(1004, "Sunny again").put("song_id", 4);
        ClipGridFragment grid = (ClipGridFragment) current(activity);
        pullToRefresh(root.findViewById(R.id.swipe));
        // The refreshed list must be exactly [1004, 1003, 1000]: newest first, each clip once.
        TestApp.await(() -> count(root, R.id.clips) == 3 && grid.viewModel.clips.getValue().stream()
                .map(c -> c.id).collect(java.util.stream.Collectors.toList()).equals(List.of(1004, 1003, 1000)));
    }

    /** A pull on the list: the swipe layout calls the refresh listener that the screen set on it. */
    static void pullToRefresh(View swipe) throws Exception {
        // Reads the private mListener field by reflection and calls it directly, with no gesture
        // or spinner involved; this depends on the library keeping that field name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void newsListsArticlesWithAdRowsAndFiltersBySection() throws Exception {
        // Two articles with the same published_at: 3000 in section 9 and 3001 in section 19,
        // Sports.
        for (int i = 0; i < 2; i++) {
            ObjectNode article = JsonNodeFactory.instance.objectNode();
            article.put("id", 3000 + i).put("title", "Story " + i).put("link", "http://127.0.0.1:8080/story" + i)
                    .put("published_at", 1700000000000L);
            article.withArray("sections").add(i == 0 ? 9 : 19);
            TestApp.server().table("articles").add(article);
        }
        ObjectNode sports = JsonNodeFactory.instance.objectNode().put("id", 19).put("name", "Sports");
        TestApp.server().table("article_sections").add(sports);
        // The ads the splash stored: a native ad every 3 articles, and an interstitial every other open.
        Prefs.putString("ads_config", TestApp.server().table("advertisements").toString().replaceFirst("]$",
                ",{\"location\":\"news\",\"type\":\"interstitial\",\"network\":\"admob\",\"interval\":1,\"image\":\"http://127.0.0.1:8080/ad.png\"}]"));
        MainActivity activity = main(null);
        activity.findViewById(R.id.discover).performClick();
        // header_back on Discover leads to the news screen.
        current(activity).requireView().findViewById(R.id.header_back).performClick();
        View root = ((NewsFragment) current(activity)).requireView();
        await(root, "Hello world");
        await(root, "Story 1");
        // Four adapter items for two articles, so two of them are rows other than articles.
        TestApp.await(() -> count(root, R.id.articles) == 4);

        // The Sports chip keeps only its articles.
        await(root.findViewById(R.id.sections), "Sports");
        RecyclerView chips = root.findViewById(R.id.sections);
        // The Sports chip is found by its text among the bound chip rows.
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i).findViewById(R.id.chip);
            if (((TextView) chip).getText().toString().equals("Sports")) chip.performClick();
        }
        // Only Story 1 is in section 19.
        TestApp.await(() -> count(root, R.id.articles) == 1);
        await(root, "Story 1");

        // Opening an article opens its link; the next open shows the interstitial instead.
        View snippet = ((RecyclerView) root.findViewById(R.id.articles)).getChildAt(0).findViewById(R.id.snippet);
        snippet.performClick();
        // The first open views the article's link, which the started intent carries as its data.
        assertEquals("http://127.0.0.1:8080/story1", shadowOf(activity).getNextStartedActivity().getDataString());
        snippet.performClick();
        // The second open starts the interstitial, as the appended ad config sets.
        assertEquals(InterstitialAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserFollowsASuggestedUser() throws Exception {
        // User 50 exists on the server and follows no one yet.
        ObjectNode newcomer = JsonNodeFactory.instance.objectNode().put("id", 50).put("name", "Newcomer").put("username", "newcomer");
        TestApp.server().table("users").add(newcomer);
        Prefs.putString("server_token", TestApp.server().login(50));
        // The registered extra marks a new account, after which the suggestions screen must start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("registered", true)).setup().get();
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuggestionsActivity.class.getName(), next.getComponent().getClassName());
        SuggestionsActivity suggestions = Robolectric.buildActivity(SuggestionsActivity.class, next).setup().get();
        View list = suggestions.findViewById(R.id.suggestions);
        await(list, "Ada Lovelace");
        View follow = ((RecyclerView) list).getChildAt(0).findViewById(R.id.follow);
        follow.performClick();
        // Polls the server's list for user 50 until ada appears in it.
        TestApp.await(() -> following(50).contains("\"username\":\"ada\""));
        layout(list.getRootView());
        // After following, the row's follow button is hidden.
        assertEquals(View.GONE, ((RecyclerView) list).getChildAt(0).findViewById(R.id.follow).getVisibility());
    }

    static String following(int user) {
        // Returns the body of user's followers?following=1 query as a string. Failures become
        // AssertionError because the BooleanSupplier passed to await cannot throw checked
        // exceptions.
        try (java.io.InputStream in = new java.net.URL(TestApp.server().url() + "users/" + user + "/followers?following=1").openStream()) {
            return new String(in.readAllBytes());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void profileQrCodeScansBackToTheProfile() throws Exception {
        MainActivity activity = main(1);
        activity.findViewById(R.id.profile).performClick();
        ProfileFragment own = (ProfileFragment) current(activity);
        // The profile's user must be loaded before its QR button is used.
        TestApp.await(() -> own.profileViewModel.user.getValue() != null);
        own.requireView().findViewById(R.id.qr).performClick();
        // The QR sheet sits in the activity's view tree, outside the fragment.
        activity.findViewById(R.id.qr_sheet).findViewById(R.id.show).performClick();
        ImageView image = current(activity).requireView().findViewById(R.id.image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // zxing reads the code back from the pixels and throws if it cannot find a readable QR
        // code.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();

        // From the code, the scanner: it reads the code back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // header_back on the QR screen leads to the scanner.
        current(activity).requireView().findViewById(R.id.header_back).performClick();
        ScanQrFragment scan = (ScanQrFragment) current(activity);
        // A code for another host is refused and scanning goes on.
        scan.codeScanner.decode("https://example.com/links/users?user=1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.message_qr_invalid), ShadowToast.getTextOfLatestToast());
        // Decoding the profile's own code opens that profile, user 1.
        scan.codeScanner.decode(code);
        Fragment opened = current(activity);
        assertTrue(opened instanceof ProfileFragment);
        assertEquals(1, opened.requireArguments().getInt("user"));
    }
}
