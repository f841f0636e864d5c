/*
 * Splash screen that plays an animated logo, waits a configured delay and then routes the user.
 * Two flags in the view model, imageReady and delayElapsed, must both be true before
 * openNextScreen runs. onResume checks them, scheduleProceed starts the delay and onPause cancels
 * it. openNextScreen shows the introduction once. Otherwise it loads the signed-in profile when a
 * server token exists and passes the user to proceedWithUser. proceedWithUser either opens the
 * trimmer for a shared video or refreshes the advertisement config when it is stale, then
 * continues through continueWithUser.
 */
package com.smile.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.Advertisement;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.api.ApiService;
import files.FileUtils;
import locale.LocaleHelper;
import app.navigation.TrimLimits;
import storage.Prefs;

import app.listeners.SplashDelayRunnable;
import listeners.UserProceedCallback;
import listeners.ProfileLoadCallback;

import oq.a0_2;

/**
 * Splash screen that loads on initial application load.
 */
public class SplashActivity extends AppCompatActivity {
    /********************************************************************/
    /* Constants
    /********************************************************************/
    public static final int INITIAL_STATE = 0;

    /**
     * The flags and the shared Uri are kept in a ViewModel, so after recreation onResume can
     * resume from where the splash left off.
     */
    public static class SplashViewModel extends ViewModel {
        public boolean imageReady = false;
        public boolean delayElapsed = false;
        public Uri sharedVideoUri;
    }

    /**
     * Created during field initialisation on the thread that builds the activity. proceedRunnable
     * is posted to it and removed from it.
     */
    public final Handler handler = new Handler();

    /**
     * The view model that manages different states of the splash screen.
     */
    public SplashViewModel viewModel;

    public final RequestListener<GifDrawable> imageLoadListener = new SplashImageLoader() {
        @Override
        public boolean onResourceReady(
            GifDrawable resource,
            Object model,
            Target<GifDrawable> target,
            DataSource dataSource,
            boolean isFirstResource
        ) {
            // limit the animation and get notified when it ends
            resource.setLoopCount(1);
            // The callback is created with the anonymous listener as its argument, not with the
            // activity.
            SplashLoadTarget animationCallback = new SplashLoadTarget(this);
            resource.registerAnimationCallback(animationCallback);
            return false;
        }

        @Override
        public boolean onLoadFailed(
            GlideException e,
            Object model,
            Target<GifDrawable> target,
            boolean isFirstResource
        ) {
            // Without the logo there is nothing to wait for, so the delay can start.
            splashActivity.viewModel.imageReady = true;
            if (splashActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                splashActivity.scheduleProceed();
            }
            return false;
        }
    };

    /**
     * Base of the logo listener, through which SplashLoadTarget reaches this activity.
     */
    public abstract class SplashImageLoader implements RequestListener<GifDrawable> {
        public final SplashActivity splashActivity = SplashActivity.this;
    }

    /**
     * The runnable that runs the delay counter.
     */
    public final Runnable proceedRunnable = new SplashDelayRunnable(
        this
    );

    /********************************************************************/
    /* Override methods
    /********************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        this.viewModel = new ViewModelProvider(this).get(SplashViewModel.class);

        ImageView logoView = findViewById(R.id.logo);
        if (logoView != null) {
            RequestBuilder<GifDrawable> requestBuilder = Glide.with(SplashActivity.this).asGif()
                .load(R.drawable.logo_splash);
            requestBuilder.listener(imageLoadListener);
            requestBuilder.into(logoView);
        } else {
            // With no logo view there is nothing to wait for, so the image counts as ready and
            // onResume can start the delay.
            this.viewModel.imageReady = true;
        }

        //
        // intent data processing
        //
        Intent intent = getIntent();
        // Only an ACTION_SEND whose type is exactly "video/mp4" is captured. Other intents leave
        // sharedVideoUri null.
        if (Intent.ACTION_SEND.equals(intent.getAction()) && TextUtils.equals(intent.getType(), "video/mp4")) {
            this.viewModel.sharedVideoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing happens here until the image is ready. Once the delay has elapsed as well, the
        // next screen opens at once.
        if (this.viewModel.imageReady) {
            if (this.viewModel.delayElapsed) {
                openNextScreen();
            } else {
                // start the delay
                scheduleProceed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending runnable stops the delay from firing in the background. The next
        // onResume calls scheduleProceed again and waits the full delay.
        handler.removeCallbacks(proceedRunnable);
    }

    /********************************************************************/
    /* Business logic
    /********************************************************************/

