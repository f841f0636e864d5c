/*
 * Stand-in for GPUImage's GPUImage under a renamed name. The host has no GPU, so the filters run
 * on the CPU: getFilteredBitmap runs the renderer's queued work (such as a FilterAttachment) and
 * returns a copy of image drawn through the renderer's filter.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import filters.GpuImageFilter;

public class GpuImage {
    public final Context context;
    public final GpuImageRenderer renderer = new GpuImageRenderer();
    public Bitmap image;
    public GpuImageFilter filter;

    public GpuImage(Context context) {
        this.context = context;
    }

    public Bitmap getFilteredBitmap() {
        renderer.runPending();
        Bitmap source = renderer.bitmap != null ? renderer.bitmap : image;
        GpuImageFilter current = renderer.filter != null ? renderer.filter : filter;
        if (source == null) {
            return null;
        }
        return current == null ? source.copy(Bitmap.Config.ARGB_8888, false) : current.apply(source);
    }
}
