/*
 * Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier under its obfuscated name: set up
 * the way the real supplier is (an initialised PipelineDraweeControllerFactory on the image
 * pipeline of the initialised ImagePipelineFactory); get gives a new controller builder each time.
 */
package d7;

import android.content.Context;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class e_2 implements Supplier<d_2> {
    public final Context context;
    public final ImagePipeline imagePipeline;
    public final PipelineDraweeControllerFactory controllerFactory;

    public e_2(Context context) {
        this.context = context;
        ImagePipelineFactory pipelineFactory = ImagePipelineFactory.getInstance();
        this.imagePipeline = pipelineFactory.getImagePipeline();
        this.controllerFactory = new PipelineDraweeControllerFactory();
        this.controllerFactory.init(context.getResources(), DeferredReleaser.getInstance(),
                pipelineFactory.getAnimatedDrawableFactory(context),
                UiThreadImmediateExecutorService.getInstance(), imagePipeline.getBitmapMemoryCache(),
                null, null);
    }

    @Override
    public d_2 get() {
        return new d_2(context, controllerFactory, imagePipeline, null, null);
    }
}
