/* Stand-in for GPUImage's GPUImageRenderer under a renamed name: holds the image and filter, and work queued for the next draw. */
package imaging;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

import filters.GpuImageFilter;

public class GpuImageRenderer {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public Bitmap bitmap;
    public GpuImageFilter filter;

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
    }

    public void setFilter(GpuImageFilter filter) {
        this.filter = filter;
    }

    /** Queues work that runs before the next draw. */
    public void enqueue(Runnable runnable) {
        synchronized (pending) {
            pending.add(runnable);
        }
    }

    public void runPending() {
        while (true) {
            Runnable next;
            synchronized (pending) {
                next = pending.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
