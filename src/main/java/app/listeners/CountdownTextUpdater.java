/*
 * Runnable that writes a whole-second countdown into a text view. remainingMillis receives the
 * remaining milliseconds from RecordingCountdownTimer.onTick.
 */
package app.listeners;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class CountdownTextUpdater implements Runnable {
    public final TextView textView;
    public final long remainingMillis;

    public CountdownTextUpdater(TextView textView, long remainingMillis) {
        this.textView = textView;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        long remainingMillis = this.remainingMillis;
        // Seconds are truncated, then 1 is added, so 2500 ms shows 3 and 999 ms shows 1.
        textView.setText("" + (1 + TimeUnit.MILLISECONDS.toSeconds(remainingMillis)));

    }
}
