/*
 * Mode-selected callback that reads the load state from a paging data source, supplies an
 * extractor array holding one DefaultStreamExtractor, and has an empty release. Only apply looks
 * at mode.
 */
package app.drm;

import android.net.Uri;

import app.arch.MapFunction;
import app.extractor.ContainerExtractor;
import app.extractor.ContainerExtractorFactory;
import app.paging.ItemDataSource;
import app.paging.MessageDataSource;
import app.streamparse.DefaultStreamExtractor;

import java.util.Map;

public final class ModeFunction implements com.google.android.exoplayer2.drm.f_2.b_2, ContainerExtractorFactory,
        MapFunction {
    /**
     * The instances carry modes 0 to 3. Only mode 2 reads from an ItemDataSource, so the B, C and
     * MESSAGE_LOAD_STATE instances all expect a MessageDataSource.
     */
    public static final ModeFunction INSTANCE_B = new ModeFunction(0);
    public static final ModeFunction INSTANCE_C = new ModeFunction(1);
    public static final ModeFunction INSTANCE_M = new ModeFunction(2);
    public static final ModeFunction MESSAGE_LOAD_STATE = new ModeFunction(3);
    public final int mode;

    public ModeFunction(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final java.lang.Object clipDataSource) {
        switch (mode) {
            case 2:
                return ((ItemDataSource) clipDataSource).loadState;
            // Modes 0, 1 and 3 all cast to MessageDataSource, so passing an ItemDataSource to them
            // throws ClassCastException.
            default:
                return ((MessageDataSource) clipDataSource).loadState;
        }
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new DefaultStreamExtractor()};
    }

    @Override
    public void release() {
        // Nothing to release; only makes sure DrmConstants is initialized
        int i = DrmConstants.DEFAULT_FLAG;
    }
}
