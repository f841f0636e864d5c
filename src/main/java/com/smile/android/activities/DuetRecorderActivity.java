/*
 * Records a duet next to another clip's video (videoUri, the intent data): record toggles the
 * camera's recording while the clip plays from its start beside it. Share and done export the two
 * side by side (DuetWorker); the exported duet is either shared as a video file or opened for
 * publishing, like a recording; the recorded file is deleted when the screen closes unless it was
 * exported (deleteOnDestroy).
 */
package com.smile.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.smile.android.R;
import com.smile.android.workers.DuetWorker;

import java.io.File;

import app.listeners.DuetExportObserver;
import app.workruntime.WorkScheduler;
import contexts.ContextWrapping;
import files.FileUtils;

public class DuetRecorderActivity extends AppCompatActivity {
    /** The video the duet is recorded next to. */
    public Uri videoUri;
    /** The recorded duet, deleted on destroy while deleteOnDestroy is true. */
    public String recordedPath;
    public boolean deleteOnDestroy = true;
    public CameraView cameraView;
    /** Plays the source video beside the camera. */
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUri = getIntent().getData();
        recordedPath = getIntent().getStringExtra("video");
        setContentView(R.layout.activity_duet_recorder);
        cameraView = findViewById(R.id.camera);
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                recordedPath = result.getFile().getAbsolutePath();
            }
        });
        videoView = findViewById(R.id.video);
        videoView.setVideoURI(videoUri);
        findViewById(R.id.record).setOnClickListener(v -> toggleRecording());
        findViewById(R.id.share).setOnClickListener(v -> export(true));
        findViewById(R.id.done).setOnClickListener(v -> export(false));
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    /** Starts recording the camera with the source playing from its start, or stops both. */
    public void toggleRecording() {
        if (cameraView.isTakingVideo()) {
            cameraView.stopVideo();
            videoView.pause();
            return;
        }
        videoView.seekTo(0);
        videoView.start();
        cameraView.takeVideoSnapshot(FileUtils.createFile(getCacheDir(), ".mp4"));
    }

    /** Puts the recording beside the source in the background, then shares or opens the result. */
    public void export(boolean share) {
        if (cameraView.isTakingVideo() || recordedPath == null) {
            return;
        }
        File output = FileUtils.createFile(getCacheDir(), ".mp4");
        Data input = new Data.Builder().putString("input", recordedPath).putString("source", videoUri.getPath())
                .putString("output", output.getAbsolutePath()).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DuetWorker.class).setInputData(input).build();
        KProgressHUD hud = new KProgressHUD(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setLabel(getString(R.string.progress_title));
        hud.setCancellable(false);
        hud.show();
        WorkManager.getInstance(this).enqueue(request);
        WorkScheduler.getInstance(this).getWorkInfoLiveData(request.getId()).observe(this, new DuetExportObserver(this, hud, share, output));
    }

    /** Shares the exported duet as a video file. */
    public void shareExportedVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_label)));
    }

    /** Opens the exported duet for publishing (filters when enabled, else upload). */
    public void openExportedVideo(String path, String sourcePath) {
        Intent intent = new Intent(this, getResources().getBoolean(R.bool.filters_enabled) ? FilterActivity.class : UploadActivity.class);
        intent.putExtra("video", path);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deleteOnDestroy && recordedPath != null) {
            File file = new File(recordedPath);
            file.delete();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
