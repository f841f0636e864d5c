/*
 * Click handler on the recorder's countdown overlay: cancels the countdown before recording starts
 * and hides the overlay.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

public final class CountdownCancelListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final View countdown;

    public CountdownCancelListener(CountDownTimer timer, View countdown) {
        this.timer = timer;
        this.countdown = countdown;
    }

    @Override
    public void onClick(View view) {
        timer.cancel();
        countdown.setVisibility(View.GONE);
    }
}
