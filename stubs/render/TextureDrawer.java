/*
 * Stand-in for CameraView's GlTextureDrawer under a renamed name: draws a texture through the
 * current filter (frame). Without GL on this host it only holds them.
 */
package render;

import frames.Frame;
import gl.GlTexture;

public class TextureDrawer {
    public final GlTexture texture;
    public Frame frame;

    public TextureDrawer(GlTexture texture) {
        this.texture = texture;
    }
}
