/*
 * Process start-up and splash routing, run from the manifest's application and launcher.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Resources;


import com.smile.android.activities.IntroductionActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import app.api.ApiService;
import common.CacheSettings;
import io.sentry.Sentry;
import storage.Prefs;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void applicationRegistersServicesPreferencesAndChannel() {
        // Start-up has already run by this point. The assertions below check what it left behind:
        // a registered ApiService, a working Prefs store and the notification channel.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(MainApplication.serviceRegistry.get(ApiService.class));
        // Prefs is used through static calls with no context passed in, so this round-trip only
        // works if start-up has already initialised it.
        Prefs.putString("probe", "kept");
        assertEquals("kept", Prefs.getString("probe", null));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // getNotificationChannel returns null for an id that was never created, so a non-null
        // result proves start-up created the channel named by the notification_channel_id
        // resource.
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.notification_channel_id)));
    }

    @Test
    public void startDeletesOnlyStaleCachedMedia() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // There are three files so that each condition can be checked on its own. The old .mp4
        // meets both age and type. The .gif is new, because createNewFile stamps it with the
        // current time. The .txt is just as old as the .mp4 but is not media.
        File stale = new File(app.getCacheDir(), "old.mp4");
        File fresh = new File(app.getCacheDir(), "new.gif");
        File other = new File(app.getCacheDir(), "old.txt");
        for (File file : new File[] {stale, fresh, other}) {
            assertTrue(file.createNewFile());
        }
        // CACHE_CUTOFF is used as epoch milliseconds here, and subtracting 60_000 puts the file
        // one minute before it.
        stale.setLastModified(CacheSettings.CACHE_CUTOFF - 60_000);
        other.setLastModified(CacheSettings.CACHE_CUTOFF - 60_000);

        // The runner already called onCreate before these files existed, so the cache sweep is run
        // a second time here for it to find them.
        app.onCreate();

        // Only the file that is both old and media goes. The .txt shows that age alone does not
        // delete a file, and the fresh .gif shows that a media extension alone does not either.
        assertFalse(stale.exists());
        assertTrue(fresh.exists());
        assertTrue(other.exists());
    }

    @Test
    public void splashShowsIntroductionOnceThenSyncsAdsAndOpensMain() throws Exception {
        // The API server must be up before the splash starts, because on its second pass the
        // splash fetches the ads configuration from that server.
        TestApp.server();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // On a first run the splash routes to the introduction before anything else.
        Intent next = awaitStart(splash.get());
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());

        // Back from the introduction: the splash goes on, refreshing the ads configuration.
        splash.pause().resume();
        // This second start is the main screen. awaitStart consumed the introduction intent, so it
        // is not returned again.
        next = awaitStart(splash.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The ads configuration fetched from the server is saved under "ads_config". The ""
        // default makes contains return false, not throw, if nothing was saved.
        assertTrue(Prefs.getString("ads_config", "").contains("banner-unit"));
    }

    /** The application with a sentry_dsn set, as a build with crash reporting has it; the DSN's host keeps what it receives. */
    public static class SentryApp extends MainApplication {
        /**
         * The HttpServer handler adds to this list on the server's threads while the test thread
         * reads it, hence a copy-on-write list.
         */
        static final List<String> received = new CopyOnWriteArrayList<>();
        /**
         * Port 0 lets the OS choose a free port. HOST is declared before DSN so that it is already
         * initialised when DSN reads its port.
         */
        static final HttpServer HOST = host();
        static final String DSN = "http://key@127.0.0.1:" + HOST.getAddress().getPort() + "/1";
        /**
         * The wrapper is built once, on first use, and reused after that.
         */
        Resources resources;

        @Override
        public Resources getResources() {
            // This wraps the real assets, metrics and configuration. Only the sentry_dsn string is
            // swapped for DSN; every other id falls through to the real value.
            if (resources == null) {
                Resources real = super.getResources();
                resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.sentry_dsn ? DSN : super.getString(id);
                    }
                };
            }
            return resources;
        }

        /**
         * The host binds to loopback only. Each request body is gunzipped when the
         * Content-Encoding header says gzip, then stored as UTF-8 text.
         */
        static HttpServer host() {
            try {
                HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                host.createContext("/", exchange -> {
                    InputStream body = exchange.getRequestBody();
                    if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                        body = new GZIPInputStream(body);
                    }
                    received.add(new String(body.readAllBytes(), StandardCharsets.UTF_8));
                    // A length of -1 sends a 200 with no response body, and close then ends the
                    // exchange.
                    exchange.sendResponseHeaders(200, -1);
                    exchange.close();
                });
                host.start();
                return host;
            } catch (IOException e) {
                // A static field initializer cannot throw a checked exception, so the IOException
                // is wrapped.
                throw new UncheckedIOException(e);
            }
        }
    }

    @Test
    @Config(application = SentryApp.class)
    public void sentryStartsWhenItsDsnIsSetAndReportsToItsHost() throws Exception {
        assertTrue(Sentry.isEnabled());
        assertEquals(SentryApp.DSN, Sentry.getCurrentHub().getOptions().getDsn());
        // The main screen still comes up with Sentry running, with its profile button shown.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(main.get().findViewById(R.id.profile).isShown());

        Sentry.captureMessage("Reported from the main screen");
        // flush waits up to 5000 ms for the envelope to be sent. The await below then polls until
        // the host has recorded a body containing the message.
        Sentry.flush(5000);
        TestApp.await(() -> SentryApp.received.stream().anyMatch(envelope -> envelope.contains("Reported from the main screen")));
        // The Sentry hub is static, process-wide state. Closing it keeps this DSN from staying
        // enabled after the test.
        Sentry.close();
    }

    /**
     * This polls the main looper through TestApp.await and fails with an AssertionError if no
     * activity starts within its 500 rounds. peek leaves the intent queued, and get then removes
     * it, so the next call waits for a newer start.
     */
    static Intent awaitStart(android.app.Activity activity) throws InterruptedException {
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
