/*
 * Runnable that writes a whole-second countdown into a text view. Despite its name,
 * startTimeMillis receives the remaining milliseconds from RecordingCountdownTimer.onTick.
 */
package app.listeners;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class CountdownTextUpdater implements Runnable {
    public final TextView textView;
    public final long startTimeMillis;

    public CountdownTextUpdater(TextView textView, long startTimeMillis) {
        this.textView = textView;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        long startTimeMillis = this.startTimeMillis;
        // Seconds are truncated, then 1 is added, so 2500 ms shows 3 and 999 ms shows 1.
        textView.setText("" + (1 + TimeUnit.MILLISECONDS.toSeconds(startTimeMillis)));

    }
}
