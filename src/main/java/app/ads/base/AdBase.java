/*
 * Base ad class; its constructor always passes null to AbstractAd.
 */
package app.ads.base;

public abstract class AdBase extends AbstractAd {
    protected AdBase() {
        super(null);
    }
}
