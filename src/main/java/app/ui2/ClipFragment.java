/*
 * One page of the vertical clip feed: plays the clip in a looping ExoPlayer view and shows its
 * author, caption, song and counters with the page's actions (like, comment, share, gift, follow,
 * song, call-to-action link, edit and delete for the author). The clip arrives as JSON in the
 * "clip" argument. The player plays only while the page is resumed; a tap on the video toggles it
 * and a double tap likes the clip; a video that fails to load can be retried, and each play-through
 * counts towards the feed's auto-scroll. Caption hashtags open search; download saves the video
 * with the watermark stamped in; duet (when the clip allows it) records one beside it.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.DuetRecorderActivity;
import com.smile.android.activities.MainActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.data.models.Clip;
import com.smile.android.fragments.PlayerSliderFragment;
import com.smile.android.workers.FileDownloadWorker;
import com.smile.android.workers.WatermarkWorker;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiService;
import app.dispatch.FragmentToastObserver;
import app.listeners.ActionClickDispatcher;
import app.listeners.ActivityClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.FinishOrNavClickListener;
import app.listeners.ItemClickDispatcher;
import app.listeners.MultiClickListener;
import app.listeners.NavigationClickDispatcher;
import app.listeners.NavigationClickListener2;
import app.listeners.NavigationClickListener3;
import app.listeners.ToolbarClickListener;
import app.work.OneTimeRequest;
import app.work.Request;
import app.work.TaskResult;
import app.workruntime.WorkScheduler;
import pj.PlayerProgress;

/**
 * Shows one clip on a feed page. newInstance stores the clip as JSON in the arguments, onCreate
 * reads it back and gets the activity-scoped session, and onViewCreated builds a looping ExoPlayer
 * and binds the author, caption, song, counters and action buttons. onResume and onPause set the
 * paused flag and play or pause the player, while onDestroyView releases it and nulls the field,
 * so every later player use checks for null. Likes and follows change the clip object and the
 * views at once and send the request with a callback that ignores the reply. Download and duet
 * each show a non-cancellable HUD and observe a WorkScheduler job by its id.
 */
