/*
 * Root of the app's ad classes: it keeps the data an ad was made for, which may be null.
 */
package app.ads.base;

public abstract class AbstractAd {
    public final Object data;

    protected AbstractAd(Object data) {
        this.data = data;
    }
}
