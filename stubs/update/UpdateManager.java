/*
 * Stand-in for Play Core's AppUpdateManager (Play in-app update, not served): starts an update
 * flow when the update info carries an intent for it, which without a Play Store it never does.
 */
package update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class UpdateManager {
    /** Asks whether an update is available; without a Play Store the answer is always no. */
    public void getAppUpdateInfo(tasks.SuccessListener listener) {
        listener.onSuccess(new UpdateInfo(1));
    }

    /** Starts the flow for requestCode; false when there is nothing to start. */
    public boolean startUpdateFlow(UpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent intent = info.intentFor(UpdateOptions.of(type));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
