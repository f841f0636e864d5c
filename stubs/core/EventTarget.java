/*
 * Stand-in for an ad SDK internal remote event target under a renamed name (ad SDK, not served):
 * send delivers an event payload.
 */
package core;

import android.os.RemoteException;

public interface EventTarget {
    void send(Object payload) throws RemoteException;
}
