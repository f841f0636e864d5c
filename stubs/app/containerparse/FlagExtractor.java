/*
 * Stand-in for one of ExoPlayer's container extractors under a renamed name (see
 * app.extractor.ContainerExtractor): created with its flags.
 */
package app.containerparse;

import app.extractor.ContainerExtractor;

public class FlagExtractor implements ContainerExtractor {
    public final int flags;

    public FlagExtractor(int flags) {
        this.flags = flags;
    }
}
