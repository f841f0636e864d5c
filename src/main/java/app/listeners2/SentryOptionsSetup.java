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

public final class SentryOptionsSetup implements Mapper, Sentry.OptionsConfiguration {
    public final int kind;

    public static final SentryOptionsSetup CLIP_STATE_GETTER = new SentryOptionsSetup(1);
    public static final SentryOptionsSetup SECTION_STATE_GETTER = new SentryOptionsSetup(2);
    public static final SentryOptionsSetup SENTRY_CONFIGURER = new SentryOptionsSetup(3);

    public SentryOptionsSetup(int kind) {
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
