/*
 * Stateless callback object that implements several unrelated single-method interfaces, so one
 * shared instance can be handed to a pager, list differ, extractor factory, tag decoder, tab
 * mediator or value consumer. No method reads or writes a field.
 */
package app.drm;

import android.net.Uri;

import app.arch.MapFunction;
import app.containerparse.FlagExtractor;
import app.extractor.ContainerExtractor;
import app.extractor.ContainerExtractorFactory;
import app.labels.LabelTextFormatter;
import app.metadata.TagDecoder;
import app.paging.ClipPageDataSource;
import app.playerutil.ValueConsumer;
import app.ui.KeyedDiffCallback;
import app.util.CountFormatter;

import com.google.android.material.tabs.TabLayout;
import com.smile.android.R;
import com.smile.android.data.models.Notification;

import java.util.Map;

public final class SharedCallbacks
        implements ValueConsumer, ContainerExtractorFactory, TagDecoder.FrameFilter, LabelTextFormatter,
                   KeyedDiffCallback.KeyExtractor, MapFunction,
                   com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    /**
     * All seven instances behave the same because the class holds no state, so which one a caller
     * gets changes nothing.
     */
    public static final SharedCallbacks INSTANCE_A = new SharedCallbacks();
    public static final SharedCallbacks INSTANCE_B = new SharedCallbacks();
    public static final SharedCallbacks INSTANCE_C = new SharedCallbacks();
    public static final SharedCallbacks INSTANCE_M = new SharedCallbacks();
    public static final SharedCallbacks INSTANCE_N = new SharedCallbacks();
    public static final SharedCallbacks INSTANCE_O = new SharedCallbacks();
    public static final SharedCallbacks WALLET_TABS = new SharedCallbacks();

    @Override
    public String formatTime(float seconds) {
        // The cast drops the fraction before formatting and truncates toward zero, so 59.9 is
        // formatted as 59 and -1.5 as -1.
        return CountFormatter.format((long) seconds);
    }

    @Override
    public Object apply(Object clipDataSource) {
        return ((ClipPageDataSource) clipDataSource).loadState;
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored, so every call yields the same fresh extractor list.
        return createExtractors();
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        // A new array and FlagExtractor are built on each call, so callers never share an
        // extractor instance; the flag argument is always 0.
        return new ContainerExtractor[]{new FlagExtractor(0)};
    }

    @Override
    public Object extractKey(Object item) {
        // Throws ClassCastException for anything but a Notification; the id is the identity key
        // used when diffing.
        return ((Notification) item).id;
    }

    // Accepts no frames
    @Override
    public boolean matches(int version, int id0, int id1, int id2, int id3) {
        return false;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int labelRes;
        // Only positions 0 and 1 get a label; any other position returns early and leaves the tab
        // untouched.
        switch (position) {
            case 0:
                labelRes = R.string.gifts_label;
                break;
            case 1:
                labelRes = R.string.redemptions_label;
                break;
            default:
                return;
        }
        tab.setText(labelRes);
    }

    /**
     * Assumes the value is an e_2.a_2 and calls its c(); any other type throws ClassCastException.
     */
    @Override
    public void accept(Object resource) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) resource).c();
    }
}