    /**
     * Show the introduction once, otherwise load the signed-in user's profile before proceeding.
     */
    public final void openNextScreen() {
        boolean introDisplayed = Prefs.getBoolean("intro_shown", false);

        // intro is either skipped or already shown
        if (this.getResources().getBoolean(R.bool.skip_intro_screen) || introDisplayed) {
            // A null or empty token means no signed-in user, so proceedWithUser gets null.
            String token = Prefs.getString("server_token", null);

            if (!TextUtils.isEmpty(token)) {
                MainApplication
                    .serviceRegistry
                    .get(ApiService.class)
                    .getProfile()
                    .J(new ProfileLoadCallback(
                        SplashActivity.this
                    ));
            } else {
                proceedWithUser(null);
            }
        }
        // display introduction screen
        else {
            // The flag is written before starting the introduction, so it is shown only once even
            // if that screen is left early.
            Prefs.putBoolean("intro_shown", true);
            Intent intent = new Intent(SplashActivity.this, IntroductionActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Proceed with the user object.
     *
     * @param user The signed-in user, or {@code null}.
     */
    public final void proceedWithUser(User user) {
        // user is signed in and has shared a video to trim
        if (user != null && this.viewModel.sharedVideoUri != null) {
            // The shared video is copied to the cache with an ".mp4" suffix, and the trimmer
            // receives the copy's absolute path.
            File source = FileUtils.copyToCache(this, this.viewModel.sharedVideoUri, ".mp4");

            Intent intent = new Intent(SplashActivity.this, TrimmerActivity.class);
            intent.putExtra("video", source.getAbsolutePath());
            // NEW_TASK together with CLEAR_TASK replaces the task, so Back from the trimmer does
            // not return to the splash.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
            return;
        } else {
            long adsSyncedAt = Prefs.getLong(
                "ads_synced_at",
                0L
            );
            // The default of 0 makes the first launch always sync. Otherwise a sync runs only when
            // the last one is older than TrimLimits.ADS_SYNC_INTERVAL.
            if (adsSyncedAt < System.currentTimeMillis() - TrimLimits.ADS_SYNC_INTERVAL) {
                // The timestamp is saved before the request, so a failed request is not retried
                // until the interval passes again.
                Prefs.putLong(
                    "ads_synced_at",
                    System.currentTimeMillis()
                );

                MainApplication
                    .serviceRegistry
                    .get(ApiService.class).getAdvertisements(1).J(new oq.d_2<Wrappers.Paginated<Advertisement>>() {
                    @Override
                    public void i(oq.b_2<Wrappers.Paginated<Advertisement>> call, a0_2<Wrappers.Paginated<Advertisement>> response) {
                        // A null response counts as status -1, so only an HTTP 200 stores the
                        // config.
                        int status = response != null ? response.a.M : -1;
                        if (status == HttpURLConnection.HTTP_OK) {
                            List<Advertisement> ads = response.b.data;

                            // save the configuration
                            v8.q_2 mapper = MainApplication.serviceRegistry.get(v8.q_2.class);
                            try {
                                // If serialization fails, the previously saved "ads_config" is
                                // kept.
                                Prefs.putString("ads_config", mapper.g(ads));
                            } catch (n8.k_2 ignored) {
                            }
                        }

                        // Success and failure both continue, so the ad sync never blocks
                        // navigation.
                        continueWithUser(SplashActivity.this, user);
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Paginated<Advertisement>> call, Throwable t) {
                        continueWithUser(SplashActivity.this, user);
                    }
                });
            } else {
                // Same chain as continueWithUser, run right away when no sync is due.
                qg.a_2.c()
                    .b(getIntent())
                    .d(new UserProceedCallback(
                        SplashActivity.this, user
                    ));
            }
        }
    }

    /**
     * Trigger the delay runnable after a specific duration and open the next screen assuming both
     * the delay is elapsed and the image is loaded.
     * <p>
     * If the delay is set as {@code 0}, then immediately proceed.
     */
    public final void scheduleProceed() {
        // A delay of zero or less marks the delay as elapsed and proceeds without posting
        // anything.
        int delay = getResources().getInteger(R.integer.splash_delay);
        if (delay <= 0) {
            this.viewModel.delayElapsed = true;
            openNextScreen();
        } else {
            handler.postDelayed(proceedRunnable, delay);
        }
    }

    /**
     * Static so that the anonymous ad callback can run the final step with the activity and user
     * it captured.
     */
    public static void continueWithUser(SplashActivity activity, User user) {
        qg.a_2.c()
            .b(activity.getIntent())
            .d(new UserProceedCallback(activity, user));
    }
}
