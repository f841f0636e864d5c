/*
 * Stand-in for CameraView's BaseFilter under a renamed name: a camera preview filter made of a
 * fragment shader, with the lifecycle named onInit (program created), onDraw (before each frame's
 * draw, with the frame time and transform) and onDestroy. It hands on to the real BaseFilter.
 */
package shader;

import com.otaliastudios.cameraview.filter.BaseFilter;

public abstract class ShaderFilter extends BaseFilter {

    /** Called once the GL program exists; subclasses look up their uniforms here. */
    public void onInit(int program) {
    }

    /** Called before each frame is drawn; subclasses upload their uniforms here. */
    public void onDraw(long pts, float[] modelViewProj) {
    }

    @Override
    public void onCreate(int programHandle) {
        super.onCreate(programHandle);
        onInit(programHandle);
    }

    @Override
    protected void onPreDraw(long timestampUs, float[] transformMatrix) {
        super.onPreDraw(timestampUs, transformMatrix);
        onDraw(timestampUs, transformMatrix);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
