/*
 * Filters shown as thumbnails, in row order; NONE is the unfiltered passthrough.
 */
package app.ui;

public enum FilterType {
    NONE,
    BRIGHTNESS,
    EXPOSURE,
    GAMMA,
    GRAYSCALE,
    HAZE,
    INVERT,
    MONOCHROME,
    PIXELATED,
    POSTERIZE,
    SEPIA,
    SHARP,
    SOLARIZE,
    VIGNETTE,
}
