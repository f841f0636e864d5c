/*
 * Screen where a video's separated audio and an optional song can each be given a delay and a
 * volume before saving. onCreate reads the video path, optional song path and song id from the
 * intent, builds a muted ExoPlayer to show the video picture, and queues SplitAudioWorker on the
 * video with a fresh cache file as output while a progress HUD spins. Delay and volume edits
 * arrive over EventBus as AudioTargetUpdateEvent objects and are stored in AudioSettingsViewModel.
 * When the ExoPlayer's play-when-ready flag turns on, the separate videoPlayer and songPlayer are
 * started using those delays. The input and output files are deleted in onDestroy.
 */
package com.smile.android.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import app.drm.ViewRunnable;
import app.dispatch.SplitAudioResultObserver;
import app.listeners.CloseClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.OverlayClickListener;
import app.ui2.AdjustAudioFragment;

import playback.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.workers.SplitAudioWorker;

import events.AudioTargetUpdateEvent;

import helpers.ContextHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import jb.d0;

import l3.k_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import files.FileUtils;

public class AdjustAudioActivity extends AppCompatActivity implements AnalyticsListener {

    /**
     * Fallback song id used when the intent carries no "song_id" extra.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Created on the thread that builds the activity; K posts delayed MediaPlayer starts on it
     * when a track's delay is positive.
     */
    public final Handler handler = new Handler();
    public final Runnable playbackRunnable = new ViewRunnable(this, 1);

