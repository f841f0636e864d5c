/*
 * Stand-in for ExoPlayer's VideoSize under a renamed name: the size, rotation and pixel ratio of
 * the decoded video, read from the real value.
 */
package video;

import com.google.android.exoplayer2.video.VideoSize;

public final class VideoInput {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelRatio;

    public VideoInput(VideoSize real) {
        this.width = real.width;
        this.height = real.height;
        this.rotationDegrees = real.unappliedRotationDegrees;
        this.pixelRatio = real.pixelWidthHeightRatio;
    }
}
