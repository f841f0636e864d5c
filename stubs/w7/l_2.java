/*
 * Stand-in for Fresco's ImagePipelineFactory under its obfuscated name: hands on to
 * com.facebook.imagepipeline.core.ImagePipelineFactory.
 */
package w7;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class l_2 {
    /** initialize */
    public static void j(i_2 config) {
        ImagePipelineFactory.initialize(config.config);
    }
}
