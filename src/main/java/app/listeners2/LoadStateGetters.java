/*
 * Shares singleton callbacks chosen by kind. As a Mapper, kind 1 reads a clip data source's state
 * and every other kind a section source's loadState. configure ignores kind and takes the options
 * as SentryAndroid's, which SentryAndroid's default configuration leaves as they are.
 */
package app.listeners2;

import app.paging.ClipDataSource;
import app.paging.ClipSectionDataSource;

import functions.Mapper;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

public final class LoadStateGetters implements Mapper, Sentry.OptionsConfiguration {
    public final int kind;

    public static final LoadStateGetters CLIP_STATE_GETTER = new LoadStateGetters(1);
    public static final LoadStateGetters SECTION_STATE_GETTER = new LoadStateGetters(2);
    public static final LoadStateGetters SENTRY_CONFIGURER = new LoadStateGetters(3);

    public LoadStateGetters(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object p1) {
        switch (kind) {
            case 1:
                return ((ClipDataSource) p1).state;
            default:
                return ((ClipSectionDataSource) p1).loadState;
        }
    }

    @Override
    public final void configure(SentryOptions options) {
        // The cast requires options created by the Android integration; any other SentryOptions
        // instance throws ClassCastException.
        SentryAndroidOptions androidOptions = (SentryAndroidOptions) options;
    }
}
