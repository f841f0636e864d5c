/*
 * Stand-in for Fresco's FrescoSystrace under its obfuscated name: hands on to
 * com.facebook.imagepipeline.systrace.FrescoSystrace.
 */
package e8;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public class b_2 {
    /** isTracing */
    public static boolean b() {
        return FrescoSystrace.isTracing();
    }
}