    /**
     * Holds delays and volumes in a ViewModel so they outlive configuration changes; assigned in
     * onCreate, and stopPlayback requires it to be non-null.
     */
    public AdjustAudioActivity.AudioSettingsViewModel viewModel;
    public SimpleExoPlayer exoPlayer;
    /**
     * Also deleted in onDestroy, so this activity takes ownership of the file passed in.
     */
    public String videoPath;
    public String songPath;
    /**
     * Cache file that SplitAudioWorker writes to; removed again in onDestroy.
     */
    public String outputPath;
    public int songId;
    /**
     * Neither MediaPlayer is assigned in this class; K and onDestroy tolerate them being null.
     */
    public MediaPlayer videoPlayer;
    public MediaPlayer songPlayer;
    private final Runnable startVideoRunnable = () -> videoPlayer.start();
    private final Runnable startSongRunnable = () -> songPlayer.start();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adjust_audio);

        final var close = (ImageButton) findViewById(R.id.header_back);
        close.setImageResource(R.drawable.ic_baseline_close_24);
        close.setOnClickListener(new CloseClickListener(this, 0));

        final var title = (TextView) findViewById(R.id.header_title);
        title.setText(R.string.adjust_audio_label);

        final var save = (ImageButton) findViewById(R.id.header_more);
        save.setImageResource(R.drawable.ic_baseline_check_24);
        save.setOnClickListener(new MultiActionClickListener(this, 0));

        // Must be obtained before the first onResume, which reads autoPlayOnResume from it.
        viewModel = new ViewModelProvider(this).get(AdjustAudioActivity.AudioSettingsViewModel.class);

        videoPath = getIntent().getStringExtra("video");
        songPath = getIntent().getStringExtra("song");
        songId = getIntent().getIntExtra("song_id", INITIAL_VALUE);

        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        exoPlayer.addAnalyticsListener(this);

        // Mute the player
        final var player = exoPlayer;
        // Clamping 0 to the range 0 to 1 yields 0, so the target volume is always silence.
        final var volume = Util.constrainValue(0.0F, 0.0F, 1.0F);
        // The update and the onVolumeChanged notifications run only when the player's volume
        // actually differs from 0, so a second pass would do nothing.
        if (player.getVolume() != volume) {
            player.setVolume(volume);
        }

        ((PlayerView) findViewById(R.id.player)).setPlayer(exoPlayer);

        findViewById(R.id.overlay).setOnClickListener(new OverlayClickListener(this, 0));

        // A new uniquely named .mp4 file in the cache directory serves as the worker's output
        // target.
        outputPath = FileUtils.createFile(getCacheDir(), ".mp4")
                .getAbsolutePath();

        // The keys "input" and "output" are the names under which SplitAudioWorker receives the
        // source video and the destination path.
        final var inp = new HashMap<String, Object>();
        inp.put("input", videoPath);
        inp.put("output", outputPath);

        Data inputData = new Data.Builder().putAll(inp).build();
        Data.toByteArray(inputData);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SplitAudioWorker.class);
        builder.setInputData(inputData);
        OneTimeWorkRequest worker = builder.build();

        k_2 workManager = k_2.d(this);
        workManager.b(worker);

        // The HUD is handed to SplitAudioResultObserver together with this activity, so it is that
        // observer's job to react when the work reports back.
        final var progress = new KProgressHUD(this);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.d(getString(R.string.progress_title));
        progress.c(false);
        progress.f();

        workManager.e(worker.getId())
                .observe(this, new SplitAudioResultObserver(this, progress));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping happens before super so every resource lookup of this activity goes through the
        // context returned by ContextHelper.wrap.
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Playback is stopped before release so the player is not released mid-play.
        stopPlayback();
        exoPlayer.release();
        handler.removeCallbacks(startVideoRunnable);
        handler.removeCallbacks(startSongRunnable);
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (songPlayer != null) {
            songPlayer.release();
        }

        final var vf = new File(videoPath);
        vf.delete();

        final var of = new File(outputPath);
        of.delete();

        // isEmpty covers both a missing extra (null) and an empty string, so no song file is
        // touched when none was given.
        if (!TextUtils.isEmpty(songPath)) {
            final var sf = new File(songPath);
            sf.delete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 1 is the idle playback state
        if (viewModel.autoPlayOnResume && exoPlayer.getPlaybackState() == 1) {
            startPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the call in onStop on the same default bus, so onAudioTargetUpdateEvent can
        // only fire between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        // 4 is the ended playback state
        if (playbackState == 4) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(0L);
        }
    }

    /**
     * Keeps the two MediaPlayers in step with the ExoPlayer's play-when-ready flag: true starts
     * each idle player after applying its delay, false pauses whichever is playing.
     */
    @Override
    public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
        if (playWhenReady) {
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                // Delays are stored shifted by 2500 ms
                final var delay = Math.round(viewModel.videoDelay.getValue());
                // Example: a stored delay of 1000 gives offset -1500, so the video audio seeks to
                // 1500 ms and starts at once; 4000 gives 1500, so it seeks to 0 and starts 1500 ms
                // later; 2500 starts at 0 with no wait.
                final var offset = delay - 2500;
                if (offset < 0) {
                    videoPlayer.seekTo(Math.abs(offset));
                    videoPlayer.start();
                } else if (offset > 0) {
                    videoPlayer.seekTo(0);
                    handler.postDelayed(startVideoRunnable, Math.abs(offset));
                } else {
                    videoPlayer.seekTo(0);
                    videoPlayer.start();
                }
            }

            if (songPlayer != null && !songPlayer.isPlaying()) {
                final var delay = Math.round(viewModel.songDelay.getValue());
                final var offset = delay - 2500;
                if (offset < 0) {
                    songPlayer.seekTo(Math.abs(offset));
                } else if (offset > 0) {
                    songPlayer.seekTo(0);
                    handler.postDelayed(startSongRunnable, Math.abs(offset));

                    // Returning here skips the immediate start below, leaving the song to the
                    // delayed post; nothing else follows in this branch, so no other work is lost.
                    return;
                } else {
                    songPlayer.seekTo(0);
                }

                songPlayer.start();
            }
        } else {
            handler.removeCallbacks(startVideoRunnable);
            handler.removeCallbacks(startSongRunnable);
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }

            if (songPlayer != null && songPlayer.isPlaying()) {
                songPlayer.pause();
            }
        }
    }

    /**
     * Runs on the main thread, so the LiveData fields are written from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTargetUpdateEvent(AudioTargetUpdateEvent event) {
        // Target 60601 is the value AudioPagerAdapter gives page 0; every other target, including
        // 60602, updates the song fields.
        if (event.target == 60601) {
            viewModel.videoDelay.setValue(event.delay);

            viewModel.videoVolume.setValue(event.volume);
        } else {
            viewModel.songDelay.setValue(event.delay);

            viewModel.songVolume.setValue(event.volume);
        }
    }

    /**
     * Builds a progressive media source for the local video file each time it is called and hands
     * it to the ExoPlayer with play-when-ready set to true.
     */
    public final void startPlayback() {
        String userAgent = getString(R.string.app_name);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        d0 extractorFactory = new d0(extractorsFactory);
        com.google.android.exoplayer2.drm.c_2 drmProvider = new com.google.android.exoplayer2.drm.c_2();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        Uri uri = Uri.fromFile(new File(videoPath));
        playback.t0_2.c_2 itemBuilder = new playback.t0_2.c_2();
        itemBuilder.b = uri;
        playback.t0_2 mediaItem = itemBuilder.a();
        Objects.requireNonNull(mediaItem.b);
        Objects.requireNonNull(drmProvider);
        Objects.requireNonNull(mediaItem.b);

        // Resolve the DRM session manager for the media item
        playback.t0_2.e_2 drmConfiguration = mediaItem.b.c;
        DrmSessionManager drmSessionManager;
        // Without a DRM configuration on the item, the fixed DrmSessionManager.DRM_UNSUPPORTED is used and the
        // provider is never consulted.
        if (drmConfiguration != null && Util.SDK_INT >= 18) {
            // Under the provider's lock, a new manager is built only when the configuration
            // differs from the one cached in b; otherwise the manager cached in c is reused.
            synchronized (drmProvider.a) {
                if (!Util.areEqual(drmConfiguration, drmProvider.b)) {
                    drmProvider.b = drmConfiguration;
                    drmProvider.c = drmProvider.a(drmConfiguration);
                }
                drmSessionManager = drmProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        }

        jb.c0_2 mediaSource = new jb.c0_2(mediaItem, dataSourceFactory, extractorFactory,
                drmSessionManager, loadErrorPolicy, 1048576, null);
        // Setting play-when-ready before the source is supplied means K sees true and starts the
        // MediaPlayers along with the preview.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare(mediaSource, true, true);
    }

    public final void stopPlayback() {
        final var model = viewModel;
        exoPlayer.getCurrentWindowIndex();
        // Throws if called before onCreate has assigned viewModel.
        Objects.requireNonNull(model);
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.stop(false);
    }

    public static class AudioSettingsViewModel extends ViewModel {

        public boolean autoPlayOnResume = false;
        /**
         * Delays are kept shifted by 2500 ms, so this default means no offset for either track.
         */
        public MutableLiveData<Float> videoDelay = new MutableLiveData<>(2500f);
        public MutableLiveData<Float> songDelay = new MutableLiveData<>(2500f);
        /**
         * Volumes start at 100 for both tracks.
         */
        public MutableLiveData<Float> videoVolume = new MutableLiveData<>(100f);
        public MutableLiveData<Float> songVolume = new MutableLiveData<>(100f);
    }

    /**
     * Inner class because the page count depends on the enclosing activity's songPath.
     */
    public class AudioPagerAdapter extends FragmentStateAdapter {

        public AudioPagerAdapter(final FragmentActivity activity) {
            super(activity.getSupportFragmentManager(), activity.getLifecycle());
        }

        @Override
        public int getItemCount() {
            // One page when no song was given (video audio only), two when there is a song.
            return TextUtils.isEmpty(songPath) ? 1 : 2;
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 gets 60601, which onAudioTargetUpdateEvent routes to the video fields;
            // any other position gets 60602 and thus the song fields.
            final var target = position == 0 ? 60601 : 60602;
            final var bundle = new Bundle();
            // The fragment reads which track it edits from the "target" argument.
            bundle.putInt("target", target);
            final Fragment fragment = new AdjustAudioFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
