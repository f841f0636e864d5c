/*
 * Stand-in for Fresco's ImagePipelineConfig under its obfuscated name: builds the real
 * com.facebook.imagepipeline.core.ImagePipelineConfig from the builder a_2, whose b is the network
 * fetcher to use (Fresco's own HttpUrlConnection fetcher when null). Encoded images are held in Java
 * memory (Fresco's memory-type-java), as the native imagepipeline library isn't loaded here.
 */
package w7;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.producers.NetworkFetcher;

public class i_2 {
    public final ImagePipelineConfig config;

    public i_2(a_2 builder, Object unused) {
        ImagePipelineConfig.Builder real = ImagePipelineConfig.newBuilder(builder.a).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        if (builder.b != null) {
            real.setNetworkFetcher(builder.b);
        }
        this.config = real.build();
    }

    public static class a_2 {
        public final Context a;
        public NetworkFetcher b;

        public a_2(Context context, Object unused) {
            this.a = context;
        }
    }
}
