package app.ads.base;

/**
 * Default ad that does nothing
 */
public class DefaultAd extends AdBase {
}
