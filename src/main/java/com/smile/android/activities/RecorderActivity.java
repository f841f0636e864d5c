/*
 * Camera screen for recording a clip in segments. It shows the camera preview with a choice of
 * colour filters, flips the camera, and picks a song (before the first segment, played along while
 * recording) and a sticker. Each recorded segment is kept in recording; once the segments are
 * merged, P0 moves on to the next screen with the merged video.
 */
package com.smile.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.munon.turboimageview.TurboImageView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.smile.android.R;
import com.smile.android.data.models.Song;
import com.smile.android.data.models.Sticker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener3;
import app.listeners.DialogConfirmListener;
import app.listeners.FragmentActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.ProfileOrCountdownClickListener;
import app.listeners.RecorderCompletionListener;
import app.listeners.RecorderListClickListener;
import app.listeners.RecorderPanelHideListener;
import app.listeners.RecorderToggleClickListener;
import app.listeners.RecorderTouchForwarder;
import app.listeners.SheetExpandClickListener;
import app.listeners.SpeedRadioListener;
import app.ui.FilterAdapter;
import contexts.ContextWrapping;
import info.hoang8f.android.segmented.SegmentedGroup;
import playback.ViewCallback;

public class RecorderActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;

    /** One recorded piece of the clip: its file and its length in milliseconds. */
    public static class Segment {
        public String path;
        public long duration;
    }

    /** The speed the next segment is recorded at (0.5 to 2). */
    public static class PlaybackSettings {
        public float speed = 1f;
    }

    /** What has been recorded so far: the segments in order and the chosen song. */
    public static class Recording {
        public final List<Segment> segments = new ArrayList<>();
        public Song song;
        /** The song's audio file, downloaded by the song picker. */
        public String audio;
        public Sticker sticker;
    }

    public final Recording recording = new Recording();
    public final PlaybackSettings playbackSettings = new PlaybackSettings();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Stops the running segment, e.g. when a countdown's recording time is up. */
    public final Runnable stopRecordingRunnable = this::stopRecording;
    public CameraView cameraView;
    public KProgressHUD progressDialog;
    /** Shown while the camera snapshot for the filter previews is taken. */
    public KProgressHUD progressHud;
    /** Shown while a recorded segment is saved. */
    public KProgressHUD progress;
    /** Plays the chosen song while a segment records; null when there is none. */
    public MediaPlayer mediaPlayer;
    /** When the running segment started, for its length. */
    public long segmentStartedAt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        cameraView = findViewById(R.id.camera);
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                Segment segment = new Segment();
                segment.path = result.getFile().getAbsolutePath();
                segment.duration = SystemClock.elapsedRealtime() - segmentStartedAt;
                recording.segments.add(segment);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                result.toBitmap(256, 256, bitmap -> showFilters(bitmap));
            }
        });
        findViewById(R.id.flip).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.song).setOnClickListener(new ActionClickListener3(this, 1));
        findViewById(R.id.sticker).setOnClickListener(new FragmentActionClickListener(this, 0));
        findViewById(R.id.close).setOnClickListener(v -> confirmExit());
        FilterAdapter adapter = new FilterAdapter(this, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        adapter.listener = new ViewCallback(this, 0);
        RecyclerView filters = findViewById(R.id.filters);
        filters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filters.setAdapter(adapter);

        SegmentedGroup speeds = findViewById(R.id.speeds);
        TurboImageView stickers = findViewById(R.id.stickers);
        speeds.setOnCheckedChangeListener(new SpeedRadioListener(this, findViewById(R.id.speed05x),
                findViewById(R.id.speed075x), findViewById(R.id.speed1x), findViewById(R.id.speed15x),
                findViewById(R.id.speed2x)));
        findViewById(R.id.speed).setOnClickListener(new RecorderToggleClickListener(this, speeds));
        findViewById(R.id.filter).setOnClickListener(new RecorderListClickListener(this, filters));
        findViewById(R.id.record).setOnClickListener(new RecorderPanelHideListener(this, filters, speeds, stickers));
        cameraView.setOnTouchListener(new RecorderTouchForwarder(stickers));
        BottomSheetBehavior<View> timerSheet = BottomSheetBehavior.from(findViewById(R.id.timer_sheet));
        findViewById(R.id.timer).setOnClickListener(new SheetExpandClickListener(this, timerSheet));
        findViewById(R.id.start).setOnClickListener(new ProfileOrCountdownClickListener(this, timerSheet, 1));
    }

    /** Leaves the recorder, asking first when segments have been recorded. */
    public void confirmExit() {
        if (recording.segments.isEmpty()) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirmation_discard_recording)
                .setNegativeButton(R.string.cancel_button, null)
                .setPositiveButton(R.string.yes_button, new DialogConfirmListener(this, 1))
                .show();
    }

    /** The camera snapshot is ready: the filter list shows each filter applied to it. */
    public void showFilters(Bitmap bitmap) {
        if (progressHud != null) {
            progressHud.a();
        }
        if (bitmap == null) {
            return;
        }
        FilterAdapter adapter = new FilterAdapter(this, bitmap);
        adapter.listener = new ViewCallback(this, 0);
        RecyclerView filters = findViewById(R.id.filters);
        filters.setAdapter(adapter);
        filters.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 60606) {
            recording.song = data.getParcelableExtra("song");
            Uri audio = data.getParcelableExtra("audio");
            recording.audio = audio != null ? audio.getPath() : null;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = audio != null ? MediaPlayer.create(this, audio) : null;
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new RecorderCompletionListener(this));
            }
        } else if (requestCode == 60608) {
            recording.sticker = data.getParcelableExtra("sticker");
        }
    }

    /** Records a new segment into the cache, with the chosen song playing along. */
    public void startRecording() {
        if (cameraView.isTakingVideo()) {
            return;
        }
        File file = new File(getCacheDir(), "segment-" + System.currentTimeMillis() + ".mp4");
        segmentStartedAt = SystemClock.elapsedRealtime();
        cameraView.takeVideoSnapshot(file);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stopRecording() {
        handler.removeCallbacks(stopRecordingRunnable);
        if (cameraView.isTakingVideo()) {
            cameraView.stopVideo();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Opens the next screen (filters when enabled, else upload) with the merged video at path. */
    public void P0(String path) {
        if (progressDialog != null) {
            progressDialog.a();
        }
        Intent intent = new Intent(this, getResources().getBoolean(R.bool.filters_enabled) ? FilterActivity.class : UploadActivity.class);
        intent.putExtra("video", path);
        intent.putExtra("song_id", recording.song != null ? recording.song.id : 0);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(stopRecordingRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
