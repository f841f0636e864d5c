/*
 * Stand-in for AndroidX's NotificationCompat.Builder under a renamed name, with its notification
 * (icon, flags) and color open as fields: build hands them on to androidx.core's builder.
 */
package app.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder {
    private final NotificationCompat.Builder builder;
    /** Takes the small icon and the flags of the notification built. */
    public final Notification notification = new Notification();
    public int color;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setTicker(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    /** Sets or clears a Notification.FLAG_* bit, e.g. 2 (ongoing) or 8 (only alert once). */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon);
        builder.setColor(color);
        builder.setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        builder.setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
