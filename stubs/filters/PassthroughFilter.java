/* Stand-in for GPUImage's plain GPUImageFilter under a renamed name: draws the image unchanged. */
package filters;

public class PassthroughFilter extends GpuImageFilter {
}
