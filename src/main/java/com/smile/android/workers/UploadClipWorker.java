/*
 * The upload screen's task. It first makes the clip's preview (a short .gif) and screenshot (a .png
 * of the first frame) from its video, unless they are made already. With publish false it saves
 * the clip as a draft. Otherwise it POSTs clips as multipart (video, image and thumbnail parts plus
 * the options) and, when the clip was a draft, removes the draft. Input data: video, preview,
 * screenshot, draft (the draft's id, 0 for none), publish, song, description, private, comments,
 * duet, duration (seconds).
 */
package com.smile.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.smile.android.MainApplication;
import com.smile.android.data.dbs.ClientDatabase;
import com.smile.android.data.entities.Draft;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import app.api.ApiService;
import app.events.ResetDraftsEvent;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadClipWorker extends Worker {

    public UploadClipWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        Draft draft = new Draft();
        draft.id = input.getInt("draft", 0);
        draft.videoPath = input.getString("video");
        draft.previewPath = input.getString("preview");
        draft.screenshotPath = input.getString("screenshot");
        if (new File(draft.previewPath).length() == 0 && FFmpeg.execute("-i", draft.videoPath, "-t", "3",
                "-vf", "fps=10,scale=160:-1", draft.previewPath) != FFmpeg.RETURN_CODE_SUCCESS) {
            return Result.failure();
        }
        if (new File(draft.screenshotPath).length() == 0 && FFmpeg.execute("-i", draft.videoPath, "-frames:v", "1",
                draft.screenshotPath) != FFmpeg.RETURN_CODE_SUCCESS) {
            return Result.failure();
        }
        ClientDatabase database = MainApplication.serviceRegistry.get(ClientDatabase.class);
        if (!input.getBoolean("publish", true)) {
            database.draftDao().insert(draft);
            EventBus.getDefault().post(new ResetDraftsEvent());
            return Result.success();
        }
        int song = input.getInt("song", 0);
        try {
            boolean published = MainApplication.serviceRegistry.get(ApiService.class).createClip(
                    file("video", draft.videoPath, "video/mp4"), file("image", draft.previewPath, "image/gif"),
                    file("thumbnail", draft.screenshotPath, "image/png"), text(song > 0 ? "" + song : null),
                    text(input.getString("description")), null, text(flag(input, "private")),
                    text(flag(input, "comments")), text(flag(input, "duet")), text("" + input.getLong("duration", 0)),
                    null, null, null, null, null).execute().a();
            if (!published) {
                return Result.failure();
            }
        } catch (IOException e) {
            return Result.failure();
        }
        if (draft.id != 0) {
            database.draftDao().delete(draft);
            EventBus.getDefault().post(new ResetDraftsEvent());
        }
        return Result.success();
    }

    private static String flag(Data input, String key) {
        return input.getBoolean(key, false) ? "1" : "0";
    }

    private static jp.w_2.c_2 file(String name, String path, String type) {
        File file = new File(path);
        return new jp.w_2.c_2(MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(file, MediaType.get(type))));
    }

    private static jp.b0 text(String value) {
        return value == null ? null : new jp.b0(RequestBody.create(value, MediaType.get("text/plain")));
    }
}
