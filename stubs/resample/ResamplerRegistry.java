/*
 * Stand-in for the Transcoder library's shared resamplers under a renamed name: one that raises
 * and one that lowers the sample rate.
 */
package resample;

import core.Resampler;

import downsampling.DownsamplingResampler;
import upsampling.UpsamplingResampler;

public interface ResamplerRegistry {
    Resampler UPSAMPLER = new UpsamplingResampler();
    Resampler DOWNSAMPLER = new DownsamplingResampler();
}
