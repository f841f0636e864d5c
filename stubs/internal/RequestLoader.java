/*
 * Stand-in for an ad SDK's request loader (ad SDK, not served): starts a load for an ad unit and
 * hands back its pending result. With no ad service here the result never completes.
 */
package internal;

import android.os.Bundle;

import java.util.List;

public class RequestLoader {
    public PendingResult load(String adUnitId, List formats, Bundle extras, boolean first, boolean second) {
        return new PendingResult();
    }
}
