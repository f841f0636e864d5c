/*
 * Ads: the SDK start-up from the stored ads configuration, each screen's banner from its
 * network, native ads of every network on the ad page and in the news list with their error path,
 * and the news interstitial screen. The ad networks are the stand-ins in stubs/.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.smile.android.activities.InterstitialAdActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Advertisement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.ui2.NativeAdFragment;
import storage.Prefs;

/**
 * Each test shares the app's Prefs and the TestApp server, and an ads call overwrites the
 * ads_config stored by any earlier call in the same test.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Stores the ads configuration as the splash does: placements of location, type, network, unit. */
    static void ads(String... placements) {
        // A placement is split on single spaces into location, type, network and unit, plus an
        // optional fifth part pasted raw as extra JSON members, so "news native mopub news-native
        // \"interval\":1" becomes
        // {"location":"news","type":"news","network":"mopub","unit":"news-native","interval":1}
        // with type native.
        List<String> rows = new ArrayList<>();
        for (String placement : placements) {
            // Limit -1 keeps trailing empty parts, and fewer than four parts throws
            // ArrayIndexOutOfBoundsException at p[3]; the first four parts are inserted unescaped,
            // and a fifth part can't hold a space, since text after a further space lands in p[5]
            // and is dropped.
            String[] p = placement.split(" ", -1);
            rows.add("{\"location\":\"" + p[0] + "\",\"type\":\"" + p[1] + "\",\"network\":\"" + p[2]
                    + "\",\"unit\":\"" + p[3] + "\"" + (p.length > 4 ? "," + p[4] : "") + "}");
        }
        // The rows are stored as one JSON array, replacing the previous value, so zero placements
        // store "[]".
        Prefs.putString("ads_config", "[" + String.join(",", rows) + "]");
    }

    /**
     * The server is obtained before setup() takes MainActivity through create, start and resume,
     * so requests made as the screen starts have a server to reach.
     */
    static MainActivity main() throws Exception {
        TestApp.server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment current(MainActivity activity) {
        // Idling the main looper first runs pending fragment transactions and navigation, so the
        // fragment returned is the destination after the latest click.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The NavHostFragment's child manager marks the shown destination as its primary
        // navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Collects the text of every visible TextView, depth first, starting with the view itself;
     * Buttons and other TextView subclasses count too.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE is skipped with its whole subtree, so hidden labels
        // never match.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static void await(View root, String text) throws InterruptedException {
        TestApp.await(() -> {
            View window = root.getRootView();
            // Each poll measures and lays out the whole window at exactly 1080 by 1920, because a
            // RecyclerView creates its rows only during layout; without this step, news rows and
            // banner contents would never show up in texts.
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            // List.contains compares whole strings, so the text must equal one label exactly, not
            // just appear inside it.
            return texts(root).contains(text);
        });
    }

    /**
     * The lookup runs again on each call, because each screen has its own R.id.banner inside the
     * current destination.
     */
    static View banner(MainActivity activity) {
        return current(activity).requireView().findViewById(R.id.banner);
    }

    @Test
    public void startUpConfiguresTheNetworksTheConfigurationNames() throws Exception {
        // Two adcolony interstitial zones and one mopub banner.
        ads("player interstitial adcolony z2", "news interstitial adcolony z1", "main banner mopub mp");
        // Runs application start-up again, now that the configuration is stored.
        RuntimeEnvironment.getApplication().onCreate();
        // AdColony keeps the app id and every adcolony unit as its zones; MoPub gets ready.
        String appInfo = new String(Files.readAllBytes(Paths.get(z3.q_2.d().b().b(), "adc3", "AppInfo")));
        // The zone list must keep configuration order, z2 before z1, and leave out the mopub unit;
        // the file must also hold the app id app-smile.
        assertTrue(appInfo, appInfo.contains("[\"z2\",\"z1\"]") && appInfo.contains("\"app-smile\""));
        // MoPub finishes initializing later, so its flag is polled instead of asserted at once.
        TestApp.await(MoPub::isSdkInitialized);
    }

    @Test
    public void eachScreenShowsTheBannerOfItsNetwork() throws Exception {
        // Four screens, each with a banner from a different network; each banner's label is
        // expected to read "Ad: " followed by its unit.
        ads("discover banner facebook fb-banner", "news banner mopub mp-banner",
                "search banner admob search-banner", "grid banner admob grid-banner");
        MainActivity activity = main();
        // The expected units show where each step lands: discover, then news through header_back,
        // then search through header_more after going back, then the clip grid for #dance.
        activity.findViewById(R.id.discover).performClick();
        await(banner(activity), "Ad: fb-banner");
        current(activity).requireView().findViewById(R.id.header_back).performClick();
        await(banner(activity), "Ad: mp-banner");
        activity.onBackPressed();
        current(activity).requireView().findViewById(R.id.header_more).performClick();
        await(banner(activity), "Ad: search-banner");
        activity.openClips("#dance", new Bundle());
        await(banner(activity), "Ad: grid-banner");
    }

    @Test
    public void nativeAdPageShowsEachNetworksAdOrItsError() throws Exception {
        // Each of the three networks is loaded twice: once with the unit "<network>-native", once
        // with an empty unit.
        MainActivity activity = main();
        for (String network : new String[] {"admob", "facebook", "mopub"}) {
            for (String unit : new String[] {network + "-native", ""}) {
                Advertisement ad = new Advertisement();
                ad.network = network;
                ad.unit = unit;
                Bundle arguments = new Bundle();
                arguments.putParcelable("advertisement", ad);
                NativeAdFragment page = new NativeAdFragment();
                page.setArguments(arguments);
                // commitNow attaches the page at once, so requireView works on the next line;
                // earlier pages stay in player_container, which is why views are found through
                // page rather than activity.
                activity.getSupportFragmentManager().beginTransaction().add(R.id.player_container, page).commitNow();
                View error = page.requireView().findViewById(R.id.error);
                ViewGroup container = page.requireView().findViewById(R.id.container);
                // A unit the network doesn't know fails to load: the page shows its error instead.
                TestApp.await(() -> container.getChildCount() == 1 || error.getVisibility() == View.VISIBLE);
                // The message, such as "admob ''", names the failing case.
                assertEquals(network + " '" + unit + "'", unit.isEmpty(), error.getVisibility() == View.VISIBLE);
                assertEquals(unit.isEmpty() ? 0 : 1, container.getChildCount());
            }
        }
    }

    @Test
    public void newsRowsShowMoPubAdsAndTheInterstitialOpensItsLink() throws Exception {
        // The native placement carries an extra interval member of 1, and the interstitial carries
        // an image and a link on the local test server.
        ads("news native mopub news-native \"interval\":1",
                "news interstitial custom x \"image\":\"http://127.0.0.1:8080/ad.png\",\"link\":\"http://127.0.0.1:8080/offer\"");
        MainActivity activity = main();
        activity.findViewById(R.id.discover).performClick();
        current(activity).requireView().findViewById(R.id.header_back).performClick();
        RecyclerView articles = current(activity).requireView().findViewById(R.id.articles);
        // The ad row's visible text includes its unit name, which shows that an ad row was bound.
        await(articles, "news-native");

        // Every open is due for the interstitial: its screen shows the image, opens the link, closes.
        View article = null;
        // Keeps the last child with a snippet, which skips ad rows that have none; if no row has
        // one, article stays null and the click fails the test.
        for (int i = 0; i < articles.getChildCount(); i++) {
            View snippet = articles.getChildAt(i).findViewById(R.id.snippet);
            if (snippet != null) article = snippet;
        }
        article.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so later checks see
        // only newer starts.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the intent is replayed
        // into a fresh InterstitialAdActivity by hand.
        InterstitialAdActivity interstitial = Robolectric.buildActivity(InterstitialAdActivity.class, shown).setup().get();
        interstitial.findViewById(R.id.image).performClick();
        assertEquals("http://127.0.0.1:8080/offer", shadowOf(interstitial).getNextStartedActivity().getDataString());
        interstitial.findViewById(R.id.close).performClick();
        assertTrue(interstitial.isFinishing());

        // An interstitial without an image has nothing to show: the open goes straight to the article's link.
        ads("news interstitial custom x");
        // Gives the first stored article a known link, so the direct open can be checked against
        // it.
        TestApp.server().table("articles").get(0).put("link", "http://127.0.0.1:8080/hello");
        // Going back and returning through header_back builds the news screen again, so it reads
        // the new configuration.
        activity.onBackPressed();
        current(activity).requireView().findViewById(R.id.header_back).performClick();
        RecyclerView again = current(activity).requireView().findViewById(R.id.articles);
        await(again, "Hello world");
        // Child 0 must be an article row here; with no native placement configured, no ad row is
        // placed first.
        again.getChildAt(0).findViewById(R.id.snippet).performClick();
        // The article's link is started from MainActivity itself, with no interstitial screen in
        // between.
        assertEquals("http://127.0.0.1:8080/hello", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