public class ClipFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Group 1 captures the word without its #, so a caption containing "#cats" searches for
     * "cats".
     */
    public static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    /**
     * Unknown JSON properties are skipped when reading, so a clip whose JSON has extra fields
     * still parses; newInstance writes and onCreate reads through this one mapper.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Filled in onCreate; toggleLike and follow change its liked, likesCount and user follow state
     * directly, so the page's copy is the one that is updated.
     */
    public Clip clip;
    public MainActivity.ActivityViewModel session;
    /**
     * Built in onViewCreated and set back to null in onDestroyView, so it is null before the view
     * exists and after it is gone.
     */
    public SimpleExoPlayer player;
    /** True while the page is not resumed; heartbeat tasks stop on it. */
    public boolean paused = true;

    public static ClipFragment newInstance(Clip clip) {
        ClipFragment fragment = new ClipFragment();
        Bundle arguments = new Bundle();
        // A clip that cannot be serialized fails here, when the page is created, as an
        // IllegalArgumentException.
        try {
            arguments.putString("clip", MAPPER.writeValueAsString(clip));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    /** A tap on the video pauses or resumes it. */
    public static void onClipViewClick(ClipFragment fragment, View view) {
        // After onDestroyView the player is null, so a late tap does nothing.
        if (fragment.player == null) {
            return;
        }
        // Flipping playWhenReady pauses a playing clip and resumes a paused one.
        fragment.player.setPlayWhenReady(!fragment.player.getPlayWhenReady());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every clip page reads the same session and login state.
        session = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
        try {
            // requireArguments throws when there are no arguments, and a parse failure becomes an
            // IllegalStateException, so a page never runs with a null clip.
            clip = MAPPER.readValue(requireArguments().getString("clip"), Clip.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlayerView playerView = view.findViewById(R.id.player);
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        // Looping the single item makes each restart report an automatic transition, which the
        // listener below counts as one play-through.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // With a null video URL no media item is set and prepare is not called.
        if (clip.video != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(clip.video)));
            player.prepare();
        }
        playerView.setPlayer(player);
        View retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(new StickerRetryListener(this));
        player.addListener(new Player.Listener() {
            /** Each time the clip has played through and starts over, the feed's auto-scroll hears it. */
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Fragment parent = getParentFragment();
                // Only automatic transitions count, so seeks do not; the event is dropped unless
                // the parent is a PlayerSliderFragment with a progress listener set.
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && parent instanceof PlayerSliderFragment
                        && ((PlayerSliderFragment) parent).progressListener != null) {
                    ((PlayerSliderFragment) parent).progressListener.onProgress(new PlayerProgress((int) oldPosition.positionMs));
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any playback error shows the retry button; retryStickers hides it again.
                retry.setVisibility(View.VISIBLE);
            }
        });
        playerView.setOnClickListener(new ActivityClickListener(this, -1));
        // A double tap on the video likes the clip.
        GestureDetector gestures = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap only ever likes: on a clip already liked it does nothing, unlike
                // the like button, which toggles.
                if (!clip.liked) {
                    toggleLike(view.findViewById(R.id.like), view.findViewById(R.id.likes));
                }
                return true;
            }
        });
        // The touch listener feeds every touch to the gesture detector, so double taps are seen
        // alongside the click listener set above.
        playerView.setOnTouchListener(new GestureTouchListener(gestures));

        ImageView avatar = view.findViewById(R.id.avatar);
        // With no user the load gets null and the placeholder avatar stays.
        Glide.with(this).load(clip.user != null ? clip.user.photo : null).placeholder(R.drawable.placeholder_avatar).into(avatar);
        avatar.setOnClickListener(new NavigationClickListener3(this, 2));
        TextView username = view.findViewById(R.id.username);
        // With no user the name is cleared rather than showing "@null".
        username.setText(clip.user != null ? "@" + clip.user.username : null);
        username.setOnClickListener(new ToolbarClickListener(this, 3));
        view.findViewById(R.id.follow).setOnClickListener(new NavigationClickListener2(this, -1));
        TextView description = view.findViewById(R.id.description);
        bindDescription(description);
        TextView song = view.findViewById(R.id.song);
        song.setText(clip.song != null ? clip.song.title : null);
        song.setOnClickListener(new ClipSubmitListener(this, -1));
        TextView cta = view.findViewById(R.id.cta);
        // The call-to-action is hidden when the link is null or empty; the label is still set.
        cta.setVisibility(TextUtils.isEmpty(clip.ctaLink) ? View.GONE : View.VISIBLE);
        cta.setText(clip.ctaLabel);
        cta.setOnClickListener(new FinishOrNavClickListener(this, 2));

        ImageButton like = view.findViewById(R.id.like);
        TextView likes = view.findViewById(R.id.likes);
        like.setSelected(clip.liked);
        likes.setText(String.valueOf(clip.likesCount));
        // Uses the same toggleLike as the double tap, so both paths keep the button and counter in
        // step.
        like.setOnClickListener(v -> toggleLike(like, likes));
        TextView comments = view.findViewById(R.id.comments);
        comments.setText(String.valueOf(clip.commentsCount));
        view.findViewById(R.id.comment).setOnClickListener(new NavigationClickDispatcher(this, 1));
        view.findViewById(R.id.share).setOnClickListener(new DispatchClickListener(this, 2));
        view.findViewById(R.id.gift).setOnClickListener(new ClickDispatcher(this, 1));
        view.findViewById(R.id.download).setOnClickListener(v -> downloadClip());
        View duet = view.findViewById(R.id.duet);
        duet.setVisibility(clip.duet ? View.VISIBLE : View.GONE);
        duet.setOnClickListener(v -> duetClip());

        // Edit and delete show only when the clip has a user and that user is marked as me.
        boolean mine = clip.user != null && clip.user.me;
        View edit = view.findViewById(R.id.edit);
        edit.setVisibility(mine ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(new MultiClickListener(this, -1));
        View delete = view.findViewById(R.id.delete);
        delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new ActionClickDispatcher(this, -1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before playback starts, so tasks checking it see the page as active.
        paused = false;
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before the player pauses.
        paused = true;
        pausePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Releasing frees the player's resources; nulling the field makes the null checks
            // elsewhere skip it.
            player.release();
            player = null;
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /** Likes or unlikes the clip; the counter changes at once. */
    public void toggleLike(ImageButton like, TextView likes) {
        // A logged-out user is sent to login and the clip is left unchanged.
        if (!session.isLoggedIn()) {
            ((MainActivity) requireActivity()).showLogin();
            return;
        }
        ApiService api = MainApplication.serviceRegistry.get(ApiService.class);
        // The local state flips before any request: with 10 likes and not liked, the clip becomes
        // liked with 11 and likeClip is sent. The reply is ignored, so the shown value stays as
        // set here.
        clip.liked = !clip.liked;
        clip.likesCount += clip.liked ? 1 : -1;
        (clip.liked ? api.likeClip(clip.id) : api.unlikeClip(clip.id)).enqueue(new IgnoredCallback());
        like.setSelected(clip.liked);
        likes.setText(String.valueOf(clip.likesCount));
    }

    /** Follows the clip's author. */
    public void follow() {
        // Returning when already followed means repeated calls send the follow request once.
        if (clip.user == null || clip.user.followed()) {
            return;
        }
        clip.user.followed(true);
        MainApplication.serviceRegistry.get(ApiService.class).followUser(clip.user.id).enqueue(new IgnoredCallback());
        View view = getView();
        if (view != null) {
            // The button is hidden only while the view exists; the clip's follow state is set
            // either way.
            view.findViewById(R.id.follow).setVisibility(View.GONE);
        }
    }

    /**
     * Same as follow.
     */
    public void followUser() {
        follow();
    }

    public void openProfile() {
        if (clip.user != null) {
            ((MainActivity) requireActivity()).openProfile(clip.user.id);
        }
    }

    public void openSearch(String query) {
        ((MainActivity) requireActivity()).openSearch(query);
    }

    /** The video failed to load: hides the retry button and loads it again. */
    public void retryStickers() {
        View view = getView();
        // Needs both the view and the player, so after onDestroyView the call does nothing.
        if (view != null && player != null) {
            view.findViewById(R.id.retry).setVisibility(View.GONE);
            // prepare reloads the media item already set in onViewCreated.
            player.prepare();
        }
    }

    /** Shows the caption with each #hashtag as a link that searches for it. */
    public void bindDescription(TextView description) {
        if (clip.description == null) {
            description.setText(null);
            return;
        }
        SpannableString text = new SpannableString(clip.description);
        Matcher matcher = HASHTAG.matcher(clip.description);
        // Each match gets its own dispatcher holding group 1: "#cats and #dogs" yields spans over
        // "#cats" and "#dogs" that search for "cats" and "dogs".
        while (matcher.find()) {
            ItemClickDispatcher search = new ItemClickDispatcher(this, matcher.group(1), 2);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    search.onClick(widget);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        description.setText(text);
        // Without a movement method the clickable spans would not receive taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Saves the clip's video to the device; a toast tells when it is there. */
    public void downloadClip() {
        KProgressHUD progress = new KProgressHUD(requireContext());
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(getString(R.string.progress_title));
        // Not cancellable, so the HUD stays until the observer reacts to the job.
        progress.setCancellable(false);
        progress.show();
        // Named by clip id, so downloading the same clip again targets the same file name.
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip-" + clip.id + ".mp4");
        // downloadStamped enqueues its chain itself, so unlike duetClip there is no enqueue call
        // here.
        Request request = downloadStamped(requireContext(), clip, file);
        // Watches the stamping request, the last of the chain, so the observer sees the end of
        // both steps.
        WorkScheduler.getInstance(requireContext()).getWorkInfoLiveData(request.id)
                .observe(getViewLifecycleOwner(), new FragmentToastObserver(this, progress));
    }

    /** Downloads the clip's video into the cache, then opens the duet recorder beside it. */
    public void duetClip() {
        KProgressHUD progress = new KProgressHUD(requireContext());
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        // The duet source goes to the cache, not to the movies folder that downloadClip uses.
        File file = new File(requireContext().getCacheDir(), "duet-" + clip.id + ".mp4");
        Request request = download(clip, file);
        WorkScheduler scheduler = WorkScheduler.getInstance(requireContext());
        // Enqueued before the state is observed, so the observer follows this request's id.
        scheduler.enqueue(request);
        scheduler.getWorkInfoLiveData(request.id).observe(getViewLifecycleOwner(), result -> {
            // Failure or cancellation only closes the HUD; success also opens the recorder with
            // the file's URI, and other states leave the HUD showing.
            if (result.state == TaskResult.TaskStatus.FAILED || result.state == TaskResult.TaskStatus.CANCELLED) {
                progress.dismiss();
            } else if (result.state == TaskResult.TaskStatus.SUCCEEDED) {
                progress.dismiss();
                startActivity(new Intent(requireContext(), DuetRecorderActivity.class).setData(Uri.fromFile(file)));
            }
        });
    }

    /** A one-time job that downloads the clip's video into file. */
    public static Request download(Clip clip, File file) {
        Request.Builder builder = new OneTimeRequest.Builder(FileDownloadWorker.class);
        // The worker gets the source URL and the absolute output path under the keys url and
        // output.
        builder.spec.input = new Data.Builder()
                .putString("url", clip.video)
                .putString("output", file.getAbsolutePath())
                .build();
        return builder.build();
    }

    /**
     * Downloads the clip's video into the cache, then WatermarkWorker stamps it (the logo, the author's
     * username, with its notification) into file; gives the stamping request, the chain's last.
     */
    public static Request downloadStamped(Context context, Clip clip, File file) {
        // An intermediate file named served-<id>.mp4: the download writes it and the stamping step
        // reads it as input.
        File served = new File(context.getCacheDir(), "served-" + clip.id + ".mp4");
        Request download = download(clip, served);
        Request.Builder builder = new OneTimeRequest.Builder(WatermarkWorker.class);
        builder.spec.input = new Data.Builder()
                .putString("input", served.getAbsolutePath())
                .putString("output", file.getAbsolutePath())
                .putString("username", clip.user != null ? clip.user.username : null)
                .putBoolean("notification", true)
                .build();
        Request watermark = builder.build();
        // Chains the underlying work requests with beginWith and then, so stamping is queued to
        // follow the download.
        WorkScheduler.getInstance(context).real.beginWith((OneTimeWorkRequest) download.real)
                .then((OneTimeWorkRequest) watermark.real).enqueue();
        // The stamping request is returned because its state marks the end of the whole chain.
        return watermark;
    }

    /** Callback for requests whose reply changes nothing on the page. */
    public static class IgnoredCallback implements oq.d_2<jp.d0> {
        @Override
        public void i(oq.b_2<jp.d0> call, oq.a0_2<jp.d0> response) {
        }

        @Override
        public void d(oq.b_2<jp.d0> call, Throwable t) {
        }
    }
}
