/*
 * Stand-in for Fresco's PipelineDraweeControllerBuilder under its obfuscated name: the real
 * builder, with the fields the obfuscated callers set directly (e the image request, f the
 * controller listener, g the old controller to reuse) applied when a() builds the controller.
 */
package d7;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Set;

public class d_2 extends PipelineDraweeControllerBuilder {
    public ImageRequest e;
    public ControllerListener f;
    public DraweeController g;

    public d_2(Context context, PipelineDraweeControllerFactory factory, ImagePipeline imagePipeline,
               Set<ControllerListener> listeners, Set<ControllerListener2> listeners2) {
        super(context, factory, imagePipeline, listeners, listeners2);
    }

    /** setUri; the request it makes is kept in e. */
    public d_2 e(Uri uri) {
        setUri(uri);
        e = getImageRequest();
        return this;
    }

    /** build */
    public AbstractDraweeController a() {
        setImageRequest(e);
        setControllerListener(f);
        setOldController(g);
        return build();
    }
}
