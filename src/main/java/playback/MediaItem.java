/*
 * Describes one playable item as a set of immutable value objects. These hold an id, optional
 * local playback settings (URI, MIME type, DRM, ads, stream keys, cache key, subtitles, tag), live
 * offset and speed limits, metadata and clipping. Items come only from Builder, whose build method
 * gathers its mutable public fields into the nested configs, validates the DRM settings and fills
 * in defaults. Every class defines equals and hashCode over all its fields, so two items built
 * from the same settings compare equal and hash alike.
 */
package playback;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import util.Assertions;
import util.Util;

/** Representation of a media item. */
public final class MediaItem {

    /**
     * build replaces a null mediaId with an empty string, so this is never null.
     */
    public final String id;
    /**
     * Null whenever the builder had no uri; all DRM, ads, stream key, cache key, subtitle and tag
     * settings live here, so they are dropped for such items.
     */
    @Nullable public final LocalConfig localConfiguration;
    /**
     * Always present from build, even when no live settings were given; values that were never set
     * keep the builder's markers.
     */
    public final LiveConfig liveConfiguration;
    public final MediaMetadata mediaMetadata;
    /**
     * Always present from build; its end position is always Long.MIN_VALUE because the builder has
     * no field for it.
     */
    public final ClippingConfig clippingConfiguration;

    static {
        // Builds an empty item once when the class is loaded.
        new Builder().build();
    }

    /**
     * Private, so build is the only way in; it stores references without copying them.
     */
    private MediaItem(
            String id,
            ClippingConfig clippingConfiguration,
            @Nullable LocalConfig localConfiguration,
            LiveConfig liveConfiguration,
            MediaMetadata mediaMetadata) {
        this.id = id;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.clippingConfiguration = clippingConfiguration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        // localConfiguration may be null on either side and goes through Util.areEqual, while
        // clippingConfiguration is dereferenced directly, relying on build always setting it.
        return Util.areEqual(id, other.id)
                && clippingConfiguration.equals(other.clippingConfiguration)
                && Util.areEqual(localConfiguration, other.localConfiguration)
                && Util.areEqual(liveConfiguration, other.liveConfiguration)
                && Util.areEqual(mediaMetadata, other.mediaMetadata);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, with int overflow wrapping silently, and a null
        // localConfiguration contributes 0. Fields enter in a different order than equals checks
        // them, which does not affect consistency.
        int result = id.hashCode();
        result = 31 * result + (localConfiguration != null ? localConfiguration.hashCode() : 0);
        result = 31 * result + liveConfiguration.hashCode();
        result = 31 * result + clippingConfiguration.hashCode();
        result = 31 * result + mediaMetadata.hashCode();
        return result;
    }

    /** A builder for {@link MediaItem} instances. */
    public static final class Builder {

        /**
         * Every field is public and mutable, and values are read only when build runs, so
         * reassigning a field after build does not alter an item already built.
         */
        public String mediaId;
        public Uri uri;
        public String mimeType;
        public MediaMetadata mediaMetadata;

        /**
         * The DRM fields take effect only when both uri and drmSchemeUuid are set; a drmLicenseUri
         * without a drmSchemeUuid makes build fail its state check.
         */
        public Uri drmLicenseUri;
        public UUID drmSchemeUuid;
        public Map<String, String> drmLicenseRequestHeaders;
        public boolean drmMultiSession;
        public boolean drmPlayClearContentWithoutKey;
        public boolean drmForceDefaultLicenseUri;
        public byte[] drmKeySetId;
        public List<Integer> drmForcedSessionTrackTypes;

        public List<Object> streamKeys;

        public String customCacheKey;
        public List<Object> subtitleConfigurations;

        public Object tag;

        /**
         * Copied into the ClippingConfig on every build, whether or not a uri is set.
         */
        public long clipStartPositionMs;
        public boolean clipRelativeToLiveWindow;
        public boolean clipRelativeToDefaultPosition;
        public boolean clipStartsAtKeyFrame;

        /**
         * An AdsConfig is made only when both adTagUri and uri are set; adsId on its own is
         * ignored.
         */
        public Uri adTagUri;
        public Object adsId;

