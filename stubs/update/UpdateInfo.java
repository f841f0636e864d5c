/*
 * Stand-in for Play Core's AppUpdateInfo (Play in-app update, not served): whether an update is
 * available and the intent that starts the update flow. Without a Play Store no update is ever
 * available and there is no intent.
 */
package update;

import android.app.PendingIntent;

public class UpdateInfo {
    /** 1 means no update is available, 2 that one is. */
    public final int availability;
    /** The intent that starts the update flow; a store hands one with an available update. */
    public final PendingIntent intent;

    public UpdateInfo(int availability) {
        this(availability, null);
    }

    public UpdateInfo(int availability, PendingIntent intent) {
        this.availability = availability;
        this.intent = intent;
    }

    public PendingIntent intentFor(UpdateOptions options) {
        return intent;
    }
}
