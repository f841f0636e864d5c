/*
 * Camera screen for recording a clip in segments. It shows the camera preview with a choice of
 * colour filters, flips the camera, and picks a song (before the first segment, played along while
 * recording) and a sticker. Each recorded segment is kept in recording (one recorded at another
 * speed than 1x is first played at that speed into a new file); done merges the segments and P0
 * moves on to the next screen with the merged video.
 */
package com.smile.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.smile.android.workers.MergeVideosWorker2;
import com.smile.android.workers.VideoSpeedWorker2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener3;
import app.listeners.DialogConfirmListener;
import app.listeners.FragmentActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiCallback;
import app.listeners.ProfileOrCountdownClickListener;
import app.listeners.RecordStartStopClickListener;
import app.listeners.RecorderCompletionListener;
import app.listeners.RecorderListClickListener;
import app.listeners.RecorderToggleClickListener;
import app.listeners.RecorderTouchForwarder;
import app.listeners.RecordingSavedObserver;
import app.listeners.SheetExpandClickListener;
import app.listeners.SpeedRadioListener;
import app.ui.FilterAdapter;
import files.FileUtils;
import contexts.ContextWrapping;
import info.hoang8f.android.segmented.SegmentedGroup;
import l3.k_2;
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
                long duration = SystemClock.elapsedRealtime() - segmentStartedAt;
                if (playbackSettings.speed != 1f) {
                    saveSegment(result.getFile(), duration);
                    return;
                }
                Segment segment = new Segment();
                segment.path = result.getFile().getAbsolutePath();
                segment.duration = duration;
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
        findViewById(R.id.done).setOnClickListener(v -> mergeSegments());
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
        findViewById(R.id.record).setOnClickListener(new RecordStartStopClickListener(this, filters, speeds, stickers));
        cameraView.setOnTouchListener(new RecorderTouchForwarder(stickers));
        BottomSheetBehavior<View> timerSheet = BottomSheetBehavior.from(findViewById(R.id.timer_sheet));
        findViewById(R.id.timer).setOnClickListener(new SheetExpandClickListener(this, timerSheet));
        findViewById(R.id.start).setOnClickListener(new ProfileOrCountdownClickListener(this, timerSheet, 1));
        // A song picked on its clip grid comes with the intent.
        if (getIntent().hasExtra("audio")) {
            setSong(getIntent().getParcelableExtra("song"), getIntent().getParcelableExtra("audio"));
        }
    }

    /** The song (null for a local file) and its audio file, played along while recording. */
    public void setSong(Song song, Uri audio) {
        recording.song = song;
        recording.audio = audio != null ? audio.getPath() : null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = audio != null ? MediaPlayer.create(this, audio) : null;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new RecorderCompletionListener(this));
        }
    }

    /** Plays a segment recorded at another speed than 1x at that speed into a new file, then keeps it. */
    public void saveSegment(File file, long duration) {
        File output = FileUtils.createFile(getCacheDir(), ".mp4");
        Data input = new Data.Builder().putString("input", file.getAbsolutePath())
                .putString("output", output.getAbsolutePath()).putFloat("speed", playbackSettings.speed).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VideoSpeedWorker2.class).setInputData(input).build();
        progress = new KProgressHUD(this);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        WorkManager manager = WorkManager.getInstance(this);
        manager.enqueue(request);
        manager.getWorkInfoByIdLiveData(request.getId())
                .observe(this, new RecordingSavedObserver(this, output, (long) (duration / playbackSettings.speed)));
    }

    /** Done: joins the segments in order into one video; MultiCallback then opens the next screen. */
    public void mergeSegments() {
        if (cameraView.isTakingVideo() || recording.segments.isEmpty()) {
            return;
        }
        String[] inputs = new String[recording.segments.size()];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = recording.segments.get(i).path;
        }
        File output = FileUtils.createFile(getCacheDir(), ".mp4");
        Data input = new Data.Builder().putStringArray("inputs", inputs).putString("output", output.getAbsolutePath()).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MergeVideosWorker2.class).setInputData(input).build();
        progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(getString(R.string.progress_title));
        progressDialog.setCancellable(false);
        progressDialog.show();
        k_2 manager = k_2.d(this);
        manager.b(request);
        manager.e(request.getId()).observe(this, new MultiCallback(this, output, 0));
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
            setSong(data.getParcelableExtra("song"), data.getParcelableExtra("audio"));
        } else if (requestCode == 60608) {
            recording.sticker = data.getParcelableExtra("sticker");
            // The sticker goes on the layer over the camera, where it can be moved by touch.
            TurboImageView stickers = findViewById(R.id.stickers);
            Glide.with(this).asBitmap().load(recording.sticker.image).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    stickers.addObject(RecorderActivity.this, bitmap);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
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