        /**
         * Passed unchanged into LiveConfig, with no range check in build.
         */
        public long liveTargetOffsetMs;
        public long liveMinOffsetMs;
        public long liveMaxOffsetMs;
        public float liveMinPlaybackSpeed;
        public float liveMaxPlaybackSpeed;

        public Builder() {
            // Starts every collection as an empty immutable one, so configs built without setting
            // them hold empty lists and maps rather than null.
            drmLicenseRequestHeaders = Collections.emptyMap();
            drmForcedSessionTrackTypes = Collections.emptyList();
            streamKeys = Collections.emptyList();
            subtitleConfigurations = Collections.emptyList();
            // Unset markers.
            liveTargetOffsetMs = -9223372036854775807L;
            liveMinOffsetMs = -9223372036854775807L;
            liveMaxOffsetMs = -9223372036854775807L;
            liveMinPlaybackSpeed = -3.4028235E38F;
            liveMaxPlaybackSpeed = -3.4028235E38F;
        }

        public MediaItem build() {
            // Fails when a license URI is given without a scheme UUID, for example drmLicenseUri
            // set and drmSchemeUuid null; this check runs even if uri is null.
            Assertions.checkState(drmLicenseUri == null || drmSchemeUuid != null);
            @Nullable LocalConfig localConfiguration = null;
            @Nullable Uri uri = this.uri;
            // Without a uri no LocalConfig is made, so every local, DRM and ads setting is
            // discarded and localConfiguration stays null.
            if (uri != null) {
                // A DrmConfig exists only when drmSchemeUuid is set, and its constructor rejects
                // forceDefaultLicenseUri with a null license URI.
                @Nullable
                DrmConfig drmConfiguration = drmSchemeUuid != null ? new DrmConfig(drmSchemeUuid, drmLicenseUri, drmLicenseRequestHeaders, drmMultiSession, drmForceDefaultLicenseUri, drmPlayClearContentWithoutKey, drmForcedSessionTrackTypes, drmKeySetId) : null;
                @Nullable Uri adTagUri = this.adTagUri;
                @Nullable
                AdsConfig adsConfiguration = adTagUri != null ? new AdsConfig(adTagUri, adsId) : null;
                localConfiguration = new LocalConfig(uri, mimeType, drmConfiguration, adsConfiguration, streamKeys, customCacheKey, subtitleConfigurations, tag);
            }
            // Fills defaults: an empty id for a null mediaId and MediaMetadata.EMPTY for null
            // metadata. ClippingConfig and LiveConfig are always created, so only
            // localConfiguration can be null.
            return new MediaItem(mediaId != null ? mediaId : "",
                    new ClippingConfig(clipStartPositionMs, Long.MIN_VALUE, clipRelativeToLiveWindow, clipRelativeToDefaultPosition, clipStartsAtKeyFrame),
                    localConfiguration, new LiveConfig(liveTargetOffsetMs, liveMinOffsetMs, liveMaxOffsetMs, liveMinPlaybackSpeed, liveMaxPlaybackSpeed), mediaMetadata != null ? mediaMetadata : MediaMetadata.EMPTY);
        }
    }

    /** Configuration for playing back ads with a media item. */
    public static final class AdsConfig {
        /**
         * Never null here, because build creates an AdsConfig only for a non-null adTagUri, which
         * lets equals and hashCode dereference it directly.
         */
        public final Uri adTagUri;
        public final Object adsId;

