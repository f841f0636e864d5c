/*
 * Shared Runnable that, when run, builds an AdEvent with -1 and hands it to EventBus.
 */
package app.ui2;

import org.greenrobot.eventbus.EventBus;

import events.AdEvent;

public final class AdScrollResetRunnable implements Runnable {
    public static final AdScrollResetRunnable INSTANCE = new AdScrollResetRunnable();

    @Override
    public void run() {
        EventBus.getDefault().post(new AdEvent(-1));
    }
}
