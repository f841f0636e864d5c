/*
 * Stand-in for ExoPlayer's VideoFrameReleaseHelper vsync fields under a renamed name: the display's
 * vsync period and the offset used to time frame releases, in nanoseconds.
 */
package adsinternal;

public class FrameTiming {
    public long vsyncPeriodNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
