/*
 * Last step before publishing a clip: shows the edited video's options (description, private,
 * comments, duet) and offers a preview of the video. Opened with the video path (video extra) and
 * song id, or with a saved draft (draft extra), which can also be deleted here. Publish and Save
 * draft run UploadClipWorker. Deleting, publishing or saving returns RESULT_OK so the drafts list
 * reloads.
 */
package com.smile.android.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;

import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.data.entities.Draft;
import com.smile.android.fragments.EditClipFragment;
import com.smile.android.workers.UploadClipWorker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.dispatch.ListResultObserver;
import app.listeners.ActionClickListener;
import app.listeners.FinishClickListener2;
import app.listeners.FlagCheckedListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.SettingCheckedListener;
import app.listeners.UploadCheckedListener;
import app.listeners.UploadCleanupCallback;
import files.FileUtils;
import app.work.OneTimeRequest;
import app.work.Request;
import app.workruntime.WorkScheduler;
import contexts.ContextWrapping;
import playback.DispatchCallback;
import utils.ImageUtils;

/**
 * Form state lives in options and uploadState, and the listeners built in onCreate all receive
 * this activity, so upload() sends whatever the fields hold when a button is tapped.
 */
public class UploadActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;

    /** The clip's publishing options as the form sets them. */
    public static class UploadOptions {
        public String description;
        public boolean isPrivate;
        /**
         * These defaults are true, so the comments and duet switches start checked when onCreate
         * copies them into the views.
         */
        public boolean commentsAllowed = true;
        public boolean duetAllowed = true;
    }

    /** The last mention or hashtag lookup made while typing the description. */
    public static class UploadState {
        public String cachedText;
        public Integer cachedSelection;
        public List<?> cachedResult;
    }

    /**
     * Both holders are final and created once per activity, so any code holding the activity sees
     * the same instances for the whole screen.
     */
    public final UploadOptions options = new UploadOptions();
    public final UploadState uploadState = new UploadState();
    /** The draft being edited, or null for a new video. */
    public Draft clip;
    /**
     * Taken from the draft when one is being edited, otherwise from the video extra.
     */
    public String videoPath;
    /**
     * Stays 0 when the intent carries no song_id extra, and 0 is what upload() then sends as the
     * song.
     */
    public int songId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // This is null when the intent has no draft extra, which is how the rest of the screen
        // tells a new video from a saved draft.
        clip = (Draft) getIntent().getSerializableExtra("draft");
        // A draft's stored path takes precedence, so any video extra is ignored when a draft is
        // passed.
        videoPath = clip != null ? clip.videoPath : getIntent().getStringExtra("video");
        songId = getIntent().getIntExtra("song_id", 0);
        ImageButton back = findViewById(R.id.header_back);
        back.setImageResource(R.drawable.ic_baseline_close_24);
        back.setOnClickListener(new FinishClickListener2(this, 0));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.upload_label);
        ImageButton delete = findViewById(R.id.header_more);
        delete.setImageResource(R.drawable.ic_baseline_delete_24);
        // A new video has no stored row, so the delete button is shown only when a draft was
        // passed.
        delete.setVisibility(clip != null ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.preview).setOnClickListener(new MultiActionClickListener2(this, 1));
        CompoundButton isPrivate = findViewById(R.id.private_switch);
        // Each switch is set to its default before its listener is attached, so this initial
        // setChecked does not reach the listener.
        isPrivate.setChecked(options.isPrivate);
        isPrivate.setOnCheckedChangeListener(new UploadCheckedListener(this));
        CompoundButton comments = findViewById(R.id.comments_switch);
        comments.setChecked(options.commentsAllowed);
        comments.setOnCheckedChangeListener(new FlagCheckedListener(this, 0));
        CompoundButton duet = findViewById(R.id.duet_switch);
        duet.setChecked(options.duetAllowed);
        duet.setOnCheckedChangeListener(new SettingCheckedListener(this));
        TextInputLayout description = findViewById(R.id.description);
        // Every text change is wrapped into two different event types carrying the same view and
        // editable, and the two callbacks run in this order on each keystroke.
        description.getEditText().addTextChangedListener(new EditClipFragment.AfterTextChanged(description.getEditText(), event -> {
            new DispatchCallback(this, 0).accept(new events.TextChangeEvent(event.view, event.editable));
            new UploadCleanupCallback(this).accept(new textwatch.TextChangeEvent(event.view, event.editable));
        }));
        // Both buttons go through upload(); they differ only in the publish flag.
        findViewById(R.id.save_draft).setOnClickListener(v -> upload(false));
        findViewById(R.id.upload).setOnClickListener(v -> upload(true));
    }

    /**
     * Runs UploadClipWorker: publishes the clip, or with publish false saves it as a draft. The
     * screen closes with RESULT_OK when the task succeeds (ListResultObserver).
     */
    public void upload(boolean publish) {
        // The progress dialog cannot be cancelled by the user, and it is handed to
        // ListResultObserver below.
        KProgressHUD hud = new KProgressHUD(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setLabel(getString(R.string.progress_title));
        hud.setCancellable(false);
        hud.show();
        Map<String, Object> input = new HashMap<>();
        input.put("video", videoPath);
        // A draft reuses its stored preview and screenshot paths. A new video gets fresh cache
        // files, .gif for the preview and .png for the screenshot, created anew on every call.
        input.put("preview", clip != null ? clip.previewPath : FileUtils.createCacheFile(getCacheDir(), ".gif").getAbsolutePath());
        input.put("screenshot", clip != null ? clip.screenshotPath : FileUtils.createCacheFile(getCacheDir(), ".png").getAbsolutePath());
        // 0 stands for no draft, the same value Draft.id holds before the row is stored.
        input.put("draft", clip != null ? clip.id : 0);
        input.put("publish", publish);
        input.put("song", songId);
        input.put("description", options.description);
        input.put("private", options.isPrivate);
        input.put("comments", options.commentsAllowed);
        input.put("duet", options.duetAllowed);
        // The conversion truncates toward zero, so a 12,900 ms video is sent as 12 seconds.
        input.put("duration", TimeUnit.MILLISECONDS.toSeconds(ImageUtils.getDuration(this, Uri.fromFile(new File(videoPath)))));
        Request.Builder builder = new OneTimeRequest.Builder(UploadClipWorker.class);
        builder.spec.input = new Data.Builder().putAll(input).build();
        Request request = builder.build();
        WorkScheduler scheduler = WorkScheduler.getInstance(this);
        scheduler.enqueue(request);
        // Observing with this activity as the lifecycle owner ties the observer to the screen, so
        // it stops receiving updates once the activity is destroyed.
        scheduler.getWorkInfoLiveData(request.id).observe(this, new ListResultObserver(this, hud));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context becomes the activity's base before anything else runs, so resources
        // and strings loaded later go through it.
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
