/*
 * Last step before publishing a clip: shows the edited video's options (description, private,
 * comments, duet) and offers a preview of the video. Opened with the video path (video extra) and
 * song id, or with a saved draft (draft extra), which can also be deleted here; deleting returns
 * RESULT_OK so the drafts list reloads.
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smile.android.R;
import com.smile.android.data.entities.Draft;

import java.util.List;

import app.listeners.ActionClickListener;
import app.listeners.FinishClickListener2;
import app.listeners.FlagCheckedListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.SettingCheckedListener;
import app.listeners.UploadCheckedListener;
import contexts.ContextWrapping;

public class UploadActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;

    /** The clip's publishing options as the form sets them. */
    public static class UploadOptions {
        public String description;
        public boolean isPrivate;
        public boolean commentsAllowed = true;
        public boolean duetAllowed = true;
    }

    /** The last mention or hashtag lookup made while typing the description. */
    public static class UploadState {
        public String cachedText;
        public Integer cachedSelection;
        public List<?> cachedResult;
    }

    public final UploadOptions options = new UploadOptions();
    public final UploadState uploadState = new UploadState();
    /** The draft being edited, or null for a new video. */
    public Draft clip;
    public String videoPath;
    public int songId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        clip = (Draft) getIntent().getSerializableExtra("draft");
        videoPath = clip != null ? clip.videoPath : getIntent().getStringExtra("video");
        songId = getIntent().getIntExtra("song_id", 0);
        ImageButton back = findViewById(R.id.header_back);
        back.setImageResource(R.drawable.ic_baseline_close_24);
        back.setOnClickListener(new FinishClickListener2(this, 0));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.upload_label);
        ImageButton delete = findViewById(R.id.header_more);
        delete.setImageResource(R.drawable.ic_baseline_delete_24);
        delete.setVisibility(clip != null ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.preview).setOnClickListener(new MultiActionClickListener2(this, 1));
        CompoundButton isPrivate = findViewById(R.id.private_switch);
        isPrivate.setChecked(options.isPrivate);
        isPrivate.setOnCheckedChangeListener(new UploadCheckedListener(this));
        CompoundButton comments = findViewById(R.id.comments_switch);
        comments.setChecked(options.commentsAllowed);
        comments.setOnCheckedChangeListener(new FlagCheckedListener(this, 0));
        CompoundButton duet = findViewById(R.id.duet_switch);
        duet.setChecked(options.duetAllowed);
        duet.setOnCheckedChangeListener(new SettingCheckedListener(this));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
