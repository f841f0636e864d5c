/*
 * Text-change listener for the upload screen that clears the cached text, selection and result in
 * the activity's shared upload state once the edited field becomes empty. Non-empty edits leave
 * the cache untouched.
 */
package app.listeners;

import android.text.TextUtils;

import com.smile.android.activities.UploadActivity;

import callbacks.ProgressListener;
import textwatch.TextChangeEvent;

public final class UploadCleanupCallback implements ProgressListener {
    public final UploadActivity activity;

    public UploadCleanupCallback(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object objectp) {
        UploadActivity activity = this.activity;
        TextChangeEvent o = (TextChangeEvent) objectp;
        // TextUtils.isEmpty is true for null as well as for zero length, so a missing editable
        // also clears the cache.
        if (TextUtils.isEmpty(o.editable)) {
            UploadActivity.UploadState state = activity.uploadState;
            state.cachedText = null;
            state.cachedSelection = null;
            state.cachedResult = null;
        }
    }
}
