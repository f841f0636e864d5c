/*
 * Records a duet next to another clip's video (videoUri, the intent data). An exported duet is
 * either shared as a video file or opened for publishing, like a recording; the recorded file is
 * deleted when the screen closes unless it was exported (deleteOnDestroy).
 */
package com.smile.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smile.android.R;

import java.io.File;

import contexts.ContextWrapping;

public class DuetRecorderActivity extends AppCompatActivity {
    /** The video the duet is recorded next to. */
    public Uri videoUri;
    /** The recorded duet, deleted on destroy while deleteOnDestroy is true. */
    public String recordedPath;
    public boolean deleteOnDestroy = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUri = getIntent().getData();
        recordedPath = getIntent().getStringExtra("video");
    }

    /** Shares the exported duet as a video file. */
    public void shareExportedVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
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
            if (!file.delete()) {
                file.toString();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
