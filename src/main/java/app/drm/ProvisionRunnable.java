/*
 * Runnable that notifies one e_2 twice with the same a and b values from an e_2.a_2: first through
 * j0, then through B along with the stored retryCount.
 */
package app.drm;

public final class ProvisionRunnable implements Runnable {
    public final com.google.android.exoplayer2.drm.e_2.a_2 promise;
    public final com.google.android.exoplayer2.drm.e_2 processor;
    public final int retryCount;

    @Override
    public final void run() {
        com.google.android.exoplayer2.drm.e_2.a_2 instance1 = this.promise;
        final com.google.android.exoplayer2.drm.e_2 processor = this.processor;
        final int retryCount = this.retryCount;
        // j0 always runs before B, and both receive the a and b values read once at the start of
        // run().
        processor.j0(instance1.a, instance1.b);
        processor.B(instance1.a, instance1.b, retryCount);
    }

    public ProvisionRunnable(com.google.android.exoplayer2.drm.e_2.a_2 promise,
            com.google.android.exoplayer2.drm.e_2 processor, int retryCount) {
        this.promise = promise;
        this.processor = processor;
        this.retryCount = retryCount;
    }
}
