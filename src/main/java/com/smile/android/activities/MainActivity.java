/*
 * The app's main screen. It hosts the navigation graph (player tabs, discover, notifications,
 * profile and every screen they open) above a bottom tab bar, and the bottom sheets the screens
 * share: login, create-clip, sharing, QR and the gift sheet. Fragments and listeners reach the
 * shell through the members below: navigation helpers (openClip, openProfile, openLink, ...),
 * sharing helpers (shareClip, shareUser, shareLink, shareFile), the login sheet and applyToken,
 * which stores a server token and restarts the screen signed in. ActivityViewModel is the
 * activity-scoped state (signed-in user, search query, refresh flags) the fragments read.
 */
package com.smile.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewManager;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.Advertisement;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Item;
import com.smile.android.data.models.Token;
import com.smile.android.data.models.UnreadNotifications;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.BannerAd;
import app.api.ApiService;
import app.billing.CallbackDispatcher;
import app.billing.ItemKeys;
import app.billing.MainCallbacks;
import app.dispatch.CreditsObserver;
import app.dispatch.InviteCallback;
import app.dispatch.ViewHolderCallback;
import app.listeners.EmailLoginClickListener;
import app.listeners.FacebookLoginClickListener;
import app.listeners.ItemClickDispatcher;
import app.listeners.NavigationClickListener;
import app.listeners.NavigationClickListener3;
import app.listeners.NavigationTintListener;
import app.listeners.NotificationsClickListener;
import app.listeners.ObserverCallback;
import app.listeners.PhoneLoginClickListener;
import app.listeners.PolicySignInListener;
import app.listeners.ProfileOrCountdownClickListener;
import app.listeners.PromotionsFetchCallback;
import app.listeners.TokenCallback;
import app.listeners.TokenRequestCallback;
import app.listeners.ToolbarClickListener;
import app.navigation.ActionShowClipsGrid;
import app.navigation.ActionShowPlayerSlider;
import app.paging.ItemDataSource;
import app.signin.SignInParams;
import app.ui.KeyedDiffCallback;
import app.ui.ShareTarget;
import app.wiring.FragmentCallback;
import common.AdManager;
import storage.Prefs;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int FLAGS = 0;

    /**
     * Request code for the video picker that pickVideo starts; onActivityResult matches it to hand
     * the picked uri to openTrimmer.
     */
    public static final int REQUEST_PICK_VIDEO = 60609;

    /** Main-thread handler that API callbacks post their results to. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Activity-scoped state shared with the fragments; holds the login session. */
    public ActivityViewModel session;
    /** The gift sheet's cart: chosen item quantities and their total price. */
    public CartViewModel cartViewModel;
    /** The item last picked on the gift sheet; its image plays as the celebration. */
    public Item selectedItem;
    public NotificationManagerCompat notificationPermission;
    public SignInParams signInParams;
    public NavController navController;
    /** Play in-app updates: an available update is started by MainCallbacks.onSuccess. */
    public final update.UpdateManager updateManager = new update.UpdateManager();
    /** Play in-app review: the review info it hands over starts the flow (ObserverCallback.onSuccess). */
    public ReviewManager reviewManager = new ReviewManager();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewModelProvider provider = new ViewModelProvider(this);
        // Both ViewModels are scoped to this activity, so they survive rotation and are the same
        // instances every fragment reaches through it.
        session = provider.get(ActivityViewModel.class);
        cartViewModel = provider.get(CartViewModel.class);
        notificationPermission = NotificationManagerCompat.from(this);
        signInParams = new SignInParams(this, new GoogleSignInOptions(true, true));
        // The NavHostFragment in the layout owns the graph; navController is taken from it before
        // any deep link or navigation below.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host);
        navController = host.getNavController();
        // Links on the server (shared clips and profiles, scanned QR codes) open their screens.
        Uri server = Uri.parse(getString(R.string.server_url));
        // The {user} placeholder fills the destination's user argument, so a link ending
        // links/users?user=7 opens the profile of user 7. The clip link fills first in the same
        // way.
        navController.getGraph().findNode(R.id.fragment_profile)
                .addDeepLink(server.buildUpon().path("links/users").build() + "?user={user}");
        navController.getGraph().findNode(R.id.fragment_player_slider)
                .addDeepLink(server.buildUpon().path("links/clips").build() + "?clip={first}");

        ImageButton player = findViewById(R.id.player);
        ImageButton discover = findViewById(R.id.discover);
        ImageButton notifications = findViewById(R.id.notifications);
        ImageButton profile = findViewById(R.id.profile);
        player.setOnClickListener(new NavigationClickListener3(navController, 0));
        discover.setOnClickListener(new ToolbarClickListener(navController, 0));
        notifications.setOnClickListener(new NotificationsClickListener(this, navController));
        profile.setOnClickListener(new ProfileOrCountdownClickListener(this, navController, 0));
        // One listener receives every tab button, the selected and unselected tints, the
        // player_toolbar_enabled flag and the player container and toolbar views, and runs on each
        // destination change.
        navController.addOnDestinationChangedListener(new NavigationTintListener(this, navController, player,
                ContextCompat.getColor(this, R.color.tab_selected), ContextCompat.getColor(this, R.color.tab_unselected),
                discover, notifications, profile, getResources().getBoolean(R.bool.player_toolbar_enabled),
                findViewById(R.id.player_container), findViewById(R.id.toolbar)));

        View createSheet = findViewById(R.id.create_sheet);
        BottomSheetBehavior<View> createBehavior = BottomSheetBehavior.from(createSheet);
        // Both buttons share one listener class and the sheet's behaviour; the last argument, 0
        // for record and 1 for upload, tells them apart.
        createSheet.findViewById(R.id.record).setOnClickListener(new NavigationClickListener(this, createBehavior, 0));
        createSheet.findViewById(R.id.upload).setOnClickListener(new NavigationClickListener(this, createBehavior, 1));
        // createClip checks the login before the sheet opens.
        findViewById(R.id.create).setOnClickListener(v -> createClip());

        View loginSheet = findViewById(R.id.login_sheet);
        BottomSheetBehavior<View> loginBehavior = BottomSheetBehavior.from(loginSheet);
        CheckBox policy = loginSheet.findViewById(R.id.policy);
        // policy_acceptance_required decides whether the checkbox shows; all four login listeners
        // get that same flag, the checkbox and the sheet's behaviour.
        boolean policyRequired = getResources().getBoolean(R.bool.policy_acceptance_required);
        policy.setVisibility(policyRequired ? View.VISIBLE : View.GONE);
        loginSheet.findViewById(R.id.login_email).setOnClickListener(new EmailLoginClickListener(this, policyRequired, policy, loginBehavior));
        loginSheet.findViewById(R.id.login_phone).setOnClickListener(new PhoneLoginClickListener(this, policyRequired, policy, loginBehavior));
        loginSheet.findViewById(R.id.login_facebook).setOnClickListener(new FacebookLoginClickListener(this, policyRequired, policy, loginBehavior));
        loginSheet.findViewById(R.id.login_google).setOnClickListener(new PolicySignInListener(this, policyRequired, policy, loginBehavior));
        // A Facebook login hands its access token to the server, which issues the app's token.
        LoginManager.a().registerCallback(result -> MainApplication.serviceRegistry.get(ApiService.class)
                .loginWithFacebook(result.getAccessToken().getToken(), Prefs.getString("referrer", null))
                .enqueue(new TokenRequestCallback(this)));

        RecyclerView items = findViewById(R.id.gift_items);
        items.setAdapter(new ItemsAdapter());
        // The cart total and the unread count reach their views through these observers.
        cartViewModel.totalPrice.observe(this, new CreditsObserver(this, findViewById(R.id.gift_total)));
        session.unread.observe(this, new ViewHolderCallback(findViewById(R.id.unread)));

        // Registered before loadProfile below, so the user that loadProfile posts reaches
        // CallbackDispatcher.
        session.user.observe(this, new CallbackDispatcher(this));
        // The profile is fetched only when a token is stored and no user is held yet. After a
        // rotation the retained session already has the user, so it is not fetched again.
        if (session.isLoggedIn() && session.user.getValue() == null) {
            session.loadProfile();
        }
        // The link in the launching intent is handled only on a first creation, so it is not
        // handled again after recreation.
        if (savedInstanceState == null && getIntent().getData() != null) {
            navController.handleDeepLink(getIntent());
        }
        // The update and review requests run once per launch, not again after each rotation.
        if (savedInstanceState == null) {
            // An available Play update is offered through MainCallbacks.onSuccess.
            updateManager.getAppUpdateInfo(new MainCallbacks(this));
            // ObserverCallback receives the result of requestReviewFlow together with this same
            // reviewManager.
            reviewManager.requestReviewFlow().addOnSuccessListener(new ObserverCallback(this, reviewManager, 0));
        }
        // The banner slot under the screens, filled by FragmentCallback once an ad has loaded.
        Advertisement banner = AdManager.getAdvertisement("main", "banner");
        // With no main banner advertisement, no banner is loaded.
        if (banner != null) {
            new BannerAd(banner).load(this, new FragmentCallback(this, 0));
        }
    }

    @Override
    public void onBackPressed() {
        // Sheets are checked in this order. The first expanded one is collapsed and the press ends
        // there, so one press closes one sheet: with login and gift both expanded, login collapses
        // first.
        for (int id : new int[]{R.id.login_sheet, R.id.create_sheet, R.id.sharing_sheet, R.id.qr_sheet, R.id.gift_sheet}) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(findViewById(id));
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            }
        }
        // No previous back-stack entry means the start destination is showing. Instead of leaving
        // at once, a dialog asks, and its yes button goes to DialogConfirmListener.
        if (navController.getPreviousBackStackEntry() == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.confirmation_close_app)
                    .setNegativeButton(R.string.cancel_button, null)
                    .setPositiveButton(R.string.yes_button, new app.listeners.DialogConfirmListener(this, 0))
                    .show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 60601:
            case 60603:
                // Email and phone login hand back the issued token.
                applyToken(data.getParcelableExtra("token"));
                break;
            case 60602:
                // Google sign-in hands back an ID token that the server exchanges for its own.
                String idToken = data.getStringExtra("id_token");
                // A result without an id_token extra sends nothing.
                if (idToken != null) {
                    // The stored referrer, or null, goes along with the ID token; TokenCallback
                    // receives the server's answer.
                    MainApplication.serviceRegistry.get(ApiService.class)
                            .loginWithGoogle(idToken, Prefs.getString("referrer", null))
                            .enqueue(new TokenCallback(this));
                }
                break;
            case REQUEST_PICK_VIDEO:
                // A result carrying no uri is ignored.
                if (data.getData() != null) {
                    openTrimmer(data.getData());
                }
                break;
        }
    }

    public NavController getNavController() {
        return navController;
    }

    // Login

    public void showLogin() {
        // Expanding this sheet is how the signed-out cases ask for a login (handleMessagesClick,
        // createClip, openHome).
        BottomSheetBehavior.from(findViewById(R.id.login_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void showLoginSheet() {
        // Same as showLogin.
        showLogin();
    }

    /**
     * Stores a token issued by the server and restarts the screen signed in; a token for a new
     * account marks the restart as a registration.
     */
    public void applyToken(Token token) {
        // A null or empty token stores nothing and does not restart.
        if (token == null || TextUtils.isEmpty(token.token)) {
            return;
        }
        Prefs.putString("server_token", token.token);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("registered", !token.existing);
        // CLEAR_TASK with NEW_TASK removes every activity of the task. The new MainActivity starts
        // with an empty back stack and a new session that finds the stored token, and finish ends
        // this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void logout() {
        // A null server_token makes isLoggedIn false, so the restarted screen skips loadProfile.
        Prefs.putString("server_token", null);
        // Clearing the user first lets its observers see the signed-out state before the restart.
        session.user.setValue(null);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /** The signed-in user has loaded: look for promotions published since the last look. */
    public void onUserLoaded() {
        // The unread badge is refreshed at the same time.
        session.loadUnread();
        // promotions_seen_until reads 0 when it was never stored, and that value is sent as it is.
        long seenUntil = Prefs.getLong("promotions_seen_until", 0L);
        MainApplication.serviceRegistry.get(ApiService.class).getPromotions(seenUntil)
                .enqueue(new PromotionsFetchCallback(this));
    }

    public void showNotificationPrompt() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.notification_prompt)
                .setNegativeButton(R.string.cancel_button, null)
                .setPositiveButton(R.string.yes_button, (dialog, which) -> {
                    // Opens the system notification settings page for this app's package.
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(intent);
                })
                .show();
    }

    // Navigation

    public void goBack() {
        // navigateUp returns false when nothing is above the current destination; the activity
        // then finishes.
        if (!navController.navigateUp()) {
            finish();
        }
    }

    public void navigateBack() {
        // Same as goBack.
        goBack();
    }

    /** A form (profile, verification) was submitted: the profile is stale, go back to it. */
    public void onSubmitSuccess() {
        // profileChanged is set before the reload so that the profile screen refreshes when it
        // shows again.
        session.profileChanged = true;
        session.loadProfile();
        goBack();
    }

    /** The logged-out pages' login button: back on the player tabs with the login sheet up. */
    public void openHome() {
        // Pops back to the player tabs, keeping them because inclusive is false, and then raises
        // the login sheet.
        navController.popBackStack(R.id.fragment_player_tabs, false);
        showLogin();
    }

    public void openClip(int id, @Nullable Bundle params) {
        // params may be null.
        navController.navigate(new ActionShowPlayerSlider(id, params));
    }

    public void openClips(String title, Bundle params) {
        navController.navigate(new ActionShowClipsGrid(title, params, true));
    }

    public void openScreen(String title, Bundle params) {
        // Opens the same clip grid as openClips.
        openClips(title, params);
    }

    public void openSong(String title, Bundle params) {
        // Opens the same clip grid as openClips.
        openClips(title, params);
    }

    public void openHashtag(String hashtag, @Nullable Bundle params) {
        // With no params, the query is built from the hashtag alone: "#dance" gives hashtags
        // ["dance"], while the grid title stays "#dance". Params that are given are used
        // unchanged, and the hashtag only titles the grid.
        if (params == null) {
            params = new Bundle();
            ArrayList<String> hashtags = new ArrayList<>();
            hashtags.add(hashtag.startsWith("#") ? hashtag.substring(1) : hashtag);
            params.putStringArrayList("hashtags", hashtags);
        }
        openClips(hashtag, params);
    }

    public void showSearch(String hashtag, @Nullable Bundle params) {
        // Same as openHashtag.
        openHashtag(hashtag, params);
    }

    public void openSearch(String query) {
        // The query is set first, so it is already in session.searchQuery when the search
        // destination is created.
        session.searchQuery.setValue(query);
        navController.navigate(new ActionOnlyNavDirections(R.id.action_show_search));
    }

    public void openProfile(int user) {
        Bundle args = new Bundle();
        // The profile destination takes the id under the key user, the same argument the profile
        // deep link fills.
        args.putInt("user", user);
        navController.navigate(R.id.action_show_profile, args);
    }

    public void openUserProfile(int user) {
        // Same as openProfile(int).
        openProfile(user);
    }

    /** Opens a profile by @username, looking the user up first. */
    public void openProfile(String username) {
        // The server resolves the username first. Only a successful response with a body
        // navigates; any other response does nothing, and a failure toasts.
        MainApplication.serviceRegistry.get(ApiService.class).findUserByUsername(username)
                .enqueue(new oq.d_2<Wrappers.Single<User>>() {
                    @Override
                    public void i(oq.b_2<Wrappers.Single<User>> call, oq.a0_2<Wrappers.Single<User>> response) {
                        if (response != null && response.a() && response.b != null) {
                            // Navigation and the toast are posted to the main-thread handler
                            // rather than run in the callback.
                            handler.post(() -> openProfile(response.b.data.id));
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Single<User>> call, Throwable t) {
                        handler.post(() -> Toast.makeText(MainActivity.this, R.string.error_unknown, Toast.LENGTH_SHORT).show());
                    }
                });
    }

    public void showProfile(String username) {
        // Same as openProfile(String).
        openProfile(username);
    }

    public void openProfileByUsername(String username) {
        openProfile(username);
    }

    public void openQrScanner() {
        navController.navigate(new ActionOnlyNavDirections(R.id.action_show_scan_qr));
    }

    public void handleMessagesClick() {
        // Threads need a login; when signed out, the login sheet opens instead.
        if (session.isLoggedIn()) {
            navController.navigate(new ActionOnlyNavDirections(R.id.action_show_threads));
        } else {
            showLogin();
        }
    }

    /** Opens the item on the clip page: for "clip" that is the clip itself. */
    public void openItem(String type, int id) {
        // Only "clip" is handled; any other type does nothing.
        if ("clip".equals(type)) {
            openClip(id, null);
        }
    }

    /** Selects an item on the gift sheet and opens the sheet when asked. */
    public void openItem(Item item, boolean expand) {
        selectedItem = item;
        // The cart is cleared first, so it holds only the picked item: choosing an item priced 50
        // after one priced 30 leaves quantity 1 of the new item and a total of 50, not 80.
        cartViewModel.quantities.clear();
        cartViewModel.quantities.put(item.id, 1);
        cartViewModel.totalPrice.setValue(item.price);
        if (expand) {
            BottomSheetBehavior.from(findViewById(R.id.gift_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void openOrder(Object order, boolean expand) {
        // Only Item orders are handled; anything else is ignored.
        if (order instanceof Item) {
            openItem((Item) order, expand);
        }
    }

    public void openLink(String url, @Nullable String title, boolean external) {
        // A null or empty url does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + url);
        }
        openUri(title, uri);
    }

    public void openUrl(String url, @Nullable String title, boolean external) {
        openLink(url, title, external);
    }

    public void openUri(@Nullable String title, Uri uri) {
        try {
            // When no app handles the uri, ActivityNotFoundException shows the unknown-error toast
            // instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    public void contactSupport() {
        // ACTION_SENDTO with a mailto uri built from the support_email string, so only mail apps
        // answer; with none installed, the toast shows.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    public void reportSubject(String type, int id) {
        // ReportActivity receives the subject as subject_type and subject_id extras.
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("subject_type", type);
        intent.putExtra("subject_id", id);
        startActivity(intent);
    }

    // Creating clips

    public void createClip() {
        // Creating needs a login; when signed out, the login sheet opens instead.
        if (session.isLoggedIn()) {
            BottomSheetBehavior.from(findViewById(R.id.create_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            showLogin();
        }
    }

    /** Lets the user pick a video to trim; a given uri skips the picker. */
    public void pickVideo(@Nullable Uri uri) {
        if (uri != null) {
            openTrimmer(uri);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_VIDEO);
    }

    /** Copies the picked video to the cache and opens it in the trimmer. */
    public void openTrimmer(Uri uri) {
        // The copy is named by the current time in milliseconds, so picks made in different
        // milliseconds get distinct cache files.
        File copy = new File(getCacheDir(), System.currentTimeMillis() + ".mp4");
        // Copying runs on a new thread; everything that touches the UI goes back through handler.
        new Thread(() -> {
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop; each chunk of up
                // to 8192 bytes is written as soon as it is read.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                handler.post(() -> Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show());
                return;
            }
            handler.post(() -> {
                Intent intent = new Intent(this, TrimmerActivity.class);
                // The trimmer reads the path under the same video key that FilterActivity reads.
                intent.putExtra("video", copy.getAbsolutePath());
                startActivity(intent);
            });
        }).start();
    }

    // Sharing

    public void shareClip(Clip clip, @Nullable ShareTarget target) {
        // Only an Instagram target with a clip video takes the file route; every other target, or
        // a clip without a video, shares a link.
        if (target == ShareTarget.INSTAGRAM && clip.video != null) {
            // Instagram takes the video itself, not a link: download and stamp it, then share the file.
            File file = new File(getCacheDir(), "clip-" + clip.id + ".mp4");
            app.work.Request request = app.ui2.ClipFragment.downloadStamped(this, clip, file);
            // The download's work info is observed on this activity's lifecycle; FileObserver
            // receives the file and the target.
            app.workruntime.WorkScheduler.getInstance(this).getWorkInfoLiveData(request.id)
                    .observe(this, new app.dispatch.FileObserver(this, file, target));
            return;
        }
        // For clip 42 the link is <server>/links/clips?clip=42&package=<this package>, the path
        // the player-slider deep link in onCreate matches.
        Uri link = Uri.parse(getString(R.string.server_url)).buildUpon()
                .path("links/clips")
                .appendQueryParameter("clip", "" + clip.id)
                .appendQueryParameter("package", getPackageName())
                .build();
        // The link is shortened first; ShareCompleteListener shares it once that is done.
        KProgressHUD progress = new KProgressHUD(this);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // The spinner cannot be dismissed while the link is pending.
        progress.setCancellable(false);
        progress.show();
        ne.l_2 task = qg.a_2.c().a().setLink(link).buildShortDynamicLink();
        // ShareCompleteListener gets the progress HUD, the target and the task itself.
        task.c(this, new app.listeners.ShareCompleteListener(this, progress, target, task));
    }

    public void shareUser(User user, @Nullable ShareTarget target) {
        Uri link = Uri.parse(getString(R.string.server_url)).buildUpon()
                .path("links/users")
                .appendQueryParameter("user", "" + user.id)
                .appendQueryParameter("package", getPackageName())
                .build();
        // A user is shared as the plain link through shareLink, with no shortening step.
        shareLink(link, target, R.string.share_user_chooser);
    }

    public void shareProfile(User user, @Nullable ShareTarget target) {
        // Same as shareUser.
        shareUser(user, target);
    }

    /** Invites others with a link that carries the signed-in user as referrer. */
    public void shareTo(@Nullable ShareTarget target) {
        User me = session.user.getValue();
        Uri.Builder link = Uri.parse(getString(R.string.server_url)).buildUpon()
                .path("links/invite")
                .appendQueryParameter("package", getPackageName());
        // The referrer parameter is added only once the user has loaded; otherwise the link
        // carries only the package.
        if (me != null) {
            link.appendQueryParameter("referrer", "" + me.id);
        }
        // The link is shortened first; InviteCallback shares it once that is done.
        KProgressHUD progress = new KProgressHUD(this);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.show();
        qg.a_2.c().a().setLink(link.build()).buildShortDynamicLink().addCompleteListener(this, new InviteCallback(this, progress, target));
    }

    public void shareLink(Uri link, @Nullable ShareTarget target, int chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link.toString());
        // The link is sent as plain text through share, which picks the target or the chooser.
        share(intent, target, chooserTitle);
    }

    public void shareFile(Context context, File file, @Nullable ShareTarget target) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        // The file is shared as a content uri from the FileProvider with authority package +
        // ".fileprovider"; the read-grant flag lets the receiving app open it.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(intent, target, R.string.share_clip_chooser);
    }

    private void share(Intent intent, @Nullable ShareTarget target, int chooserTitle) {
        // With a target, the intent goes to that package alone. If that package is not installed,
        // the package is cleared and the chooser shows, as it does when target is null.
        if (target != null) {
            intent.setPackage(target.packageName);
            try {
                startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
            }
        }
        startActivity(Intent.createChooser(intent, getString(chooserTitle)));
    }

    /**
     * Activity-scoped state shared by the fragments: the signed-in user, the search query typed on
     * the search screen, and flags that tell a screen to reload what another screen changed.
     */
    public static class ActivityViewModel extends ViewModel {
        public final MutableLiveData<User> user = new MutableLiveData<>();
        public final MutableLiveData<String> searchQuery = new MutableLiveData<>("");
        /** Set when a message was sent, so the thread list reloads when shown again. */
        public boolean refreshThreads;
        /** Set when the profile was edited, so the profile screen reloads. */
        public boolean profileChanged;
        /**
         * True from loadProfile's request until its response or failure arrives.
         */
        public boolean loading;
        /** Unread notifications, shown as a badge on the notifications tab. */
        public final MutableLiveData<Integer> unread = new MutableLiveData<>(0);

        public boolean isLoggedIn() {
            // Logged in means a non-empty server_token; null and empty both count as signed out.
            return !TextUtils.isEmpty(Prefs.getString("server_token", null));
        }

        public void loadUnread() {
            MainApplication.serviceRegistry.get(ApiService.class).getUnreadNotifications()
                    .enqueue(new oq.d_2<UnreadNotifications>() {
                        @Override
                        public void i(oq.b_2<UnreadNotifications> call, oq.a0_2<UnreadNotifications> response) {
                            if (response != null && response.a() && response.b != null) {
                                // postValue may be called from any thread; a failed request leaves
                                // the previous count.
                                unread.postValue(response.b.count);
                            }
                        }

                        @Override
                        public void d(oq.b_2<UnreadNotifications> call, Throwable t) {
                        }
                    });
        }

        public void loadProfile() {
            loading = true;
            MainApplication.serviceRegistry.get(ApiService.class).getProfile()
                    .enqueue(new oq.d_2<Wrappers.Single<User>>() {
                        @Override
                        public void i(oq.b_2<Wrappers.Single<User>> call, oq.a0_2<Wrappers.Single<User>> response) {
                            loading = false;
                            if (response != null && response.a() && response.b != null) {
                                // Only a successful response with a body replaces the user; errors
                                // and failures leave it as it was.
                                user.postValue(response.b.data);
                            }
                        }

                        @Override
                        public void d(oq.b_2<Wrappers.Single<User>> call, Throwable t) {
                            loading = false;
                        }
                    });
        }
    }

    /** The gift sheet's cart: item id to quantity, and the total price of the chosen items. */
    public static class CartViewModel extends ViewModel {
        /**
         * Item id to quantity; after openItem it holds one entry with quantity 1.
         */
        public final HashMap<Integer, Integer> quantities = new HashMap<>();
        public final MutableLiveData<Integer> totalPrice = new MutableLiveData<>(0);
        /** The items that can be sent as gifts; GiftSendCallback reloads their source after a send. */
        public final ItemDataSource.Factory sourceFactory = new ItemDataSource.Factory();
        /**
         * The paged list loads 15 items per page from sources made by sourceFactory.
         */
        public final LiveData<PagedList<Item>> items = new LivePagedListBuilder<>(sourceFactory.asFactory(), 15).build();
    }

    /** The gift sheet's item grid; tapping an item selects it into the cart. */
    public class ItemsAdapter extends PagedListAdapter<Item, ItemsAdapter.ItemViewHolder> {
        /**
         * The enclosing activity, used as the Glide context when binding.
         */
        public final MainActivity outer = MainActivity.this;

        public ItemsAdapter() {
            // Items are diffed by their id key, so a newly submitted list updates rows in place.
            super(new KeyedDiffCallback<>(ItemKeys.ITEM_ID));
            // Each new paged list from the cart is submitted while the activity's lifecycle lasts.
            cartViewModel.items.observe(MainActivity.this, this::submitList);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            Item item = getItem(position);
            Glide.with(outer).load(item.image).into(holder.image);
            // The price is shown through the count_credits string, formatted with the item's
            // price.
            holder.price.setText(getString(R.string.count_credits, item.price));
            // ItemClickDispatcher gets this adapter and the bound item.
            holder.itemView.setOnClickListener(new ItemClickDispatcher(this, item, 0));
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView price;

            public ItemViewHolder(View root) {
                super(root);
                image = root.findViewById(R.id.image);
                price = root.findViewById(R.id.price);
            }
        }
    }
}