        private AdsConfig(Uri adTagUri, Object adsId) {
            this.adTagUri = adTagUri;
            this.adsId = adsId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdsConfig)) {
                return false;
            }
            AdsConfig other = (AdsConfig) obj;
            return adTagUri.equals(other.adTagUri) && Util.areEqual(adsId, other.adsId);
        }

        @Override
        public int hashCode() {
            int result = adTagUri.hashCode();
            result = 31 * result + (adsId != null ? adsId.hashCode() : 0);
            return result;
        }
    }

    /** Configuration for playing back live content with a media item. */
    public static final class LiveConfig {
        /**
         * Copied from the builder, so each one holds the builder's unset marker when it was never
         * set.
         */
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;

        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public LiveConfig(
                long targetOffsetMs,
                long minOffsetMs,
                long maxOffsetMs,
                float minPlaybackSpeed,
                float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LiveConfig)) {
                return false;
            }
            LiveConfig other = (LiveConfig) obj;
            // Floats compare with ==, so -0.0f and +0.0f count as equal.
            return targetOffsetMs == other.targetOffsetMs
                    && minOffsetMs == other.minOffsetMs
                    && maxOffsetMs == other.maxOffsetMs
                    && minPlaybackSpeed == other.minPlaybackSpeed
                    && maxPlaybackSpeed == other.maxPlaybackSpeed;
        }

        @Override
        public int hashCode() {
            // Folds each long's high and low 32 bits together by XOR, the usual way to hash a long
            // into an int.
            int result = (int) (targetOffsetMs ^ (targetOffsetMs >>> 32));
            result = 31 * result + (int) (minOffsetMs ^ (minOffsetMs >>> 32));
            result = 31 * result + (int) (maxOffsetMs ^ (maxOffsetMs >>> 32));
            // +0.0f and -0.0f both compare equal to +0.0f and so hash to 0, matching equals, which
            // treats them as equal; floatToIntBits alone would give -0.0f a different code.
            result = 31 * result + (minPlaybackSpeed != +0.0f ? Float.floatToIntBits(minPlaybackSpeed) : 0);
            result = 31 * result + (maxPlaybackSpeed != +0.0f ? Float.floatToIntBits(maxPlaybackSpeed) : 0);
            return result;
        }
    }

    /** Configuration for local playback of a media item. */
    public static final class LocalConfig {

        /**
         * Never null, because build creates a LocalConfig only when uri is set.
         */
        public final Uri uri;

        @Nullable public final String mimeType;
        @Nullable
        public final DrmConfig drmConfiguration;
        @Nullable
        public final AdsConfig adsConfiguration;

        /**
         * Stored by reference from the builder, without a copy.
         */
        public final List<Object> streamKeys;

        @Nullable public final String customCacheKey;
        public final List<Object> subtitleConfigurations;

        @Nullable public final Object tag;

        private LocalConfig(
                Uri uri,
                String mimeType,
                @Nullable DrmConfig drmConfiguration,
                @Nullable AdsConfig adsConfiguration,
                List streamKeys,
                @Nullable String customCacheKey,
                List subtitleConfigurations,
                @Nullable Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.adsConfiguration = adsConfiguration;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitleConfigurations = subtitleConfigurations;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocalConfig)) {
                return false;
            }
            LocalConfig other = (LocalConfig) obj;
            // uri, streamKeys and subtitleConfigurations are dereferenced directly; the fields
            // marked Nullable go through Util.areEqual.
            return uri.equals(other.uri)
                    && Util.areEqual(mimeType, other.mimeType)
                    && Util.areEqual(drmConfiguration, other.drmConfiguration)
                    && Util.areEqual(adsConfiguration, other.adsConfiguration)
                    && streamKeys.equals(other.streamKeys)
                    && Util.areEqual(customCacheKey, other.customCacheKey)
                    && subtitleConfigurations.equals(other.subtitleConfigurations)
                    && Util.areEqual(tag, other.tag);
        }

        @Override
        public int hashCode() {
            int result = uri.hashCode();
            // Nullable fields add 0 when absent, which keeps the hash in step with equals.
            result = 31 * result + (mimeType == null ? 0 : mimeType.hashCode());
            result = 31 * result + (drmConfiguration == null ? 0 : drmConfiguration.hashCode());
            result = 31 * result + (adsConfiguration == null ? 0 : adsConfiguration.hashCode());
            result = 31 * result + streamKeys.hashCode();
            result = 31 * result + (customCacheKey == null ? 0 : customCacheKey.hashCode());
            result = 31 * result + subtitleConfigurations.hashCode();
            result = 31 * result + (tag == null ? 0 : tag.hashCode());
            return result;
        }
    }

    /** Configuration for how a clipping is configured. */
    public static final class ClippingConfig {
        /**
         * Taken from clipStartPositionMs, which is 0 when the builder never sets it.
         */
        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        private ClippingConfig(
                long startPositionMs,
                long endPositionMs,
                boolean relativeToLiveWindow,
                boolean relativeToDefaultPosition,
                boolean startsAtKeyFrame) {
            this.startPositionMs = startPositionMs;
            this.endPositionMs = endPositionMs;
            this.relativeToLiveWindow = relativeToLiveWindow;
            this.relativeToDefaultPosition = relativeToDefaultPosition;
            this.startsAtKeyFrame = startsAtKeyFrame;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClippingConfig)) {
                return false;
            }
            ClippingConfig other = (ClippingConfig) obj;
            return startPositionMs == other.startPositionMs
                    && endPositionMs == other.endPositionMs
                    && relativeToLiveWindow == other.relativeToLiveWindow
                    && relativeToDefaultPosition == other.relativeToDefaultPosition
                    && startsAtKeyFrame == other.startsAtKeyFrame;
        }

        @Override
        public int hashCode() {
            // Uses the same long folding as LiveConfig, and each boolean adds 1 or 0.
            int result = (int) (startPositionMs ^ (startPositionMs >>> 32));
            result = 31 * result + (int) (endPositionMs ^ (endPositionMs >>> 32));
            result = 31 * result + (relativeToLiveWindow ? 1 : 0);
            result = 31 * result + (relativeToDefaultPosition ? 1 : 0);
            result = 31 * result + (startsAtKeyFrame ? 1 : 0);
            return result;
        }
    }

    /** Configuration for playing back DRM protected content with a media item. */
    public static final class DrmConfig {
        /**
         * Never null from build, which makes a DrmConfig only when drmSchemeUuid is set.
         */
        public final UUID uuid;
        @Nullable public final Uri licenseUri;
        public final Map<String, String> licenseRequestHeaders;
        public final boolean multiSession;
        public final boolean forceDefaultLicenseUri;
        public final List<Integer> forcedSessionTrackTypes;
        public final boolean playClearContentWithoutKey;
        /**
         * Holds a private copy of the caller's array, made in the constructor.
         */
        @Nullable public final byte[] keySetId;

        private DrmConfig(
                UUID uuid,
                @Nullable Uri licenseUri,
                Map licenseRequestHeaders,
                boolean multiSession,
                boolean forceDefaultLicenseUri,
                boolean playClearContentWithoutKey,
                List<Integer> forcedSessionTrackTypes,
                @Nullable byte[] keySetId) {
            // Rejects forcing the default license URI when there is none: forceDefaultLicenseUri
            // true with a null licenseUri throws, and every other combination passes.
            Assertions.checkArgument(!(forceDefaultLicenseUri && licenseUri == null));
            this.uuid = uuid;
            this.licenseUri = licenseUri;
            this.licenseRequestHeaders = licenseRequestHeaders;
            this.multiSession = multiSession;
            this.forceDefaultLicenseUri = forceDefaultLicenseUri;
            this.playClearContentWithoutKey = playClearContentWithoutKey;
            this.forcedSessionTrackTypes = forcedSessionTrackTypes;
            // Copying means later writes to the builder's drmKeySetId array do not change this
            // config.
            this.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DrmConfig)) {
                return false;
            }
            DrmConfig other = (DrmConfig) obj;
            // Key set ids are compared and hashed by content through Arrays.equals and
            // Arrays.hashCode, so two configs with equal key bytes match even though each holds
            // its own copy.
            return uuid.equals(other.uuid)
                    && Util.areEqual(licenseUri, other.licenseUri)
                    && Util.areEqual(licenseRequestHeaders, other.licenseRequestHeaders)
                    && multiSession == other.multiSession
                    && forceDefaultLicenseUri == other.forceDefaultLicenseUri
                    && playClearContentWithoutKey == other.playClearContentWithoutKey
                    && forcedSessionTrackTypes.equals(other.forcedSessionTrackTypes)
                    && Arrays.equals(keySetId, other.keySetId);
        }

        @Override
        public int hashCode() {
            int result = uuid.hashCode();
            result = 31 * result + (licenseUri != null ? licenseUri.hashCode() : 0);
            result = 31 * result + licenseRequestHeaders.hashCode();
            result = 31 * result + (multiSession ? 1 : 0);
            result = 31 * result + (forceDefaultLicenseUri ? 1 : 0);
            result = 31 * result + (playClearContentWithoutKey ? 1 : 0);
            result = 31 * result + forcedSessionTrackTypes.hashCode();
            result = 31 * result + Arrays.hashCode(keySetId);
            return result;
        }
    }
}
