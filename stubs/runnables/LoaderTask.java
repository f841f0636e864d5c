/*
 * Stand-in for an ad SDK's loader task (ad SDK, not served): run once the loader's result is done;
 * kind 3 puts the loader back to idle.
 */
package runnables;

import adsinternal.AdLoader;

public final class LoaderTask implements Runnable {
    public final AdLoader loader;
    public final int kind;

    public LoaderTask(AdLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            synchronized (loader.lock) {
                loader.state = 1;
            }
        }
    }
}
