/*
 * Plays a picked video on a trimming screen, keeps a selected start-to-end range of it, and opens
 * the filter or upload screen with an output file. onCreate reads the audio, video and song id
 * extras, measures the video's length, sets the first range, builds the TrimmerView and calls
 * prepareSource. prepareSource loads the video into the player, clipped to startMs..endMs, and
 * starts a 100 ms position loop. positionUpdater feeds the current position and the range back
 * into trimmerView on the main thread until onDestroy stops it. onDestroy then releases the player
 * and deletes the input video file.
 */
package com.smile.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import contexts.ContextWrapping;
import app.navigation.TrimLimits;
import app.listeners.ActivityClickListener;
import app.listeners.DispatchClickListener;
import trimmer.RangeSelector;
import trimmer.TrimmerView;

import bc.j0_2;

import cc.w_2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.smile.android.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jb.c0_2;
import jb.d0;
import jb.n_2;

import playback.h1_2;
import playback.k1_2;
import playback.l1_2;
import playback.t0_2;
import playback.u1_2;
import playback.x0_2;

import app.dispatch.w0_2;

import utils.CountFormatter;
import utils.ImageUtils;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import zb.t_2;

public class TrimmerActivity extends AppCompatActivity implements w0_2, RangeSelector.Listener {
    public static final int DEFAULT_INDEX = 0;
    public static final int defaultInt;
    public String audioPath;
    /**
     * The input video's length in milliseconds, set once in onCreate; startMs and endMs hold the
     * selected range in the same unit.
     */
    public int durationMs = 0;
    public u1_2 player;
    /**
     * Bound to the main looper, so positionUpdater runs on the UI thread and can touch trimmerView
     * directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A self-rescheduling tick that reposts itself every 100 ms whether or not it drew anything.
     * It keeps running until removeCallbacks in prepareSource or onDestroy removes it.
     */
    public final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            // Skips drawing when player is null, which onDestroy sets, and also when player.C() is
            // false.
            if (TrimmerActivity.this.player != null && TrimmerActivity.this.player.C()) {
                long position = TrimmerActivity.this.player.i();
                // The value from player.i() is cast to int and shifted by startMs before drawing.
                // For example, 2,500 with a startMs of 10,000 is drawn as 12,500 against the full
                // durationMs.
                TrimmerActivity.this.trimmerView.update(((int) position) + TrimmerActivity.this.startMs, TrimmerActivity.this.durationMs, TrimmerActivity.this.startMs, TrimmerActivity.this.endMs);
            }
            TrimmerActivity.this.handler.postDelayed(this, 100L);
        }
    };
    public int endMs = 0;
    public int startMs = 0;
    public int songId;
    public TrimmerView trimmerView;
    public String videoPath;

    static {
        defaultInt = 0;
    }

    /**
     * Every w0_2 callback from here to onCreate has an empty body. The activity is handed to
     * player.g0 in onCreate, but none of these events changes its state.
     */
    @Override
    public void A(w0_2.a_2 eventTime, int value) {
    }

    @Override
    public void B(w0_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void B0(w0_2.a_2 eventTime, long value) {
    }

    @Override
    public void C(w0_2.a_2 eventTime, int value, long time) {
    }

    @Override
    public void C0(w0_2.a_2 eventTime, int value) {
    }

    @Override
    public void D(w0_2.a_2 eventTime, l1_2.f_2 oldPosition, l1_2.f_2 newPosition, int reason) {
    }

    @Override
    public void D0(w0_2.a_2 eventTime, Format format, oa.g_2 evaluation) {
    }

    @Override
    public void E(w0_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void E0(w0_2.a_2 eventTime, Format format) {
    }

    @Override
    public void F(w0_2.a_2 eventTime) {
    }

    @Override
    public void F0(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData) {
    }

    @Override
    public void G(w0_2.a_2 eventTime) {
    }

    @Override
    public void H(w0_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void I(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    @Override
    public void J(w0_2.a_2 eventTime, Object output, long time) {
    }

    @Override
    public void K(w0_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void L(w0_2.a_2 eventTime, int value) {
    }

    @Override
    public void M(w0_2.a_2 eventTime, String name, long time, long duration) {
    }

    @Override
    public void N(w0_2.a_2 eventTime, int value, long first, long second) {
    }

    @Override
    public void P(w0_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void Q(w0_2.a_2 eventTime, int value, String name, long time) {
    }

    @Override
    public void R(w0_2.a_2 eventTime, List list) {
    }

    @Override
    public void S(w0_2.a_2 eventTime, String name, long time, long duration) {
    }

    @Override
    public void T(w0_2.a_2 eventTime, int width, int height) {
    }

    @Override
    public void U(w0_2.a_2 eventTime, Metadata metadata) {
    }

    @Override
    public void V(w0_2.a_2 eventTime, int value, long first, long second) {
    }

    @Override
    public void W(w0_2.a_2 eventTime, int value, Format format) {
    }

    @Override
    public void X(w0_2.a_2 eventTime, int value, oa.d_2 counters) {
    }

    @Override
    public void Y(w0_2.a_2 eventTime, h1_2 parameters) {
    }

    @Override
    public void Z(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData) {
    }

    @Override
    public void a(w0_2.a_2 eventTime) {
    }

    @Override
    public void a0(w0_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void b(w0_2.a_2 eventTime) {
    }

    @Override
    public void b0(w0_2.a_2 eventTime, w_2 size) {
    }

    @Override
    public void c(l1_2 currentPlayer, w0_2.b_2 events) {
    }

    @Override
    public void c0(w0_2.a_2 eventTime, long time, int value) {
    }

    @Override
    public void d(w0_2.a_2 eventTime, TrackGroupArray trackGroups, xb.g_2 selections) {
    }

    @Override
    public void e0(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    @Override
    public void f0(w0_2.a_2 eventTime, int value) {
    }

    @Override
    public void g0(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    @Override
    public void i0(w0_2.a_2 eventTime, n_2 mediaLoadData) {
    }

    @Override
    public void j(w0_2.a_2 eventTime, x0_2 exception) {
    }

    @Override
    public void j0(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    @Override
    public void k0(w0_2.a_2 eventTime, int width, int height, int rotation, float ratio) {
    }

    @Override
    public void l0(w0_2.a_2 eventTime) {
    }

    @Override
    public void m0(w0_2.a_2 eventTime, t0_2 mediaItem, int reason) {
    }

    @Override
    public void n(w0_2.a_2 eventTime, String name, long time) {
    }

    @Override
    public void n0(w0_2.a_2 eventTime, String name, long time) {
    }

    @Override
    public void o(w0_2.a_2 eventTime, l1_2.b_2 commands) {
    }

    @Override
    public void o0(w0_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void p(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData) {
    }

    @Override
    public void p0(w0_2.a_2 eventTime, int value) {
    }

    @Override
    public void q(w0_2.a_2 eventTime) {
    }

    @Override
    public void q0(w0_2.a_2 eventTime, k1_2 state) {
    }

    @Override
    public void r(w0_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void r0(w0_2.a_2 eventTime, String name) {
    }

    @Override
    public void s(w0_2.a_2 eventTime, int value) {
    }

    @Override
    public void s0(w0_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void t0(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    @Override
    public void u0(w0_2.a_2 eventTime, int value, oa.d_2 counters) {
    }

    @Override
    public void v(w0_2.a_2 eventTime, boolean flag, int value) {
    }

    @Override
    public void v0(w0_2.a_2 eventTime, Format format, oa.g_2 evaluation) {
    }

    @Override
    public void w0(w0_2.a_2 eventTime, String name) {
    }

    @Override
    public void x(w0_2.a_2 eventTime) {
    }

    @Override
    public void x0(w0_2.a_2 eventTime, Format format) {
    }

    @Override
    public void y(w0_2.a_2 eventTime, boolean flag, int value) {
    }

    @Override
    public void y0(w0_2.a_2 eventTime) {
    }

    @Override
    public void z0(w0_2.a_2 eventTime, float value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        ImageButton closeButton = (ImageButton) findViewById(R.id.header_back);
        closeButton.setImageResource(R.drawable.ic_baseline_close_24);
        closeButton.setOnClickListener(new DispatchClickListener(this, 1));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.trimmer_label);
        ImageButton doneButton = (ImageButton) findViewById(R.id.header_more);
        doneButton.setImageResource(R.drawable.ic_baseline_check_24);
        doneButton.setOnClickListener(new ActivityClickListener(this, 1));
        // The video extra must be present. It is parsed here for the duration and wrapped in a
        // File in prepareSource and onDestroy, and a missing value breaks those calls.
        this.audioPath = getIntent().getStringExtra("audio");
        this.songId = getIntent().getIntExtra("song_id", 0);
        this.videoPath = getIntent().getStringExtra("video");
        this.player = new u1_2.b_2(this).a();
        this.player.g0(this);
        this.player.G(2);
        ((PlayerView) findViewById(R.id.player)).setPlayer(this.player);
        // The measured duration is truncated to int milliseconds and becomes durationMs.
        int duration = (int) ImageUtils.getDuration(this, Uri.parse(this.videoPath));
        this.durationMs = duration;
        this.startMs = 0;
        // The first range starts at 0 and ends at the video's end or TrimLimits.MAX_DURATION,
        // whichever is smaller, so a video shorter than that cap starts fully selected.
        this.endMs = Math.min(duration, (int) TrimLimits.MAX_DURATION);
        // The activity is passed twice: as the Context and as the RangeSelector.Listener this
        // class implements.
        TrimmerView view = new TrimmerView(this, this);
        this.trimmerView = view;
        view.update(0, this.durationMs, 0, this.endMs);
        ((LinearLayout) findViewById(R.id.trimmer)).addView(this.trimmerView);
        // prepareSource reads player, startMs and endMs, and its tick reads trimmerView, so this
        // call must stay after all of them are set.
        prepareSource();
    }

    /**
     * Takes the range picked on trimmerView and plays it.
     */
    @Override
    public void onRangeChanged(int startMs, int endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        prepareSource();
    }

    /**
     * Rebuilds the player's media from videoPath, clipped to the current startMs..endMs, restarts
     * the position loop and refreshes the selection label. Calling it again replaces the clip and
     * still leaves only one tick pending.
     */
    public final void prepareSource() {
        String appName = getString(R.string.app_name);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, appName);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        d0 extractorFactory = new d0(extractorsFactory);
        com.google.android.exoplayer2.drm.c_2 drmProvider = new com.google.android.exoplayer2.drm.c_2();
        t_2 loadErrorPolicy = new t_2();
        String path = this.videoPath;
        // Here videoPath is treated as a plain file path, whereas onCreate parses the same string
        // as a Uri.
        Uri uri = Uri.fromFile(new File(path));
        t0_2.c_2 mediaItemBuilder = new t0_2.c_2();
        mediaItemBuilder.b = uri;
        t0_2 mediaItem = mediaItemBuilder.a();
        Objects.requireNonNull(mediaItem.b);
        Objects.requireNonNull(drmProvider);
        Objects.requireNonNull(mediaItem.b);
        t0_2.e_2 drmConfiguration = mediaItem.b.c;
        com.google.android.exoplayer2.drm.f_2 drmSessionManager;
        // When the media item has no DRM configuration, the static f_2.a manager is used and the
        // synchronized cache below is skipped.
        if (drmConfiguration != null && j0_2.a >= 18) {
            synchronized (drmProvider.a) {
                // The provider keeps one manager for one configuration. It rebuilds the manager
                // only when the configuration differs from the one stored in drmProvider.b, and it
                // reads drmProvider.c under the same lock.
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
        c0_2 mediaSource = new c0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576, null);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The clip bounds go from milliseconds to microseconds, so a startMs of 10,000 and an
        // endMs of 25,000 become 10,000,000 and 25,000,000.
        long startUs = unit.toMicros(this.startMs);
        long endUs = unit.toMicros(this.endMs);
        com.google.android.exoplayer2.source.ClippingMediaSource clippedSource = new com.google.android.exoplayer2.source.ClippingMediaSource(mediaSource, startUs, endUs);
        this.player.z(true);
        this.player.l0(clippedSource, true);
        // Removing the tick before posting it keeps exactly one tick pending, even when
        // prepareSource runs more than once.
        this.handler.removeCallbacks(this.positionUpdater);
        // After the tick is scheduled, the label shows the length of the selected span, endMs -
        // startMs. A range of 10,000..25,000 passes 15,000 ms to CountFormatter.formatDuration.
        this.handler.postDelayed(this.positionUpdater, 100L);
        ((TextView) findViewById(R.id.selection)).setText(CountFormatter.formatDuration(this.endMs - this.startMs));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tick is removed before the player is released and nulled, so no pending update can
        // reach a released player.
        this.handler.removeCallbacks(this.positionUpdater);
        this.player.z(false);
        if (this.player.C()) {
            this.player.o(true);
        }
        this.player.release();
        // positionUpdater's null check relies on player being cleared here after release.
        this.player = null;
        // The input video at videoPath is deleted when this activity is destroyed, so nothing may
        // read that path after the screen closes. A failed delete does not throw.
        File file = new File(this.videoPath);
        file.delete();
    }

    /**
     * Picks the next screen from the filters_enabled boolean resource: FilterActivity when it is
     * true, UploadActivity otherwise. The output file's absolute path goes under "video", together
     * with the same songId.
     */
    public final void openNextScreen(File out) {
        Intent intent;
        if (getResources().getBoolean(R.bool.filters_enabled)) {
            intent = new Intent(this, FilterActivity.class);
        } else {
            intent = new Intent(this, UploadActivity.class);
        }
        intent.putExtra("video", out.getAbsolutePath());
        intent.putExtra("song_id", this.songId);
        startActivity(intent);
        // finish() takes the trimmer off the back stack, so Back does not return here. Its
        // onDestroy then deletes the input video at videoPath.
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
