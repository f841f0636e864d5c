/*
 * Sets ready on the splash view model and then calls openNextScreen, in that order, so the flag is
 * already true during that call.
 */
package app.listeners;

import com.smile.android.activities.SplashActivity;

/**
 * Marks the splash screen as ready and opens the next screen
 */
public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity splashActivity;

    public SplashDelayRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        splashActivity.viewModel.delayElapsed = true;
        splashActivity.openNextScreen();
    }
}
