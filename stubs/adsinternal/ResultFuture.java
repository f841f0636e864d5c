/*
 * Stand-in for the ads SDK's listenable future under a renamed name: a result that is ready later.
 */
package adsinternal;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
