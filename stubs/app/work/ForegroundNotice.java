/*
 * Stand-in for WorkManager's ForegroundInfo under a renamed name (the real class is final): the
 * notification id and notification; toForegroundInfo hands on to androidx.work.ForegroundInfo.
 */
package app.work;

import android.app.Notification;

import androidx.work.ForegroundInfo;

public final class ForegroundNotice {
    public final int notificationId;
    public final Notification notification;

    public ForegroundNotice(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }

    public ForegroundInfo toForegroundInfo() {
        return new ForegroundInfo(notificationId, notification);
    }
}
