/*
 * Countdown before recording. Each tick posts the remaining time to the timer text through the
 * activity's handler. On finish it hides the countdown view, starts recording, and schedules the
 * activity's stopRecordingRunnable to run tickIntervalMillis later.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.smile.android.activities.RecorderActivity;

public class RecordingCountdownTimer extends CountDownTimer {
    public final RecorderActivity activity;
    public final TextView timerText;
    public final View finishedView;
    public final long tickIntervalMillis;

    public RecordingCountdownTimer(RecorderActivity activity, long millisInFuture,
                                   long countDownInterval, TextView timerText,
                                   View finishedView, long tickIntervalMillis)

    {
        // millisInFuture and countDownInterval go to CountDownTimer, while tickIntervalMillis is
        // used only as the delay after the countdown ends.
        super(millisInFuture, countDownInterval);

        this.activity = activity;
        this.timerText = timerText;
        this.finishedView = finishedView;
        this.tickIntervalMillis = tickIntervalMillis;
    }

    @Override
    public void onFinish() {

        activity.handler.post(new HideViewRunnable(finishedView));
        // Recording starts before the stop runnable is scheduled, so the delay is measured from
        // this call.
        activity.startRecording();
        activity.handler.postDelayed(activity.stopRecordingRunnable, tickIntervalMillis);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time is turned into whole seconds plus one by CountdownTextUpdater, so
        // 2400 ms remaining shows 3.
        activity.handler.post(new CountdownTextUpdater(timerText, millisUntilFinished));
    }
}
