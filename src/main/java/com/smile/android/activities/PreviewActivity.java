/*
 * Plays a local video file in a PlayerView, taking the path from the "video" intent extra, under a
 * header whose back button uses FinishClickListener2. The player is created once in onCreate.
 * onResume builds a media source from the file and passes it the window index and position kept in
 * PreviewViewModel, while onPause and onDestroy store them back through savePlaybackState. Because
 * the view model comes from ViewModelProvider, those values survive configuration changes that
 * recreate the activity.
 */
package com.smile.android.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import bc.j0_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.smile.android.R;

import java.io.File;
import java.util.Objects;

import jb.c0_2;
import jb.d0;
import com.google.android.exoplayer2.source.LoopingMediaSource;

import playback.t0_2;
import playback.u1_2;

import app.listeners.FinishClickListener2;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import zb.t_2;

public class PreviewActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public PreviewViewModel viewModel;
    public String videoPath;
    public u1_2 player;

    /**
     * Both fields default to 0, so the first resume passes window 0 and position 0.
     */
    public static class PreviewViewModel extends androidx.lifecycle.ViewModel {
        public int currentWindow;
        public long playbackPosition;
    }

    /**
     * Runs on every pause and again on destroy before release, so the view model holds the last
     * values read from the player; player must be non-null.
     */
    public final void savePlaybackState() {
        viewModel.playbackPosition = player.i();
        viewModel.currentWindow = player.d();
        player.z(false);
        player.o(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The source is rebuilt only when B() returns 1; otherwise the player keeps whatever
        // source it already has.
        if (player.B() == 1) {
            String userAgent = getString(R.string.app_name);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            DefaultExtractorsFactory f = new DefaultExtractorsFactory();
            d0 extractorFactory = new d0(f);
            com.google.android.exoplayer2.drm.c_2 drmProvider = new com.google.android.exoplayer2.drm.c_2();
            t_2 loadErrorPolicy = new t_2();

//build the media item
            Uri uri = Uri.fromFile(new File(videoPath));
            t0_2.c_2 builder = new t0_2.c_2();
            builder.b = uri;
            t0_2 mediaItem = builder.a();
            Objects.requireNonNull(mediaItem.b);
            t0_2.g_2 properties = mediaItem.b;
            Objects.requireNonNull(properties);
            t0_2.e_2 drmConfiguration = mediaItem.b.c;
            // Reuse the cached DRM session manager unless the DRM configuration changed
            com.google.android.exoplayer2.drm.f_2 drmSessionManager;
            // drmProvider is used only for items that carry a DRM configuration and only when
            // j0_2.a is at least 18; the lock on drmProvider.a guards its stored configuration and
            // session manager.
            if (drmConfiguration != null && j0_2.a >= 18) {
                synchronized (drmProvider.a) {
                    if (!j0_2.a(drmConfiguration, drmProvider.b)) {
                        drmProvider.b = drmConfiguration;
                        drmProvider.c = drmProvider.a(drmConfiguration);
                    }
                    drmSessionManager = drmProvider.c;
                    Objects.requireNonNull(drmSessionManager);
                }
            } else {
                drmSessionManager = com.google.android.exoplayer2.drm.f_2.a;
            }
//create a media source
            c0_2 mediaSource = new c0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576, null);

            // The saved window and position go to k() before l0 installs the new source.
            player.z(true);
            player.k(viewModel.currentWindow, viewModel.playbackPosition);
            player.l0(new LoopingMediaSource(mediaSource), false);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(contexts.ContextWrapping.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
//hooks
        ImageButton ib = findViewById(R.id.header_back);
        ib.setImageResource(R.drawable.ic_baseline_close_24);
        ib.setOnClickListener(new FinishClickListener2(this, DEFAULT_FLAG));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.preview_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this).get(PreviewViewModel.class);
        // Created here so that onResume, which reads player straight away, always finds it set.
        player = new u1_2.b_2(this).a();
        videoPath = getIntent().getStringExtra("video");
//hookup exoplayer
        ((PlayerView) findViewById(R.id.player)).setPlayer(player);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // State is read before release, because the player is not used again after release.
        savePlaybackState();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        savePlaybackState();
    }
}
