/*
 * Supplies two shared stateless instances of one class. One is used as a diff key extractor that
 * returns a SongSection's id, and the other as the Sentry options hook that turns on external
 * configuration, as Sentry's own default init does.
 */
package app.listeners;

import com.smile.android.data.models.SongSection;

import app.ui.KeyedDiffCallback;

import io.sentry.Sentry;
import io.sentry.SentryOptions;

/**
 * Extracts song section keys and configures Sentry options
 */
public final class SongSectionKeys implements KeyedDiffCallback.KeyExtractor,
        Sentry.OptionsConfiguration {
    public static final SongSectionKeys sectionIdMapper = new SongSectionKeys();
    public static final SongSectionKeys sentryConfigurer = new SongSectionKeys();

    @Override
    public Object extractKey(Object obj) {
        return ((SongSection) obj).id;
    }

    @Override
    public void configure(SentryOptions options) {
        options.setEnableExternalConfiguration(true);
    }
}
