/* Stand-in for GPUImage's queued filter switch under a renamed name: sets the renderer's filter when run. */
package imaging;

import filters.GpuImageFilter;

public class FilterAttachment implements Runnable {
    public final GpuImageRenderer renderer;
    public final GpuImageFilter filter;

    public FilterAttachment(GpuImageRenderer renderer, GpuImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.setFilter(filter);
    }
}
